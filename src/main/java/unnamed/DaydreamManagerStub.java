/*
 * Serves the manager interface on the service side: dispatchTransaction unpacks each transaction
 * code into a call on this object and, for two-way codes, writes a no-exception header and the
 * result. The methods check arguments and caller identity, then delegate to the shared
 * DaydreamManagerImpl and its session manager. Listener registration keeps listenersByComponent in
 * step with client death, and VR preparation maps session-manager results to status codes.
 * Daydream-intent state is read and written under impl.daydreamIntentLock, and component changes
 * are signalled with message 2 on impl.mainHandler.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.vr.ndk.base.DaydreamCompatibility;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

import java.util.Arrays;
import java.util.List;

public final class DaydreamManagerStub extends BinderStub implements IDaydreamManager {
    /**
     * Every handler dereferences this; the no-argument constructor leaves it null, so it must be
     * assigned before the first transaction arrives.
     */
    public DaydreamManagerImpl impl;

    public DaydreamManagerStub() {
        super("com.google.vr.vrcore.common.api.IDaydreamManager");
    }

    public DaydreamManagerStub(final DaydreamManagerImpl impl) {
        super("com.google.vr.vrcore.common.api.IDaydreamManager");
        this.impl = impl;
    }

    @Override
    protected final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        switch (code) {
            default: {
                return false;
            }
            case 10: {
                final boolean requestExitVrWithIntent = this.requestExitVrWithIntent((PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, requestExitVrWithIntent);
                return true;
            }
            case 1: {
                final boolean registerListener = this.registerListener((ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR), DaydreamListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, registerListener);
                return true;
            }
            case 17: {
                final boolean requestExitVr = this.requestExitVr((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, requestExitVr);
                return true;
            }
            case 11: {
                this.setDeviceParams(data.createByteArray());
                return true;
            }
            case 12: {
                this.reinitializeVr();
                return true;
            }
            case 2: {
                final boolean unregisterListener = this.unregisterListener((ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, unregisterListener);
                return true;
            }
            case 3: {
                final ComponentName componentName = (ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR);
                // A fresh state object serves as the out parameter; writeReturnParcelable places
                // it after the status int, where the proxy reads it back.
                final HeadTrackingState headTrackingState = new HeadTrackingState();
                final int prepareVr = this.prepareVr(componentName, headTrackingState);
                reply.writeNoException();
                reply.writeInt(prepareVr);
                ParcelUtils.writeReturnParcelable(reply, headTrackingState);
                return true;
            }
            case 13: {
                final ComponentName componentName = (ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR);
                final int compatibility = data.readInt();
                final PendingIntent pendingIntent = (PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR);
                final HeadTrackingState headTrackingState2 = new HeadTrackingState();
                final int prepareVrWithCompatibility = this.prepareVrWithCompatibility(componentName, compatibility, pendingIntent, headTrackingState2);
                reply.writeNoException();
                reply.writeInt(prepareVrWithCompatibility);
                ParcelUtils.writeReturnParcelable(reply, headTrackingState2);
                return true;
            }
            case 16: {
                final Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                final HeadTrackingState headTrackingState3 = new HeadTrackingState();
                final int prepareVrFromBundle = this.prepareVrFromBundle(bundle, headTrackingState3);
                reply.writeNoException();
                reply.writeInt(prepareVrFromBundle);
                ParcelUtils.writeReturnParcelable(reply, headTrackingState3);
                return true;
            }
            case 4: {
                // Unlike code 7, which only asks canLaunch, code 4 requires a non-null intent,
                // hands it to sessionManager.launchInVr and always replies true.
                final PendingIntent pendingIntent = (PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR);
                DaydreamManagerImpl.checkArgumentNotNull("pendingIntent", pendingIntent);
                final String intentText = String.valueOf(pendingIntent);
                new StringBuilder(String.valueOf(intentText).length() + 17).append("Launching in VR: ").append(intentText).toString();
                this.impl.sessionManager.launchInVr(pendingIntent);
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, true);
                return true;
            }
            case 5: {
                this.registerDaydreamIntent((PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR));
                return true;
            }
            case 6: {
                this.refreshIntentWindow();
                return true;
            }
            case 7: {
                final boolean launchInVr2 = this.launchInVr((PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR), (ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, launchInVr2);
                return true;
            }
            case 8: {
                // The reply is true whatever disableVrMode does.
                this.disableVrMode();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, true);
                return true;
            }
            case 9: {
                final boolean launchVrTransition = this.launchVrTransition(TransitionCallbacksStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, launchVrTransition);
                return true;
            }
            case 15: {
                this.handleTransitionRequest((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                return true;
            }
            case 14: {
                this.exitVr();
                return true;
            }
        }
    }

    /**
     * Starts a VR transition timed from the request bundle, with defaults for absent keys: fade-in
     * delay 500 ms, fade-in 350 ms, fade-out 650 ms, callback delay 150 ms. The bundle must be
     * non-null, which handleTransitionRequest ensures.
     */
    public final void startTransition(final Bundle bundle, final ResultReceiver resultReceiver, final ComponentName cn) {
        final long fadeInStartDelay = bundle.getLong("fadeInStartDelayMillis", 500L);
        final long fadeInDuration = bundle.getLong("fadeInDurationMillis", 350L);
        final long fadeOutDuration = bundle.getLong("fadeOutDurationMillis", 650L);
        final long callbackDelay = bundle.getLong("transitionCallbackDelayMillis", 150L);
        final boolean running2dInVr = bundle.getBoolean("running2dinVr");
        // The first FadeParams value lies past both fade-out and callback delay; with defaults
        // that is elapsedRealtime plus 650 plus 150, i.e. 800 ms ahead.
        final FadeParams fadeParams = new FadeParams(SystemClock.elapsedRealtime() + fadeOutDuration + callbackDelay, fadeInStartDelay, fadeInDuration);
        // The PendingVrIntent carries no intent; its callback wraps the caller's ResultReceiver
        // with an empty result bundle.
        final PendingVrIntent pendingVrIntent = new PendingVrIntent(null, new ResultReceiverCallback(resultReceiver, Bundle.EMPTY));
        final DaydreamManagerImpl impl = this.impl;
        final long waitTimeoutNanos = DaydreamManagerImpl.WAIT_TIMEOUT_NANOS;
        final ComponentName activeComponent = impl.activeComponentTracker.getActiveComponent();
        // A null source component never counts as a change; any other component not equal to the
        // active one does.
        final boolean componentChanged = cn != null && !cn.equals(activeComponent);
        if (FeatureFlags2.skipDonFor2dInVr) {
            final DaydreamManagerImpl impl2 = this.impl;
            final VrComponentInfo current = impl2.activeComponentTracker.current;
            // Shortcut for 2D content already running in VR: if a current component exists and
            // prepareDon in mode 3 returns 1, the pending intent runs at once and neither a
            // transition nor a delayed message is started.
            if (running2dInVr && current != null && impl2.sessionManager.prepareDon(current.component, null, null, 3) == 1) {
                pendingVrIntent.execute();
                return;
            }
        }
        // Mode 3 is passed when the source component differs from the active one, 1 otherwise.
        this.impl.sessionManager.startTransition(null, pendingVrIntent, componentChanged ? 3 : 1, fadeOutDuration, callbackDelay, fadeParams);
        if (componentChanged) {
            // Any earlier message 2 is dropped first so only one stays queued; the new one carries
            // the component active before this transition and fires at fadeParams.startTime, about
            // 800 ms later with defaults.
            this.impl.mainHandler.removeMessages(2);
            final Handler mainHandler = this.impl.mainHandler;
            mainHandler.sendMessageDelayed(Message.obtain(mainHandler, 2, activeComponent), fadeParams.startTime - SystemClock.elapsedRealtime());
        }
    }

    @Override
    public final boolean requestExitVrWithIntent(final PendingIntent pendingIntent) {
        final DaydreamManagerImpl impl = this.impl;
        final long waitTimeoutNanos = DaydreamManagerImpl.WAIT_TIMEOUT_NANOS;
        // The intent-only variant passes no exit text.
        return impl.requestVrExit(pendingIntent, null);
    }

    @Override
    public final boolean requestExitVr(final Bundle bundle) {
        DaydreamManagerImpl.checkArgumentNotNull("exitRequest", bundle);
        // Either key may be absent; the intent and text then reach requestVrExit as null.
        final PendingIntent exitIntent = (PendingIntent) bundle.getParcelable("EXIT_VR_INTENT_KEY");
        final String exitText = bundle.getString("EXIT_VR_TEXT_KEY");
        return this.impl.requestVrExit(exitIntent, exitText);
    }

    @Override
    public final boolean registerListener(final ComponentName componentName, final DaydreamListener daydreamListener) {
        DaydreamManagerImpl.checkArgumentNotNull("componentName", componentName);
        DaydreamManagerImpl.checkArgumentNotNull("listener", daydreamListener);
        this.impl.enforceComponentOwner(componentName);
        int targetApiVersion;
        try {
            targetApiVersion = daydreamListener.getTargetApiVersion();
        }
        catch (RemoteException ex) {
            Log.w("DaydreamManagerImpl", "Error getting listener's target API version (RemoteException)", ex);
            return false;
        }
        final ListenerDelegate listenerDelegate = this.impl.listenerDelegate;
        final int callingPid = Binder.getCallingPid();
        final ClientDeathListener deviceCallback = this.impl.deviceCallback;
        ListenerInfo listenerInfo = new ListenerInfo(componentName, daydreamListener, callingPid, targetApiVersion, deviceCallback);
        try {
            // Linking to death lets ListenerInfo react when the client process dies; if linking
            // fails the client is already gone, so deviceCallback is told directly and nothing is
            // stored.
            daydreamListener.asBinder().linkToDeath(listenerInfo, 0);
        }
        catch (RemoteException ex2) {
            deviceCallback.onClientDied(componentName);
            listenerInfo = null;
        }
        boolean b = false;
        if (listenerInfo != null) {
            // A second registration for the same component replaces the first, and the replaced
            // entry is closed.
            final ListenerInfo previous = (ListenerInfo) this.impl.listenersByComponent.put(componentName, listenerInfo);
            if (previous != null) {
                previous.close();
            }
            final String componentText = String.valueOf(componentName);
            new StringBuilder(String.valueOf(componentText).length() + 48).append("Registered listener for ").append(componentText).append(", target API ").append(targetApiVersion).toString();
            // Posts message 2 with the component to the main handler, the same message
            // startTransition schedules after a component change.
            Message.obtain(this.impl.mainHandler, 2, componentName).sendToTarget();
            // The fan-out happens only on Daydream devices; unregisterListener removes the trusted
            // keys again when the dashboard unregisters.
            if (this.impl.isDaydreamDevice() && Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME.equals(componentName)) {
                // The dashboard listener also serves the trusted components.
                for (final ComponentName componentName2 : (List<ComponentName>) this.impl.trustedComponents) {
                    // One ListenerInfo object is shared across these keys, so re-registering any
                    // of them closes the listener the other keys still map to.
                    this.impl.listenersByComponent.put(componentName2, listenerInfo);
                    Message.obtain(this.impl.mainHandler, 2, componentName2).sendToTarget();
                }
            }
            b = true;
        }
        else {
            Log.w("DaydreamManagerImpl", "Could not register listener, client process is already dead.");
        }
        return b;
    }

    @Override
    public final int prepareVr(final ComponentName componentName, final HeadTrackingState headTrackingState) {
        return this.prepareVrInternal(componentName, null, null, null, headTrackingState);
    }

    @Override
    public final int prepareVrWithCompatibility(final ComponentName componentName, final int compatibility, final PendingIntent pendingIntent, final HeadTrackingState headTrackingState) {
        // The legacy int goes through fromDeprecated, and no display-service preference is passed,
        // which skips the display-service check in prepareVrInternal.
        return this.prepareVrInternal(componentName, DaydreamCompatibility.fromDeprecated(compatibility), pendingIntent, null, headTrackingState);
    }

    @Override
    public final int prepareVrFromBundle(final Bundle bundle, final HeadTrackingState headTrackingState) {
        DaydreamManagerImpl.checkArgumentNotNull("clientConfiguration", bundle);
        // The bitmask key wins over the deprecated int; with neither key present getInt yields 0,
        // which goes through fromDeprecated. The display-service flag stays null unless its key is
        // present, and only an explicit false triggers the check in prepareVrInternal.
        return this.prepareVrInternal((ComponentName) bundle.getParcelable("COMPONENT_NAME_KEY"),
                bundle.containsKey("DAYDREAM_COMPATIBILITY_BITMASK_KEY")
                        ? new DaydreamCompatibility(bundle.getInt("DAYDREAM_COMPATIBILITY_BITMASK_KEY"))
                        : DaydreamCompatibility.fromDeprecated(bundle.getInt("DAYDREAM_COMPATIBILITY_KEY")),
                (PendingIntent) bundle.getParcelable("OPTIONAL_REENTRY_INTENT_KEY"),
                bundle.containsKey("IS_USING_VR_DISPLAY_SERVICE_KEY")
                        ? Boolean.valueOf(bundle.getBoolean("IS_USING_VR_DISPLAY_SERVICE_KEY")) : null,
                headTrackingState);
    }

    @Override
    public final boolean launchInVr(final PendingIntent pendingIntent, final ComponentName componentName) {
        final DaydreamManagerImpl impl = this.impl;
        final long waitTimeoutNanos = DaydreamManagerImpl.WAIT_TIMEOUT_NANOS;
        // Only canLaunch is consulted, with flag 0; the return value reports whether a valid
        // target exists.
        if (!impl.sessionManager.canLaunch(componentName, pendingIntent, 0)) {
            Log.w("DaydreamManagerImpl", "launchInVr called with no valid intent target.");
            return false;
        }
        return true;
    }

    @Override
    public final boolean disableVrMode() {
        this.impl.disableVrMode();
        return true;
    }

    @Override
    public final boolean launchVrTransition(final ITransitionCallbacks transitionCallbacks) {
        if (transitionCallbacks != null) {
            // The callback is wrapped so the transition's completion reaches the remote
            // ITransitionCallbacks, whose proxy sends it one-way.
            final PendingVrIntent pendingVrIntent = new PendingVrIntent(null, new TransitionCompleteCallback(transitionCallbacks));
            final DaydreamManagerImpl impl = this.impl;
            final long waitTimeoutNanos = DaydreamManagerImpl.WAIT_TIMEOUT_NANOS;
            impl.sessionManager.launchTransition(null, pendingVrIntent, 1);
            return true;
        }
        Log.w("DaydreamManagerImpl", "Null callback instance passed to launchVrTransition");
        return false;
    }

    @Override
    public final void handleTransitionRequest(Bundle bundle) {
        final long waitTimeoutNanos = DaydreamManagerImpl.WAIT_TIMEOUT_NANOS;
        // Only callers running under this process's own uid may request transitions.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Caller isn't VrCore");
        }
        if (bundle != null) {
            // Setting the class loader lets the nested ResultReceiver and ComponentName
            // parcelables unmarshal; a null bundle becomes Bundle.EMPTY, so lookups return null or
            // false.
            bundle.setClassLoader(DaydreamManagerImpl.class.getClassLoader());
        } else {
            bundle = Bundle.EMPTY;
        }
        final ResultReceiver resultReceiver = (ResultReceiver) bundle.getParcelable("resultReceiver");
        final ComponentName sourceActivity = (ComponentName) bundle.getParcelable("sourceActivity");
        try {
            // When an existing transition must be checked, the work moves to the main handler and
            // this call returns without starting a transition itself.
            if (bundle.getBoolean("checkExistingTransition")) {
                this.impl.mainHandler.post(new ExistingTransitionCheck(this, sourceActivity, resultReceiver, bundle));
                return;
            }
            this.startTransition(bundle, resultReceiver, sourceActivity);
        } catch (RuntimeException e) {
            Log.e("DaydreamManagerImpl", "Error in launchVrTransition2", e);
            if (resultReceiver != null) {
                resultReceiver.send(1, Bundle.EMPTY);
            }
        }
    }

    @Override
    public final void exitVr() {
        final DaydreamManagerImpl impl = this.impl;
        final long waitTimeoutNanos = DaydreamManagerImpl.WAIT_TIMEOUT_NANOS;
        final ComponentName activeComponent = impl.activeComponentTracker.getActiveComponent();
        // Only the active VR component may exit; a null active component or any other caller is
        // logged and ignored.
        if (activeComponent == null || !impl.isCallingComponent(activeComponent)) {
            Log.i("DaydreamManagerImpl", "Ignoring exit signal, caller is not the active VR component.");
            return;
        }
        this.impl.sessionManager.exitVr();
    }

    @Override
    public final void refreshIntentWindow() {
        final DaydreamManagerImpl impl = this.impl;
        final long waitTimeoutNanos = DaydreamManagerImpl.WAIT_TIMEOUT_NANOS;
        // The lock guards daydreamIntent and its expiry, which registerDaydreamIntent writes under
        // the same lock.
        synchronized (impl.daydreamIntentLock) {
            if (this.impl.daydreamIntent != null) {
                final ListenerDelegate listenerDelegate = this.impl.listenerDelegate;
                if (Binder.getCallingUid() == this.impl.daydreamIntent.getCreatorUid()) {
                    // Only the intent's creator can extend the window, to 500 ms after now;
                    // registration sets the expiry to -1.
                    this.impl.daydreamIntentExpiry = SystemClock.elapsedRealtime() + 500L;
                }
            }
        }
    }

    @Override
    public final void setDeviceParams(final byte[] deviceParamsBytes) {
        DaydreamManagerImpl.checkArgumentNotNull("deviceParamsBytes", deviceParamsBytes);
        // System-caller enforcement applies only when FeatureFlags2.requireSystemCaller is set;
        // otherwise any caller passes after a warning.
        if (FeatureFlags2.requireSystemCaller) {
            this.impl.enforceSystemCaller();
        } else {
            Log.w("DaydreamManagerImpl", "Not requiring caller to be a system app (per build flags).");
        }
        CardboardDevice$DeviceParams params;
        try {
            // Parse failures become IllegalArgumentException, and params lacking the
            // Daydream-internal section are rejected before impl.applyDeviceParams sees them.
            params = CardboardDevice$DeviceParams.parseFrom(deviceParamsBytes, ProtoExtensionRegistry.getEmptyRegistry());
        } catch (IllegalArgumentException | InvalidProtoException e) {
            throw new IllegalArgumentException("Invalid device params.", e);
        }
        if (!params.hasDaydreamInternal()) {
            throw new IllegalArgumentException("Viewer params are not compatible with Daydream.");
        }
        this.impl.applyDeviceParams(params);
    }

    @Override
    public final void reinitializeVr() {
        // Same flag-gated caller check as setDeviceParams, before reinitializing.
        if (FeatureFlags2.requireSystemCaller) {
            final DaydreamManagerImpl impl = this.impl;
            final long waitTimeoutNanos = DaydreamManagerImpl.WAIT_TIMEOUT_NANOS;
            impl.enforceSystemCaller();
        } else {
            Log.w("DaydreamManagerImpl", "Not requiring caller to be a system app (per build flags).");
        }
        this.impl.reinitializeVr();
    }

    /**
     * Shared path for the three prepare calls: requires a component and an out state, wraps the
     * optional re-entry intent, and calls prepareDon in mode 1. Returns 0, 1 or 2 as prepareDon
     * did, and any other result throws RuntimeException; only on 0 is the out state filled.
     */
    private int prepareVrInternal(ComponentName componentName, DaydreamCompatibility daydreamCompatibility,
                                  PendingIntent pendingIntent, Boolean bl, HeadTrackingState headTrackingState) {
        DaydreamManagerImpl.checkArgumentNotNull("componentName", componentName);
        DaydreamManagerImpl.checkArgumentNotNull("outInitialTrackingState", headTrackingState);
        String string = String.valueOf(componentName);
        new StringBuilder(String.valueOf(string).length() + 18).append("Preparing VR for: ").append(string).toString();
        DaydreamManagerImpl daydreamManagerImpl = this.impl;
        PendingVrIntent pendingVrIntent;
        if (pendingIntent != null) {
            pendingVrIntent = PendingVrIntent.ofIntentWithDisplay(daydreamManagerImpl.application, pendingIntent, componentName);
        } else {
            pendingVrIntent = null;
        }
        int n = daydreamManagerImpl.sessionManager.prepareDon(componentName, pendingVrIntent, daydreamCompatibility, 1);
        switch (n) {
            case 0:
                // The tracking state is copied before the display-service check, so it is filled
                // even when that check then throws.
                this.impl.copyHeadTrackingState(headTrackingState);
                daydreamManagerImpl = this.impl;
                // The check fires only for an explicit false from another uid while VR mode is on
                // and the device requires the VR display service.
                if (bl != null && !bl && daydreamManagerImpl.isInVrMode() && daydreamManagerImpl.deviceConfig.requiresVrDisplayService()
                        && Binder.getCallingUid() != android.os.Process.myUid()) {
                    final Integer clientVersion = (Integer) daydreamManagerImpl.clientModes.get(Binder.getCallingUid());
                    // Clients recorded at version 25 or higher get the update prompt; lower or
                    // unrecorded versions cause VR mode to be disabled. Either way the call then
                    // throws.
                    if (clientVersion != null && clientVersion.intValue() >= 25) {
                        Log.e("DaydreamManagerImpl", "Use of VR display service required, prompting for update.");
                        final Intent intent = new Intent();
                        intent.setAction("com.google.intent.action.vr.CLIENT_NEEDS_SYSTEM_UPDATE");
                        intent.setPackage("com.google.vr.vrcore");
                        intent.setFlags(268435456);
                        daydreamManagerImpl.application.startActivity(intent);
                    }
                    else {
                        Log.e("DaydreamManagerImpl", "Use of VR display service required, aborting app launch.");
                        daydreamManagerImpl.disableVrMode();
                    }
                    throw new IllegalStateException("Daydream client must use the VR display service.");
                }
                return 0;

            case 1:
                n = 1;
                break;

            case 2:
                n = 2;
                break;

            default:
                throw new RuntimeException(new StringBuilder(53).append("Invalid result from launchDonIfNecessary: ").append(n).toString());
        }
        return n;
    }


    @Override
    public final void registerDaydreamIntent(final PendingIntent pendingIntent) {
        DaydreamManagerImpl.checkArgumentNotNull("intent", pendingIntent);
        synchronized (this.impl.daydreamIntentLock) {
            final DaydreamManagerImpl impl = this.impl;
            notAllowed: {
                // A creator uid other than the caller's, or a missing creator package, falls
                // through to the rejection below.
                if (pendingIntent != null && pendingIntent.getCreatorPackage() != null && pendingIntent.getCreatorUid() == Binder.getCallingUid()) {
                    final String creatorPackage = pendingIntent.getCreatorPackage();
                    if (!TextUtils.isEmpty(creatorPackage)) {
                        // Packages outside com.google. must be in the comma-separated whitelist flag.
                        if (!creatorPackage.startsWith("com.google.")) {
                            final String whitelist = impl.application.getAppComponents().configFlags.getString("daydream_intent_whitelist");
                            // The flag is normalised before splitting: spaces removed and comma
                            // runs collapsed, so "a.b, ,c.d" becomes "a.b,,c.d", then "a.b,c.d",
                            // then [a.b, c.d]. An empty or missing flag gives an empty list,
                            // rejecting every package without the prefix.
                            if (!Arrays.asList(!TextUtils.isEmpty(whitelist)
                                    ? whitelist.replaceAll(" ", "").replaceAll(",+", ",").split(",") : new String[0])
                                    .contains(creatorPackage)) {
                                break notAllowed;
                            }
                        }
                        final String packageText = String.valueOf(pendingIntent.getCreatorPackage());
                        if (packageText.length() != 0) {
                            "Registering daydream intent for package ".concat(packageText);
                        } else {
                            new String("Registering daydream intent for package ");
                        }
                        final DaydreamManagerImpl impl2 = this.impl;
                        // A new registration overwrites any earlier intent, whatever package
                        // registered it.
                        impl2.daydreamIntent = pendingIntent;
                        impl2.daydreamIntentExpiry = -1L;
                        return;
                    }
                }
            }
            final String packageText = String.valueOf(pendingIntent.getCreatorPackage());
            Log.e("DaydreamManagerImpl",
                    packageText.length() == 0 ? new String("Daydream intent not whitelisted: ")
                            : "Daydream intent not whitelisted: ".concat(packageText));
            throw new SecurityException("This application does not have permission to use registerDaydreamIntent");
        }
    }

    @Override
    public final boolean unregisterListener(final ComponentName componentName) {
        DaydreamManagerImpl.checkArgumentNotNull("componentName", componentName);
        this.impl.enforceComponentOwner(componentName);
        // Returns false when no listener was registered for the component.
        if (this.impl.removeListener(componentName) == null) {
            final String componentText = String.valueOf(componentName);
            new StringBuilder(String.valueOf(componentText).length() + 31).append("No listener was registered for ").append(componentText).toString();
            return false;
        }
        final String componentText = String.valueOf(componentName);
        new StringBuilder(String.valueOf(componentText).length() + 26).append("Unregistered listener for ").append(componentText).toString();
        // Unregistering the dashboard also drops every trusted-component key, since registration
        // may have pointed them at the dashboard's listener; this runs whether or not registration
        // did the fan-out.
        if (Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME.equals(componentName)) {
            this.impl.listenersByComponent.keySet().removeAll(this.impl.trustedComponents);
        }
        return true;
    }
}
