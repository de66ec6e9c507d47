/*
 * Coordinates a phone-side VR session service. Session requests go to a TransitionManager: return
 * to the homescreen, re-entry into a component, the exit flow, stereo text and raw pending
 * intents. Fades and debug dumps are relayed to the connected client's listener record. The class
 * also drives the battery, controller-issue, headset and crash notifications. Shared state
 * includes the listener map keyed by component, a stored daydream pending intent whose deadline is
 * guarded by daydreamLock, and the controller issue state whose timeout runnable runs on
 * delayedHandler. The constructor registers the lifecycle, session-exit and battery listeners, and
 * startService removes the lifecycle, battery-state and transition listeners.
 */
package com.google.vr.vrcore.daydream;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.base.api.VrCoreUtils;
import com.google.vr.vrcore.settings.VrSettingsActivity;
import com.google.vr.vrcore.uiutils.StereoTextActivity;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AnimationCallback;
import unnamed.ActivityLifecycleTracker;
import unnamed.BatteryLevelListener;
import unnamed.BatteryMonitor;
import unnamed.BatteryStateListener;
import unnamed.BoundServiceManager;
import unnamed.CallerUidProvider;
import unnamed.ClientDeathHandler;
import unnamed.ConfigStateTracker;
import com.google.common.logging.nano.ControllerEvent;
import unnamed.ControllerInfo;
import unnamed.ControllerIssueRunnable;
import unnamed.ControllerIssueState;
import unnamed.DaydreamHomeUtils;
import unnamed.DaydreamRefreshRunnable;
import unnamed.DaydreamManagerBase;
import unnamed.DaydreamServiceStub;
import unnamed.DaydreamSettings;
import unnamed.DaydreamUtilsCompat;
import unnamed.DelayedStateRetryRunnable;
import unnamed.HeadTrackingController;
import unnamed.HeadTrackingState;
import unnamed.ListenerRecord;
import unnamed.LocalBroadcastManager;
import unnamed.NotificationUpdateRunnable;
import unnamed.PendingDonError;
import unnamed.RecenterHeadTrackingRunnable;
import unnamed.SettingsStore;
import unnamed.StillThereHelper;
import unnamed.StringIds;
import unnamed.StringResources;
import unnamed.TransitionManager;
import unnamed.TransitionResultCallback;
import unnamed.VrSessionExitListener;
import unnamed.AnimatorRes;
import unnamed.VrDeviceService;
import unnamed.VrUtils;

/** A class that manages the Daydream system. */
public class DaydreamManagerImpl implements BatteryLevelListener, BatteryStateListener, VrDeviceService {
  /**
   * Log tag for this manager's own messages; transition-related warnings in the methods below use
   * TransitionManager.TAG instead.
   */
  public static final String logTag = DaydreamManagerImpl.class.getSimpleName();
  /**
   * Two seconds expressed in nanoseconds, computed once through TimeUnit.
   */
  public static final long timeoutNanos = TimeUnit.SECONDS.toNanos(2L);

  /** Package names of known Chrome flavors. */
  public static final String[] chromePackages = {
    "com.android.chrome",
    "com.chrome.beta",
    "com.chrome.canary",
    "com.chrome.dev",
    "org.chromium.chrome",
  };

  /**
   * One provider shared by every instance, because the constructor always assigns it to holder;
   * isHomeComponent reads the caller uid from it.
   */
  private static final CallerUidProvider defaultHolder = new CallerUidProvider();
  /**
   * Set when onBatteryLow posts the battery-low notification and cleared when onBatteryChanged
   * cancels it, so a charging event cancels only a notification this manager actually showed.
   */
  private boolean notificationShown;
  /**
   * Created with the no-argument Handler constructor, so it posts to the looper of the thread that
   * constructs this manager. It runs the controller-issue timeout, controller battery-state
   * runnables and the delayed crash notification.
   */
  private final Handler delayedHandler = new Handler();
  /**
   * Runs the fade follow-up tasks posted by stopService; both stopService and startService clear
   * every callback on it.
   */
  public final Handler handler = new Handler();

