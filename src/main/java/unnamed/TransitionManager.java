package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.api.VrCoreUtils;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;
import com.google.vr.vrcore.daydream.DonPrepareActivity;
import com.google.vr.vrcore.daydream.MetaworldActivity;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Moves the user between VR components. It fades out, holds the target for 1000 ms, then completes
 * it. If that fails, it falls back to the VR homescreen. Only one target is pending at a time.
 */
public class TransitionManager implements ServiceListener {

    public static final String TAG = TransitionManager.class.getSimpleName();

    /**
     * Do not consider the DON flow when triggering the transition.
     */
    private static final int FLAG_DISABLE_DON_FLOW = 0x1;

    /** Results of {@link #considerDonFlow}. */
    private static final int DON_SKIPPED = 0;
    private static final int DON_STARTED = 1;
    private static final int DON_ERROR = 2;

    /** Daydream compatibility value of a component that needs no viewer check. */
    private static final int DAYDREAM_COMPATIBLE = 2;

    private final Object transitionLock = new Object();
    private TransitionResultCallback pendingActivity; // non-null while a transition is pending

    /**
     * Runnables that are scheduled to run on the UI thread after the transition.
     */
    public final Set<Runnable> pendingRunnables = new HashSet<>();
    public final Object runnablesLock = new Object();

    private final Handler mainHandler;
    /**
     * One shared instance, so a new transition can cancel the previous finish timer with
     * removeCallbacks.
     */
    private final Runnable finishRunnable = new TransitionFinisher(this);

    public final ComponentName selfComponent;
    public final PendingIntentFactory pendingIntentFactory;
    public final VrCoreApplication application;
    public final BoundServiceManager componentTracker;
    public final SettingsStore deviceParamsProvider;
    public final DonStateMachine donStateMachine;
    public final Object donErrorLock = new Object();
    public PendingDonError pendingDonError;

    private final CompatibilityChecker compatibilityChecker;

    private static final PendingIntentFactory defaultPendingIntentFactory =
            new PendingIntentFactory();

    private static final CompatibilityChecker defaultCompatibilityChecker =
            new CompatibilityChecker();

    public TransitionManager(VrCoreApplication application) {
        this(application, null, null, null, null, null);
    }

    private TransitionManager(VrCoreApplication application,
                              BoundServiceManager componentTracker,
                              PendingIntentFactory pendingIntentFactory,
                              DonStateMachine donStateMachine,
                              SettingsStore deviceParamsProvider,
                              CompatibilityChecker compatibilityChecker) {
        this.application = application;
        this.componentTracker = application.sharedState;

        this.pendingIntentFactory = defaultPendingIntentFactory;
        this.donStateMachine = new DonStateMachine(this.application);
        this.selfComponent = new ComponentName(application.getPackageName(),
                TransitionManager.class.getName());
        this.deviceParamsProvider = new SettingsStore(application);
        // Registers for onStart and onStop, which switch the don state machine's VR mode.
        this.componentTracker.registerListener(selfComponent, this, true);
        this.mainHandler = new Handler(Looper.getMainLooper());

        this.compatibilityChecker = defaultCompatibilityChecker;
    }

