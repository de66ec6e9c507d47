/*
 * Handles binder calls from VR clients. Each method validates its arguments and caller, then
 * forwards to DaydreamManagerImpl and its transition and VR-state managers. Component-scoped calls
 * require manager.isHomeComponent to accept the component and throw SecurityException otherwise.
 * manager.listeners holds one ListenerRecord per component, and ClientDeathHandler cleans up when
 * a client process dies. The registered intent and its deadline are shared state guarded by
 * manager.daydreamLock. Device-param and NFC calls can be limited to system-app callers through
 * FeatureFlags.enforceSystemAppCaller.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.vr.cardboard.PackageUtils;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;
import com.google.vr.vrcore.daydream.MetaworldActivity;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

import java.util.Arrays;

public final class DaydreamServiceStub extends DaydreamManagerBase {
  private DaydreamManagerImpl manager;

  public DaydreamServiceStub(DaydreamManagerImpl manager) {
    this.manager = manager;
  }

  /**
   * Returns false instead of throwing when the client cannot report its API version or has already
   * died. Otherwise the new record replaces any earlier one for the component.
   */
  @Override
  public final boolean registerListener(ComponentName componentName, DaydreamListener listener) {
    DaydreamManagerImpl.checkNotNull("componentName", componentName);
    DaydreamManagerImpl.checkNotNull("listener", listener);

    // Each service can register to pick up VR state events only for its own component.
    if (!manager.isHomeComponent(componentName)) {
      String componentString = String.valueOf(componentName);
      StringBuilder sb = new StringBuilder(30 + componentString.length());
      sb.append("Caller does not own component ").append(componentString);
      throw new SecurityException(sb.toString());
    }

    // Check target API version and register listener.
    int targetApiVersion = 0;
    try {
      // The version is read once over binder and stored in the record.
      // RecenterHeadTrackingRunnable later checks it before calling the listener.
      targetApiVersion = listener.getTargetApiVersion();
    } catch (RemoteException e) {
      Log.w(DaydreamManagerImpl.logTag,
          "Error getting listener's target API version (RemoteException)", e);
      return false;
    }
    // create links the record to the listener binder's death. A null result means linking failed
    // and ClientDeathHandler has already run for this component.
    ListenerRecord record = ListenerRecord.create(
        componentName, listener, targetApiVersion, manager.stateListener);
    if (record == null) {
      Log.w(DaydreamManagerImpl.logTag,
          "Could not register listener, client process is already dead.");
      return false;
    }
    // Closing the replaced record unlinks it and marks it closed, so only the newest listener can
    // trigger death cleanup for this component.
    ListenerRecord previousRecord = manager.listeners.put(componentName, record);
    if (previousRecord != null) {
      previousRecord.close();
    }
    String componentString = String.valueOf(componentName);
    int i = targetApiVersion;
    StringBuilder sb = new StringBuilder(48 + componentString.length());
    sb.append("Registered listener for ").append(componentString).append(", target API ").append(i);
    return true;
  }

  /**
   * Returns false when no listener was registered. The ownership check still throws first for
   * components the caller does not own.
   */
  @Override
  public final boolean unregisterListener(ComponentName componentName) {
    DaydreamManagerImpl.checkNotNull("componentName", componentName);

    // Each service can unregister only its own listener and and only if it owns the component.
    if (!manager.isHomeComponent(componentName)) {
      String componentString = String.valueOf(componentName);
      StringBuilder sb = new StringBuilder(30 + componentString.length());
      sb.append("Caller does not own component ").append(componentString);
      throw new SecurityException(sb.toString());
    }

    // Remove listener for this component.
    ListenerRecord record = manager.listeners.remove(componentName);
    // Closing unlinks the death recipient, so a later death of that process does not post a crash
    // notification for a listener that was removed on purpose.
    if (record != null) {
      record.close();
    }

    if (record == null) {
      String componentString = String.valueOf(componentName);
      StringBuilder sb = new StringBuilder(31 + componentString.length());
      sb.append("No listener was registered for ").append(componentString);
      return false;
    }

    String componentString2 = String.valueOf(componentName);
    StringBuilder sb2 = new StringBuilder(26 + componentString2.length());
    sb2.append("Unregistered listener for ").append(componentString2);
    return true;
  }

  /**
   * Results 1 and 2 from considerDonFlow are passed back unchanged and skip head tracking. Any
   * other result falls through, calls stopHeadTracking with the caller's state object and returns
   * 0.
   */
  @Override
  public final int prepareVr(ComponentName componentName, HeadTrackingState initialHeadTrackingState) {
    DaydreamManagerImpl.checkNotNull("componentName", componentName);
    DaydreamManagerImpl.checkNotNull("outInitialTrackingState", initialHeadTrackingState);

    // Each component can only transition itself into VR mode.
    if (!manager.isHomeComponent(componentName)) {
      String componentString = String.valueOf(componentName);
      StringBuilder sb = new StringBuilder(30 + componentString.length());
      sb.append("Caller does not own component ").append(componentString);
      throw new SecurityException(sb.toString());
    }

    // Launch daydream component (if desired).
    String componentString2 = String.valueOf(componentName);
    StringBuilder sb2 = new StringBuilder(18 + componentString2.length());
    sb2.append("Preparing VR for: ").append(componentString2);

    int doneFlowStartResult = manager.transitionManager.considerDonFlow(componentName, null);

    switch (doneFlowStartResult) {
      case 1:
        return 1;

      case 2:
        return 2;

      default:
        break;
    }

    // Retrieve initial tracking state - and populate input param.
    this.manager.stopHeadTracking(initialHeadTrackingState);
    return 0;
  }

  /**
   * Launches the PendingIntent through transitionManager with no target component. It returns true
   * whatever launchComponent reports, unlike launchInVr.
   */
  @Override
  public final boolean launchIntentInVr(PendingIntent resultPendingIntent) {
    DaydreamManagerImpl.checkNotNull("pendingIntent", resultPendingIntent);

    String intentString = String.valueOf(resultPendingIntent);
    StringBuilder sb = new StringBuilder(17 + intentString.length());
    sb.append("Launching in VR: ").append(intentString);

    manager.transitionManager.launchComponent(null, resultPendingIntent);

    return true;
  }

  /**
   * The exit intent is wrapped by createExitFlowIntent and handed to a TransitionResultCallback
   * for a transition to MetaworldActivity with flag 1.
   */
  @Override
  public final boolean exitFromVr(PendingIntent pendingVrExitIntent) {
    DaydreamManagerImpl.checkNotNull("pendingVrExitIntent", pendingVrExitIntent);

    // Only active component can exit VR
    ComponentName activeComponent = manager.vrStateManager.getConnectedComponent();
    // A null connected component, meaning nothing is in VR, is rejected the same way as a
    // component the caller does not own.
    if ((activeComponent == null) || !manager.isHomeComponent(activeComponent)) {
      throw new SecurityException("Caller is not the active VR component.");
    }

    PendingIntent flowIntent = manager.transitionManager.createExitFlowIntent(
        pendingVrExitIntent, null);

    // Launch the metaworld activity to handle the exit.
    ComponentName homeComponent = new ComponentName(manager.transitionManager.application,
        MetaworldActivity.class);
    TransitionResultCallback callback = TransitionResultCallback.forPendingIntent(flowIntent);
    manager.transitionManager.startTransitionWithFlags(homeComponent, callback, 1);

    return true;
  }

  /**
   * Accepted intents replace any earlier one and reset the deadline to -1, so a deadline set for a
   * previous intent does not carry over.
   */
  @Override
  public final void registerDaydreamIntent(PendingIntent intent) {
    DaydreamManagerImpl.checkNotNull("intent", intent);

    synchronized (manager.daydreamLock) {
      // Only intents created by the caller from a Google or whitelisted package are accepted.
      boolean whitelisted = false;
      // The creator UID must equal the binder caller UID, so only the app that created the
      // PendingIntent can register it. Its creator package must then match the accepted prefix or
      // appear in chromePackages.
      if (intent != null && intent.getCreatorPackage() != null
          && intent.getCreatorUid() == manager.holder.getCallerUid()) {
        String creatorPackage = intent.getCreatorPackage();
        if (creatorPackage.startsWith("com.google.")
            || Arrays.asList(DaydreamManagerImpl.chromePackages).contains(creatorPackage)) {
          whitelisted = true;
        }
      }
      // String.valueOf turns a null creator package into the text "null" for the log before the
      // exception is thrown.
      if (!whitelisted) {
        String creatorPackage = String.valueOf(intent.getCreatorPackage());
        Log.e(DaydreamManagerImpl.logTag,
            creatorPackage.length() != 0 ? "Daydream intent not whitelisted: ".concat(creatorPackage) : new String(
                "Daydream intent not whitelisted: "));
        throw new SecurityException(
            "This application does not have permission to use registerDaydreamIntent");
      }

      String creatorPackage2 = String.valueOf(intent.getCreatorPackage());
      if (creatorPackage2.length() != 0) {
        "Registering daydream intent for package ".concat(creatorPackage2);
      } else {
        new String("Registering daydream intent for package ");
      }

      // Take ownership of this intent.
      manager.daydreamIntent = intent;
      manager.daydreamDeadline =
          -1;  // -1 is a flag value indicating there is no current deadline.
    }
  }

  /**
   * Only the creator of the registered intent can start the deadline. Other callers, and calls
   * with no intent registered, are ignored without error. For example, at elapsedRealtime 50000
   * the deadline becomes 51000.
   */
  @Override
  public final void scheduleDaydreamDeadline() {
    synchronized (manager.daydreamLock) {
      if ((manager.daydreamIntent != null)
          && (manager.holder.getCallerUid() == manager.daydreamIntent.getCreatorUid())) {
        // Set the deadline one second from now.
        manager.daydreamDeadline = 1000L + SystemClock
            .elapsedRealtime();
      }
    }
  }

  /**
   * Returns false, with a warning, when launchComponent finds no usable target.
   */
  @Override
  public final boolean launchInVr(PendingIntent returnIntent, ComponentName launchTarget) {
    if (!this.manager.transitionManager.launchComponent(launchTarget, returnIntent)) {
      Log.w(DaydreamManagerImpl.logTag, "launchInVr called with no valid intent target.");
      return false;
    }
    return true;
  }

  @Override
  public final boolean requestDisconnect() {
    this.manager.disconnect();
    return true;
  }

  /**
   * A null callback is rejected with false. Otherwise a transition with no target component and
   * flag 1 starts, with the callback wrapped in a TransitionResultCallback.
   */
  @Override
  public final boolean launchVrTransition(ITransitionCallbacks callback) {
    if (callback != null) {
      this.manager.transitionManager.startTransitionWithFlags(null,
          new TransitionResultCallback(null, callback), 1);
      return true;
    }

    Log.w(DaydreamManagerImpl.logTag, "Null callback instance passed to launchVrTransition");
    return false;
  }

  /**
   * Applies the system-app rule when the build flag is on, then parses the bytes as
   * CardboardDevice$DeviceParams. The daydreamInternal section must be present before the params
   * are applied.
   */
  @Override
  public final void updateDeviceParams(byte[] deviceParamsBytes) {
    DaydreamManagerImpl.checkNotNull("deviceParamsBytes", deviceParamsBytes);
    if (FeatureFlags.enforceSystemAppCaller) {
      // Ensure that the calling app is a system app.
      int callerUid = this.manager.holder.getCallerUid();
      String[] callerPackages = this.manager.packageManager.getPackagesForUid(callerUid);
      if (callerPackages == null) {
        throw new SecurityException("Caller does not own any packages.");
      }

      boolean isSystemApp = false;
      // One UID can hold several packages. A single system package among them is enough to pass.
      for (String packageName : callerPackages) {
        if (PackageUtils.isSystemPackage(this.manager.application, packageName)) {
          isSystemApp = true;
          break;
        }
      }
      if (!isSystemApp) {
        throw new SecurityException("Caller is not a system app.");
      }
    } else {
      Log.w(DaydreamManagerImpl.logTag,
          "Not requiring caller to be a system app (per build flags).");
    }

    CardboardDevice$DeviceParams deviceParams;
    // Both parse failures are rethrown as IllegalArgumentException, so callers see one exception
    // type for bad bytes.
    try {
      deviceParams = MessageNano.mergeFrom(new CardboardDevice$DeviceParams(), deviceParamsBytes);
    } catch (IllegalArgumentException | InvalidProtocolBufferNanoException e) {
      throw new IllegalArgumentException("Invalid device params.", e);
    }

    // Params that parse but lack daydreamInternal are rejected too, so applyDeviceParams only ever
    // receives that section.
    if (deviceParams.daydreamInternal == null) {
      throw new IllegalArgumentException("Viewer params are not compatible with Daydream.");
    }

    this.manager.applyDeviceParams(deviceParams);
  }

  /**
   * Uses the same system-app gate as updateDeviceParams, then announces the NFC removal.
   */
  @Override
  public final void notifyVrNfcRemoved() {
    if (FeatureFlags.enforceSystemAppCaller) {
      // Ensure that the calling app is a system app.
      int callerUid = this.manager.holder.getCallerUid();
      String[] callerPackages = this.manager.packageManager.getPackagesForUid(callerUid);
      if (callerPackages == null) {
        throw new SecurityException("Caller does not own any packages.");
      }
      boolean isSystemApp = false;
      for (String packageName : callerPackages) {
        if (PackageUtils.isSystemPackage(this.manager.application, packageName)) {
          isSystemApp = true;
          break;
        }
      }
      if (!isSystemApp) {
        throw new SecurityException("Caller is not a system app.");
      }
    } else {
      Log.w(DaydreamManagerImpl.logTag,
          "Not requiring caller to be a system app (per build flags).");
    }
    // LocalBroadcastManager delivers the broadcast only to receivers registered through it in this
    // app.
    LocalBroadcastManager broadcasts = LocalBroadcastManager
        .getInstance(this.manager.application.getApplicationContext());
    broadcasts.sendBroadcast(new Intent("com.google.intent.action.vr.VR_NFC_REMOVED"));
  }
}