  /**
   * Pending intent to launch on the next viewer insertion. It is read and cleared only under
   * daydreamLock, together with daydreamDeadline.
   */
  public PendingIntent daydreamIntent = null;
  public final Object daydreamLock = new Object();
  /**
   * Elapsed-realtime deadline after which the stored daydream intent counts as expired; -1 means
   * no deadline is set.
   */
  public long daydreamDeadline = -1;

  /** Listeners keyed by component name. */
  public final Map<ComponentName, ListenerRecord> listeners =
      Collections.synchronizedMap(new HashMap<>());

  /** Links this manager to the "are you still there" prompt. */
  public final StillThereHelper stillThereHelper = new StillThereHelper();

  /** State of the controller issue notification. */
  public final ControllerIssueState controllerIssueState = new ControllerIssueState();

  /**
   * Posted by scheduleTimeout and removed by cancelTimeout; because scheduleTimeout removes it
   * before posting, at most one copy is ever pending.
   */
  private final Runnable timeoutRunnable = new DaydreamRefreshRunnable(this);
  public final ClientDeathHandler stateListener = new ClientDeathHandler(this);
  public final DaydreamManagerBase headTrackingCallback = new DaydreamServiceStub(this);
  /**
   * Posted by stopService 80 ms after a 50 ms fade is requested.
   */
  private final Runnable fadeEndRunnable = new RecenterHeadTrackingRunnable(this);

  /**
   * The application supplies the package manager, the shared session state, the controller state
   * monitor and the component registry used for event logging.
   */
  public final VrCoreApplication application;
  public final PackageManager packageManager;
  public final BoundServiceManager vrStateManager;
  public final CallerUidProvider holder;
  public final HeadTrackingController headTracker;
  public final TransitionManager transitionManager;
  /**
   * Receives viewer parameters written by applyDeviceParams.
   */
  private final SettingsStore viewerStorage;
  private final DaydreamUtilsCompat deviceChecker;
  private final ActivityLifecycleTracker lifecycleTracker;
  public final Notification.Builder vrNotificationBuilder;
  private final DaydreamSettings daydreamSettings;
  private final Notification.Builder controllerIssueBuilder;
  /**
   * Format string filled with the application name by showCrashNotification.
   */
  private final String crashMessageFormat;
  private final PendingIntent settingsIntent;
  private final Notification.Builder headsetNotificationBuilder;
  public final NotificationManager notificationManager;
  /**
   * Controller state source: the battery level and state callbacks come from it, and getVrStatus
   * reads its batteryStatusSource.
   */
  private final BatteryMonitor daydreamMonitor;
  /** The tracking configurations: the platform's, the allowed ones and the active one. */
  private final ConfigStateTracker configStateTracker;