    /**
     * Called by the finish timer on the main thread. The pending target is taken out under the
     * lock, so it is completed at most once; a second run finds nothing and returns.
     */
    final void finishTransition()
    {
        Log.i(TAG, ".finishTransition()");
        TransitionResultCallback pendingActivityCopy = null;

        synchronized (transitionLock) {
            pendingActivityCopy = pendingActivity;
            pendingActivity = null;
        }
        if(pendingActivityCopy == null)
        {
            Log.e(TAG, "Nothing to finish transition, skipping.");
            return;
        }

        VrDeviceService daydreamManager = application.daydreamManager;
        if (daydreamManager != null) {
            DaydreamManagerImpl daydreamManagerImpl = (DaydreamManagerImpl) daydreamManager;
            // Take over head tracking from the active VR component during the transition.
            ComponentName activeComponent = daydreamManagerImpl.vrStateManager.getConnectedComponent();
            if (activeComponent != null) {
                ListenerRecord listenerRecord =
                        daydreamManagerImpl.listeners.get(activeComponent);
                if (listenerRecord != null) {
                    HeadTrackingState trackingState;
                    try {
                        // A failing client call is logged, and the transition goes on without
                        // taking over tracking.
                        trackingState = listenerRecord.listener.requestStopTracking();
                    } catch (Exception e) {
                        Log.e(DaydreamManagerImpl.logTag, "Error while taking over tracking from client", e);
                        trackingState = null;
                    }
                    if (trackingState != null) {
                        HeadTrackingController headTracker = daydreamManagerImpl.headTracker;
                        GvrApi gvrApi = headTracker.ensureApi();
                        synchronized (headTracker.lock) {
                            headTracker.transitionTracker = trackingState;
                            headTracker.transitionStartNanos = SystemClock.elapsedRealtimeNanos();
                            gvrApi.resumeTrackingSetState(trackingState.data);
                        }
                        // Posted after the lock is released. The tracker's timeout runnable runs
                        // 60000 ms (one minute) later.
                        headTracker.handler.postDelayed(headTracker.pauseTrackingTask, 60000L);
                    }
                }
            }
        } else {
            Log.w(TAG, "No Daydream manager registered.");
        }

        // The runnables stay in the set, so each finished transition posts all of them again.
        synchronized (runnablesLock) {
            for (Runnable r : pendingRunnables) {
                mainHandler.post(r);
            }
        }
        donStateMachine.extendVrModeTimeout();
        // complete() returning false means the target could not be started.
        if (!pendingActivityCopy.complete()) {

            if (isInVrHomescreen()) {
                // If we're already in the homescreen, stay there and reveal the content again.
                Log.e(TAG, "We are already in the VR homescreen, stay there since the "
                        + "application could not be launched.");

                // Make sure we fade back in so the user is not left in a black VR world after the
                // failed launch attempt, and hand head tracking back to the active component.
                if (daydreamManager != null) {
                    DaydreamManagerImpl daydreamManagerImpl = (DaydreamManagerImpl) daydreamManager;
                    daydreamManagerImpl.requestFade(1, 350L);

                    HeadTrackingState trackingState = new HeadTrackingState();
                    daydreamManagerImpl.stopHeadTracking(trackingState);
                    ComponentName activeComponent =
                            daydreamManagerImpl.vrStateManager.getConnectedComponent();
                    if (activeComponent == null) {
                        Log.e(DaydreamManagerImpl.logTag,
                                "Can't pass tracking back to application. No active VR component.");
                    } else {
                        ListenerRecord listenerRecord =
                                daydreamManagerImpl.listeners.get(activeComponent);
                        if (listenerRecord != null) {
                            // Tracking is handed back only to components that target API 10 or
                            // newer.
                            if (listenerRecord.targetApiVersion < 10) {
                                Log.e(DaydreamManagerImpl.logTag,
                                        "Can't resume tracking: active VR component's target API is too old (< 10).");
                            } else {
                                try {
                                    listenerRecord.listener.resumeHeadTracking(trackingState);
                                } catch (Exception e) {
                                    Log.e(DaydreamManagerImpl.logTag, "Error while resuming tracking in client", e);
                                }
                            }
                        } else {
                            Log.e(DaydreamManagerImpl.logTag,
                                    "Can't pass tracking back to application. No listener for active VR component.");
                        }
                    }
                }
            }
            else
            {
                // Recovery attempt for a failed transition: launch the VR homescreen instead.
                Log.e(TAG, "Failed to handle a transition, placing the user back in VR homescreen.");
                // Only one fallback attempt is made. If the homescreen cannot be started either,
                // the user stays where they are.
                TransitionResultCallback homescreenActivity = TransitionResultCallback
                        .forPendingIntent(getHomescreenPendingIntent());
                if (!homescreenActivity.complete())
                {
                    // That didn't work either. Give up.
                    Log.e(TAG, "Failed re-launch VR home, give up.");
                }

            }
        }
    }