  /** Initializes this manager; only the application argument is used. */
  private DaydreamManagerImpl(
      VrCoreApplication application,
      CallerUidProvider componentHolder,
      HeadTrackingController headTracker,
      TransitionManager transitionManager,
      BoundServiceManager vrStateManager,
      Notification.Builder vrNotificationBuilder,
      Notification.Builder controllerIssueBuilder,
      Notification.Builder headsetNotificationBuilder,
      SettingsStore viewerParamsProvider,
      DaydreamUtilsCompat deviceChecker,
      DaydreamSettings daydreamSettings) {
    this.application = application;
    packageManager = this.application.getPackageManager();
    this.vrStateManager = application.sharedState;
    holder = defaultHolder;
    // The collaborators are built here from the application and are independent of the arguments
    // passed in.
    this.headTracker = new HeadTrackingController(application);
    this.transitionManager = new TransitionManager(application);
    viewerStorage = new SettingsStore(application.getApplicationContext());
    this.deviceChecker = new DaydreamUtilsCompat();
    this.configStateTracker = new ConfigStateTracker(application);

    lifecycleTracker = new ActivityLifecycleTracker(this);
    // Lets the tracker observe every activity of the application; startService unregisters it.
    application.registerActivityLifecycleCallbacks(lifecycleTracker);

    // Registers for session-exit callbacks under a component named after this class inside the
    // application's own package.
    this.vrStateManager.registerListener(
        new ComponentName(application.getPackageName(), DaydreamManagerImpl.class.getName()),
        new VrSessionExitListener(this),
        false);

    // Built once and kept, so later code can add content or intents before calling build.
    this.vrNotificationBuilder =
        new Notification.Builder(application)
            .setPriority(Notification.PRIORITY_HIGH)
            .setContentTitle(application.getResources().getString(StringIds.vrNotificationTitle))
            .setSmallIcon(AnimatorRes.vrNotificationIcon);
    this.daydreamSettings = new DaydreamSettings(application);

    this.controllerIssueBuilder =
        new Notification.Builder(application)
            .setPriority(Notification.PRIORITY_HIGH)
            .setSmallIcon(AnimatorRes.controllerIssueIcon)
            .setAutoCancel(true);
    crashMessageFormat = application.getResources().getString(StringIds.crashNotificationFormat);
    // Request code 0 with FLAG_UPDATE_CURRENT means repeated construction reuses a single
    // PendingIntent for the settings activity and updates its extras rather than creating a new
    // one.
    settingsIntent =
        PendingIntent.getActivity(
            application,
            0 /* request code */,
            new Intent(application, VrSettingsActivity.class),
            PendingIntent.FLAG_UPDATE_CURRENT);

    // Tapping this notification opens the settings activity and dismisses the notification;
    // onBatteryLow posts it under the battery-low id.
    this.headsetNotificationBuilder = new Notification.Builder(application)
        .setAutoCancel(true)
        .setContentIntent(settingsIntent)
        .setSmallIcon(AnimatorRes.headsetNotificationIcon)
        .setContentTitle(application.getString(StringIds.headsetNotificationTitle))
        .setContentText(application.getString(StringIds.headsetNotificationText))
        .setPriority(Notification.PRIORITY_HIGH);

    this.notificationManager = (NotificationManager)
        application.getSystemService(Context.NOTIFICATION_SERVICE);

    this.daydreamMonitor = application.controllerState;
    // Hooks this manager into battery level events (onBatteryLow, onBatteryChanged) and battery
    // state events (onBatteryStateChanged).
    this.daydreamMonitor.registerBatteryLevelListener(this, false);
    this.daydreamMonitor.addBatteryStateListener((BatteryStateListener)
        this);
  }

  /**
   * Throws IllegalArgumentException with the message Argument 'name' cannot be null. The initial
   * capacity of 26 is the length of the fixed text: 10 characters for "Argument '" plus 16 for "'
   * cannot be null". A null name is printed as "null".
   */
  public static void checkNotNull(String name, Object object) {
    if (object == null) {
      throw new IllegalArgumentException(
          new StringBuilder((26 + String.valueOf(name).length()))
              .append("Argument '")
              .append(name)
              .append("' cannot be null")
              .toString());
    }
  }

  /**
   * Public entry point: passes nulls for every collaborator, because the private constructor
   * creates its own from the application.
   */
  public DaydreamManagerImpl(VrCoreApplication application) {
    this(
        application,
        /* componentHolder= */ null,
        /* headTracker= */ null,
        /* transitionManager= */ null,
        /* vrStateManager= */ null,
        /* vrNotificationBuilder= */ null,
        /* controllerIssueBuilder= */ null,
        /* headsetNotificationBuilder= */ null,
        /* viewerParamsProvider= */ null,
        /* deviceChecker= */ null,
        /* daydreamSettings= */ null);
  }

  /** Stops head tracking and copies the last tracking state into the given state. */
  public final void stopHeadTracking(HeadTrackingState outState) {
    // Ends the head tracker's transition; the returned state may be null.
    HeadTrackingState currentState = this.headTracker.stopTransition();
    // Reset first so that, when the tracker returns no state, the caller sees empty data rather
    // than stale bytes.
    outState.data = new byte[0];
    if (currentState != null) {
      String stateString = String.valueOf(currentState);
      new StringBuilder(String.valueOf(stateString).length() + 30)
          .append("Stopped head tracking, state: ")
          .append(stateString);
      // Copy the state through a parcel.
      Parcel parcel = Parcel.obtain();
      currentState.writeToParcel(parcel, 0);
      // Rewinds to the start after writing; without this, readFromParcel would begin at the end of
      // the written data and read nothing.
      parcel.setDataPosition(0);
      outState.readFromParcel(parcel);
      // Returns the parcel to the platform pool; the copy already lives in outState.
      parcel.recycle();
    }
  }