    /**
     * A null PendingIntent reaches startTransitionWithFlags as a null target, which is logged and
     * ignored.
     */
    public final void startTransition(ComponentName componentName, PendingIntent pendingIntent) {
        startTransitionWithFlags(componentName,
                pendingIntent == null ? null : TransitionResultCallback.forPendingIntent(pendingIntent),
                0);
    }


    public final void startTransitionWithFlags(ComponentName componentName,
                                             TransitionResultCallback pendingActivity, int flags) {
        Log.i(TAG, ".startTransition()");
        // Only bit 0x1 of flags is read; other bits are ignored.
        boolean skipDonFlow = (flags & FLAG_DISABLE_DON_FLOW) != 0;
        if (skipDonFlow) {
            Log.i(TAG, "Skipping DON flow.");
        }
        if (pendingActivity == null) {
            Log.e(TAG, "Can't start transition: PendingIntent is null.");
            return;
        }
        // Normally the DON flow is shown only when not in VR mode. However, when the
        // FLAG_DISABLE_DON_FLOW is set, ignore the DON flow completely, even if
        // we are not in VR.
        if (!donStateMachine.isInVrMode() && !skipDonFlow && considerDonFlow(
                componentName, pendingActivity) != DON_SKIPPED) {
            // Returns before fading, so no finish timer is set for this target.
            return; // The DON flow was started or reported an error
        }
        VrDeviceService daydreamManager = application.daydreamManager;
        if (daydreamManager != null) {
            ((DaydreamManagerImpl) daydreamManager).requestFade(2, 650L);
        } else {
            Log.w(TAG, "No Daydream manager registered. Can't apply fade effect.");
        }

        synchronized (transitionLock) {
            // A call before the previous timer fires replaces the earlier target, which is then
            // never completed. The full 1000 ms wait starts over.
            this.pendingActivity = pendingActivity;

            // Restart the timer that finishes the transition.
            mainHandler.removeCallbacks(finishRunnable);
            mainHandler.postDelayed(finishRunnable, 1000L);
        }
    }

    /**
     * Launches the DON flow for the given component or pending activity if it needs one.
     *
     * @return {@link #DON_SKIPPED} if no DON flow is needed, {@link #DON_STARTED} if it was
     *     launched, {@link #DON_ERROR} if there is nothing to launch or a pending DON error was
     *     reported
     */
    final int considerDonFlow(ComponentName componentName, TransitionResultCallback pendingActivity) {
        if (componentName==null && pendingActivity==null)
        {
            Log.e(TAG,"Either a ComponentName or a PendingVrActivity is needed to start the DON flow.");
            return DON_ERROR;
        }

        // Check to see if there was a pending error that we should report.
        PendingDonError error = null;
        // Any pending error is cleared on every call, matching or not, so an error is reported at
        // most once.
        synchronized (donErrorLock) {
            error = pendingDonError;
            pendingDonError = null;
        }
        // Only an error younger than 10 s for this exact component is reported. A null component
        // never matches.
        if (error != null &&
                !error.isExpired() &&
                error.component.equals(componentName)) {

            Log.w(TAG, "Reporting DON error to " + componentName);
            return DON_ERROR;
        }

        DonDecision decision = getDaydreamCompatibility(componentName);
        // An incompatible component skips the DON flow and goes straight to the fade and
        // transition.
        if (!decision.isCompatible) {
            return DON_SKIPPED;
        }

        // Component is compatible with Daydream display: launch the DON flow.
        Intent intent = new Intent(application, DonPrepareActivity.class);
        // The DON activity gets the target and the component to continue with. Either may be
        // absent, but never both.
        if (pendingActivity != null && pendingActivity.pendingIntent != null) {
            intent.putExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT", pendingActivity.pendingIntent);
        }
        if (componentName != null) {
            intent.putExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA", componentName.flattenToString());
        }
        // Started from the application, not an activity, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);

        return DON_STARTED;
    }