  /**
   * Request that the current foreground application display a fade.
   * @param fadeType the type of fade to initiate
   * @param durationMillis the duration of the fade, in ms
   */
  public final void requestFade(int fadeType, long durationMillis) {
    // Only the currently connected component is faded; with no connected component, or no
    // registered listener record for it, nothing happens.
    ComponentName componentName = vrStateManager.getConnectedComponent();

    if (componentName != null) {
      ListenerRecord record = listeners.get(componentName);
      if (record != null) {
        new StringBuilder(64)
            .append("Requesting fade, type=")
            .append(fadeType)
            .append(", duration=")
            .append(durationMillis);

        // The listener belongs to the client process, so any exception it throws is logged here
        // instead of propagating to the caller.
        try {
          record.listener.applyFade(fadeType, durationMillis);
        } catch (Exception e) {
          Log.e(logTag, "Error in client, can't apply fade effect.", e);
        }
      }
    }
  }

  @Override
  public final void disconnect() {
    TransitionManager manager = transitionManager;
    // Skips the transition when the homescreen is already showing, so repeated calls do not
    // restart it.
    if (!manager.isInVrHomescreen()) {
        manager.startTransition(null, manager.getHomescreenPendingIntent());
    }
  }

  @Override
  public final void bindComponent(ComponentName componentName) {
    TransitionManager manager = transitionManager;
    if (componentName == null) {
      Log.e(TransitionManager.TAG, "startReentryTransition failed, 'target' was null.");
    } else {
      // Builds a VR launch intent for the target; SINGLE_TOP makes an instance already at the top
      // of its task receive the intent instead of a new activity being started.
      Intent intent = DaydreamApi.createVrIntent(componentName);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // FLAG_ONE_SHOT lets the pending intent be sent only once; if the factory returns null, the
      // transition starts with no result callback.
      PendingIntent pendingIntent = manager.pendingIntentFactory.getActivityIntent(
          manager.application.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
      manager.startTransitionWithFlags(
          componentName,
          pendingIntent == null ? null : TransitionResultCallback.forPendingIntent(pendingIntent),
          1);
    }
  }

  @Override
  public final void setDeviceName(String componentDescriptor) {
    TransitionManager manager = transitionManager;
    // The exit-flow intent carries the given descriptor and is attached as the result callback of
    // a transition whose target is MetaworldActivity.
    PendingIntent pendingIntent = manager.createExitFlowIntent(null, componentDescriptor);
    manager.startTransitionWithFlags(
        new ComponentName(manager.application, MetaworldActivity.class),
        TransitionResultCallback.forPendingIntent(pendingIntent),
        1);
  }

  @Override
  public final void putProperty(String key, String value) {
    // The stereo text activity receives the key and value. Request code 0 with FLAG_UPDATE_CURRENT
    // makes successive calls reuse one PendingIntent with updated extras, and the transition
    // itself has no target component.
    final Intent intent = StereoTextActivity.createIntent(application, key, value);
    PendingIntent pendingIntent =
        PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    transitionManager.startTransitionWithFlags(
          null, TransitionResultCallback.forPendingIntent(pendingIntent), 1);
  }

  @Override
  public final void connect() {
    ComponentName component = transitionManager.componentTracker.getConnectedComponent();
    // With no connected component, or one without a package, there is nothing to check.
    if (component == null || component.getPackageName() == null) {
      return;
    }
    // Whitelisted packages stay in VR, except the Play Store activity.
    for (String controllerHomeComponent : Consts.CONTROLLER_HOME_BUTTON_WHITELIST) {
      if (component.getPackageName().equals(controllerHomeComponent)) {
        if (!"com.google.android.apps.vr.playstore.PlayStoreActivity"
            .equals(component.getClassName())) {
          return;
        }
      }
    }
    // VR core components are never sent home; other components must appear in the allowed-packages
    // preference.
    if (!VrCoreUtils.isVrCoreComponent(component)) {
      SettingsStore daydreamSettings = transitionManager.deviceParamsProvider;
      // The preference holds package names separated by whitespace and defaults to an empty
      // string. For example, "com.a.x  com.b.y" splits into two entries, and a package matches an
      // entry ignoring case.
      String allowedPackages = daydreamSettings.sharedPreferences.getString(
          daydreamSettings.appContext.getResources().getString(StringResources.allowedPackagesKey), "");

      boolean allowed = false;
      for (String whitelistedPackage : allowedPackages.split("\\s+")) {
        if (component.getPackageName().equalsIgnoreCase(whitelistedPackage)) {
          allowed = true;
          break;
        }
      }
      if (!allowed) {
        // A component outside both lists is replaced by a transition to the homescreen.
        transitionManager.startTransition(null, transitionManager.getHomescreenPendingIntent());
      }
    }
  }

  @Override
  public final void setPendingIntent(PendingIntent intent) {
    // Launches the given intent through the transition manager without naming a target component.
    transitionManager.launchComponent(null, intent);
  }

  @Override
  public final void bindComponentWithIntent(
      ComponentName componentName, PendingIntent pendingIntent, boolean success) {
    TransitionManager manager = transitionManager;
    // Logging.
    String componentString = (componentName == null) ? "[no component given]"
        : componentName.toString();
    String result =
        componentString + ", pendingIntent=" + pendingIntent;
    // On success, only the donStateMachine update below has an effect.
    if (success) {
      String resultString = String.valueOf(result);
      if (resultString.length() != 0) {
        "DON flow completed successfully for ".concat(resultString);
      } else {
        new String("DON flow completed successfully for ");
      }
    } else {
      String resultString = String.valueOf(result);
      Log.w(TransitionManager.TAG, resultString.length() != 0 ? "DON flow failed for ".concat(resultString)
          : new String("DON flow failed for "));
      // A failure with a known component but no intent is stored as a PendingDonError. It is
      // written under donErrorLock, and a later failure replaces an earlier one.
      if (componentName != null && pendingIntent == null) {
        // Remember the component whose DON flow failed without an intent.
        synchronized (manager.donErrorLock) {
            manager.pendingDonError = new PendingDonError(componentName);
        }
      }
    }

    // Runs for both outcomes, so the state machine always learns whether the DON flow succeeded.
    manager.donStateMachine.setInViewer(success);
  }

  @Override
  public final void stopService() {
    // Cancel any pending callbacks.
    handler.removeCallbacksAndMessages(null);

    // Start a fade, then run the follow-up tasks after it.
    requestFade(2, 50L);
    // The fade lasts 50 ms, so the recentering runnable starts 30 ms after the fade would finish.
    handler.postDelayed(fadeEndRunnable, 80L);

    DelayedStateRetryRunnable retryStateTask =
        new DelayedStateRetryRunnable(this);
    // Runs 30 ms after the recentering task, keeping the order fade, recenter, retry.
    handler.postDelayed(retryStateTask, 110L);
  }

  @Override
  public final void postTask(Runnable runnable) {
    TransitionManager manager = transitionManager;
    // The pending-runnables list is shared with the transition manager, so adding and removing
    // both hold its runnablesLock.
    synchronized (manager.runnablesLock) {
      manager.pendingRunnables.add(runnable);
    }
  }

  @Override
  public final void removeTask(Runnable runnable) {
    TransitionManager manager = transitionManager;
    synchronized (manager.runnablesLock) {
      manager.pendingRunnables.remove(runnable);
    }
  }

  @Override
  public final void release() {
    // A debug dump needs three things: a connected component, a listener record for it and a
    // target API of at least 9. Each missing piece logs a warning and returns.
    ComponentName activeComponent = vrStateManager.getConnectedComponent();
    if (activeComponent == null) {
      Log.w(logTag, "Can't request debug dump: no active VR component.");
      return;
    }
    ListenerRecord record = listeners.get(activeComponent);
    if (record == null) {
      Log.w(logTag, "Can't request debug dump: active VR component has no listener.");
      return;
    }
    // For example, a record with targetApiVersion 8 is refused, while 9 or higher gets the
    // dumpDebugData call.
    if (record.targetApiVersion < 9) {
      Log.w(logTag, "Can't request debug dump: active VR component's target API is too old (< 9).");
      return;
    }
    // As with fades, exceptions thrown by the client are logged and not rethrown.
    try {
      record.listener.dumpDebugData();
    } catch (Exception e) {
      Log.e(logTag, "Error in client, can't request debug dump.", e);
    }
  }

  @Override
  public final void dumpState(String prefix, PrintWriter writer) {
    // With prefix "", the output is "DaydreamManager State:", then "  Listeners:", then one line
    // per listener record indented by four spaces.
    writer.println(String.valueOf(prefix).concat("DaydreamManager State:"));
    String fullPrefix = String.valueOf(prefix).concat("  ");
    String innerFullPrefix = String.valueOf(fullPrefix).concat("  ");
    writer.println(String.valueOf(fullPrefix).concat("Listeners:"));
    // Iterating a view of a Collections.synchronizedMap must hold the map's own lock; otherwise a
    // concurrent put or remove could break the iteration.
    synchronized (listeners) {
      Iterator iterator = this.listeners.values().iterator();
      Iterator listenerValuesIterator = iterator;
      while (listenerValuesIterator.hasNext()) {
        ListenerRecord listenerRecord = (ListenerRecord) iterator.next();

        String str = innerFullPrefix;
        String listenerRecordString = String.valueOf(listenerRecord);
        writer.println(new StringBuilder((String.valueOf(str).length() + String.valueOf(
            listenerRecordString).length()))
            .append(str)
            .append(listenerRecordString)
            .toString());
        listenerValuesIterator = iterator;
      }
    }
  }

  @Override
  public final void startService() {
    // Tears down what the constructor and later calls set up. It drops the controller-issue
    // timeout and the transition manager's own component listener, then the lifecycle callbacks,
    // the queued fade tasks and the battery-state listener.
    cancelTimeout();
    TransitionManager manager = transitionManager;
    manager.componentTracker.unregisterListener(manager.selfComponent);
    application.unregisterActivityLifecycleCallbacks(lifecycleTracker);
    handler.removeCallbacksAndMessages(null);
    daydreamMonitor.removeBatteryStateListener(this);
  }

  @Override
  public final ConfigStateTracker getSettings() {
    // Returns the tracker instance held by this manager, so changes made through it are seen by
    // this manager as well.
    return configStateTracker;
  }

  @Override
  public final boolean isComponentBound(ComponentName component) {
    // Delegates to the transition manager's compatibility check and reports only its isCompatible
    // flag.
    return transitionManager.getDaydreamCompatibility(component).isCompatible;
  }

  @Override
  public final void onBatteryChanged() {
    // The battery-low notification id is shared with onBatteryLow. The flag makes charging cancel
    // it only once after it was shown.
    if (daydreamMonitor.isCharging() && notificationShown) {
      notificationManager.cancel(Consts.CONTROLLER_BATTERY_LOW_NOTIFICATION_ID);
      notificationShown = false;
    }
  }

  @Override
  public final void onBatteryLow(Integer level) {
    // Posts the notification only while a VR session is bound and the controller is not charging;
    // it reuses the headset notification builder under the battery-low id.
    if (vrStateManager.isBound() && !daydreamMonitor.isCharging()) {
      notificationManager.notify(
          Consts.CONTROLLER_BATTERY_LOW_NOTIFICATION_ID, headsetNotificationBuilder.build());
      notificationShown = true;
    }
  }

  @Override
  public final void onBatteryStateChanged(int newState, boolean vrMode) {
    // Handled on delayedHandler, so state changes run in order with the controller-issue timeout
    // posted to the same handler.
    delayedHandler.post(new ControllerIssueRunnable(this, newState, vrMode));
  }

  /** Shows the controller issue notification, in VR or in 2D. */
  public final void showControllerIssueNotification() {
    // Whether a VR session is bound selects both the strings and the display path below.
    boolean isVr = vrStateManager.isBound();
    int titleStringId = isVr ? StringIds.controllerIssueTitleVr : StringIds.controllerIssueTitle2d;
    int summaryStringId = isVr ? StringIds.controllerIssueTextVr : StringIds.controllerIssueText2d;

    controllerIssueBuilder
        .setContentTitle(application.getString(titleStringId))
        .setContentText(application.getString(summaryStringId))
        .setContentIntent(controllerIssueState.pendingIntent);

    // Cleared before branching: the 2D path leaves no timeout pending, and the VR path schedules a
    // fresh one.
    cancelTimeout();

    if (!isVr) {
      // In 2D, the notification is shown only when the state is already 2; any other state hides
      // it and resets the state to 0.
      if (controllerIssueState.state == 2) {
        Log.i(logTag, "Showing controller issue notification (in 2D)");
        notificationManager.notify(
            Consts.CONTROLLER_ISSUE_NOTIFICATION_ID, controllerIssueBuilder.build());
      } else {
        hideControllerIssueNotification();
      }
    } else {
      Log.i(logTag, "Showing controller issue notification (in VR)");
      notificationManager.notify(
          Consts.CONTROLLER_ISSUE_NOTIFICATION_ID, controllerIssueBuilder.build());
      // Only the move from state 1 to 2 records the start time, and for issue type 1 it also logs
      // event 7068 with the controller status.
      if (controllerIssueState.state == 1) {
        controllerIssueState.startTime = SystemClock.elapsedRealtime();
        if (controllerIssueState.type == 1) {
          application.componentRegistry.logEvent(7068, getVrStatus());
        }
      }
      controllerIssueState.state = 2;
      // Re-showing the notification in VR restarts the timeout for another intervalMillis.
      scheduleTimeout(controllerIssueState.intervalMillis);
    }
  }

  /** Removes the controller issue notification and stops tracking controller issues. */
  public final void hideControllerIssueNotification() {
    notificationManager.cancel(Consts.CONTROLLER_ISSUE_NOTIFICATION_ID);
    // Resetting the state to 0 means a later 2D call hides the notification again instead of
    // showing it.
    controllerIssueState.state = 0;
    cancelTimeout();
  }

  /**
   * Removes before posting, so a new call restarts the countdown. For example, calling with 5000
   * and then again one second later with 3000 fires the timeout once, four seconds after the first
   * call.
   */
  public final void scheduleTimeout(long time) {
    delayedHandler.removeCallbacks(timeoutRunnable);
    delayedHandler.postDelayed(timeoutRunnable, time);
  }

  public final void cancelTimeout(){
    delayedHandler.removeCallbacks(timeoutRunnable);
  }

  public final boolean isHomeComponent(ComponentName component) {
    // True when the component belongs to the uid reported by the shared CallerUidProvider.
    return VrUtils.isComponentOfUid(packageManager, holder.getCallerUid(), component);
  }

  public final void showCrashNotification(ComponentName fault) {
    String faultString = String.valueOf(fault);
    Log.w(logTag, new StringBuilder((String.valueOf(faultString).length() + 35))
        .append("Displaying crash notification for: ")
        .append(faultString)
        .toString());

    // The fault component is dereferenced here, so it must not be null.
    String packageName = fault.getPackageName();
    String applicationName = null;

    try {
      // Falls back to the package name if the label can't be loaded.
      applicationName = (String) packageManager.getApplicationLabel(
          packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
    } catch (PackageManager.NameNotFoundException nameNotFound) {
    }
    String appName = applicationName == null ? packageName : applicationName;
    // The application name is the only format argument.
    String message = String.format(crashMessageFormat, appName);

    // Delay a bit before showing the notification.
    delayedHandler.postDelayed(new NotificationUpdateRunnable(this, message), 2000L);
  }

  @Override
  public final void applyDeviceParams(CardboardDevice$DeviceParams viewer) {
    // On a phone that is not Daydream-ready, the viewer is not stored, and the method falls
    // through to the checks-only setup below.
    if (deviceChecker.isDaydreamPhone(application)) {
      Log.i(
            logTag,
            "Setting viewer: " + viewer.getVendor() + "/" + viewer.getModel());

      // Saved before any launch decision, so the parameters persist even when no intent is
      // started.
      viewerStorage.writeDeviceParams(viewer);

      LocalBroadcastManager.getInstance(application.getApplicationContext()).sendBroadcast(
          new Intent("com.google.intent.action.vr.VR_NFC_SCANNED"));

      TransitionManager manager = transitionManager;
      // Avoids starting a second launch while VR mode is active, a DON flow is running or a
      // session is bound.
      if (manager.donStateMachine.isInVrMode() || manager.donStateMachine.isDonInProgress()
          || vrStateManager.isBound()) {
        Log.w(logTag, "Already in VrMode or in Daydream session, not starting intent.");
        return;
      }

      // Short-circuit order: a stored daydream intent wins, and VR home is tried only when none
      // was stored.
      if (unregisterDaydreamIntent() || launchVrHomeIntent()) {
        return;
      }
      Log.w(logTag, "Could not launch any VR intent in response to phone insertion into viewer.");
    } else {
      Log.w(logTag, "Can't process insertion into viewer: phone is not Daydream-ready.");
    }
    // Reached only when the phone is not Daydream-ready or nothing could be launched.
    application.componentRegistry.logCode(7149, 203);

    // Start the setup flow in checks-only mode.
    Intent intent = new Intent(application, DonPrepareActivity.class);
    intent.setAction("com.google.vr.vrcore.ACTION_SETUP_CHECKS_ONLY");
    // Started from the application, not an activity, so it needs a task of its own.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    application.startActivity(intent);
  }

  private final boolean unregisterDaydreamIntent() {
    PendingIntent storedIntent = null;
    synchronized (daydreamLock) {
      // For example, with a deadline of 10000 and elapsed realtime 12000, the stored intent has
      // expired and is dropped, so the method returns false.
      if (daydreamDeadline != -1 && SystemClock.elapsedRealtime() >= daydreamDeadline) {
        if (daydreamIntent == null) {
          Log.w(logTag, "Attempting to unregister daydream intent, but none is registered.");
        } else {
          String valueOf = String.valueOf(daydreamIntent.getCreatorPackage());
          if (valueOf.length() != 0) {
            "Unregistering daydream intent for package ".concat(valueOf);
          } else {
            new String("Unregistering daydream intent for package ");
          }
        }
        daydreamIntent = null;
        daydreamDeadline = -1;
      }

      // Takes whatever intent remains and clears both fields, so a stored intent is launched at
      // most once.
      storedIntent = daydreamIntent;
      daydreamIntent = null;
      daydreamDeadline = -1;
    }
    // The launch happens outside daydreamLock.
    if (storedIntent != null) {
      setPendingIntent(storedIntent);
      return true;
    }
    return false;
  }

  private boolean launchVrHomeIntent() {
    boolean launched = false;
    // With no VR home package found, nothing is launched and the method returns false.
    String vrHomePackage = DaydreamHomeUtils.findVrHomePackage(application);
    if (vrHomePackage == null) {
      Log.w(logTag, "No VR Home app found in system.");
    } else {
      // Restricting the intent to the VR home package limits resolution to that app; NEW_TASK is
      // needed because the start comes from the application context.
      Intent intent = new Intent("com.google.vr.vrcore.INSERTED_INTO_HEADSET");
      intent.setPackage(vrHomePackage);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        application.startActivity(intent);
        // Set only after startActivity returns without throwing ActivityNotFoundException.
        launched = true;
      } catch (ActivityNotFoundException e) {
        Log.w(logTag, "Failed to launch intent: no VR home activity found to handle intent.", e);
      }
    }
    return launched;
  }

  /** Returns the controller status, or an empty event if none is known. */
  public final ControllerEvent getVrStatus() {
    // Read once into a local, so the null check and the conversion see the same source.
    ControllerInfo source = daydreamMonitor.batteryStatusSource;
    return source != null ? ControllerInfo.toProto(source) : new ControllerEvent();
  }
}