    /**
     * Checks in order. VrCore components and an already active VR mode are never compatible. A
     * null component, or one reporting DAYDREAM_COMPATIBLE, always is. Anything else is compatible
     * only when the stored viewer parameters describe a Daydream viewer. reason is empty when
     * compatible.
     */
    public final DonDecision getDaydreamCompatibility(ComponentName componentName) {
        // Find out if it's okay to do the DD flow
        boolean isCompatible;
        String reason;

        int compat;

        if (VrCoreUtils.isVrCoreComponent(componentName)) {
            isCompatible = false;
            reason = "Part of VrCore";
        } else if (donStateMachine != null && donStateMachine.isInVrMode()) {
            isCompatible = false;
            reason = "Already in viewer";
        } else {
            if (componentName != null) {
                compat = compatibilityChecker.getComponentDaydreamCompatibility(
                        application, componentName);
            } else {
                compat = DAYDREAM_COMPATIBLE;
            }

            if (compat == DAYDREAM_COMPATIBLE) {
                isCompatible = true;
                reason = "";
            } else {
                CardboardDevice$DeviceParams deviceParams = deviceParamsProvider.paramsProvider
                        .readDeviceParams();
                if (!DaydreamHomeUtils.isDaydreamViewer(deviceParams)) {
                    isCompatible = false;
                    reason = "Non-DD";
                } else {
                    isCompatible = true;
                    reason = "";
                }
            }
        }
        return new DonDecision(isCompatible, reason);
    }

    /**
     * Returns false only when both arguments are null. A component alone is wrapped in a one-shot
     * VR intent. A given PendingIntent is used as is, and the component is passed along for the
     * DON check.
     */
    public final boolean launchComponent(ComponentName componentName, PendingIntent pendingIntent) {
        if (componentName != null && pendingIntent == null) {
            // If only a ComponentName is given, wrap a VR intent for it in a PendingIntent.
            Intent activationIntent = DaydreamApi.createVrIntent(componentName);
            pendingIntent =
                    pendingIntentFactory.getActivityIntent(
                            application.getApplicationContext(),
                            0,
                            activationIntent,
                            PendingIntent.FLAG_ONE_SHOT);
            startTransition(/* componentName */ componentName, pendingIntent);
            return true;
        } else if (pendingIntent != null) {
            startTransition(/* componentName */ componentName, pendingIntent);
            return true;
        }

        return false;
    }

    @Override
    public final void onStart() {
        donStateMachine.setVrModeEnabled(true);
    }

    @Override
    public final void onStop() {
        donStateMachine.setVrModeEnabled(false);
    }

    @Override
    public final void onComponentChanged(ComponentName component) {
        // NOP
    }


    /**
     * Returns true if the active component belongs to the VR homescreen package.
     */
    public final boolean isInVrHomescreen() {
        ComponentName activeComponent = componentTracker.getConnectedComponent();

        if (activeComponent != null) {
            // Only the package is compared, so any activity of the VR home package counts.
            if (Objects.equals(activeComponent.getPackageName(),
                    DaydreamHomeUtils.getVrHomePackageOrDefault(application.getApplicationContext()))) {
                // There can only be one home screen activity so if the active component is in
                // that package we are already in the home screen.
                return true;
            }
        }
        return false;
    }

    public final PendingIntent getHomescreenPendingIntent() {
        Intent result = DaydreamHomeUtils.createVrLauncherIntent(application.getApplicationContext());
        return pendingIntentFactory.getActivityIntent(
                application.getApplicationContext(), 0, result, PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * FLAG_UPDATE_CURRENT makes a matching earlier PendingIntent take this call's extras, because
     * extras are not part of PendingIntent matching. Empty button text is left out.
     */
    public final PendingIntent createExitFlowIntent(PendingIntent pendingIntent, String optButtonText) {
        Intent exitIntent = new Intent(application.getApplicationContext(), MetaworldActivity.class)
                .putExtra("ui_select", "exit_flow");

        if (pendingIntent != null) {
            exitIntent.putExtra("android.intent.extra.METAWORLD_ON_VR_EXITED_EXTRA", pendingIntent);
        }

        if (optButtonText != null && !optButtonText.isEmpty()) {
            exitIntent.putExtra("android.intent.extra.METAWORLD_ON_VR_EXITED_TEXT_EXTRA", optButtonText);
        }

        DaydreamApi.setupVrIntent(exitIntent);
        return pendingIntentFactory.getActivityIntent(
                application.getApplicationContext(), 0, exitIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);

    }


}
