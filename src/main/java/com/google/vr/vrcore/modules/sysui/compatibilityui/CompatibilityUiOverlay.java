package com.google.vr.vrcore.modules.sysui.compatibilityui;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;
import com.google.vr.vrcore.modules.sysui.util.ConfigUtil;

import java.util.HashSet;
import java.util.Set;

import unnamed.ActivityStarter;
import unnamed.AppEnvManager;
import unnamed.BackButtonController;
import unnamed.CaptureEventBuilder;
import unnamed.CaptureEventProto;
import unnamed.CaptureInfo;
import unnamed.CaptureInfoBuilder;
import unnamed.DaydreamEventType;
import unnamed.EventFactory;
import unnamed.EventLogger;
import unnamed.FeatureFlags3;
import unnamed.ForceHandednessListener;
import unnamed.GConfigManager;
import unnamed.ListenerHandle;
import unnamed.LocalBroadcastManager;
import unnamed.LockScreenInnerBuilder;
import unnamed.LockScreenInnerMessage;
import unnamed.ListenerSet;
import unnamed.MotionFilter;
import unnamed.OverlayDisplayListener;
import unnamed.OverlayMessageHandler;
import unnamed.OverlayUpdateCallback;
import unnamed.SensorLoggingListener;
import unnamed.BooleanListener;
import unnamed.Sequenced;
import unnamed.SetupState;
import unnamed.SysUiEnvironment;
import unnamed.SystemProperties;
import unnamed.VrManagerHelper;
import unnamed.VrSettings;
import unnamed.ZeroDisplayIdProvider;

/**
 * Manages the overlay that shows 2D Android content inside VR.
 */
public class CompatibilityUiOverlay implements Sequenced {
    // Whether the overlay is currently active.
    public boolean overlayActive;
    // Whether the rotation has settled; while unset, showing is delayed.
    public boolean rotationSettled;
    // While set, the overlay state is not changed.
    public boolean suppressed;
    // Whether a display state tracker has been registered.
    public boolean displayListening;
    public boolean initialized;
    public int pendingUpdates;
    public int lastDisplayState;
    public int lastDisplayWidth;
    public int lastDisplayHeight;
    // Handle of the registered settings listener.
    private ListenerHandle settingsHandle;
    // Whether dismissal of the overlay has been requested recently.
    public boolean dismissPending;
    // Whether a VR app is in the foreground.
    public boolean vrAppForeground;
    // Whether a SystemOverlayDummyActivity has been opened.
    public boolean overlayDisplayed;
    public final ListenerSet listeners = new ListenerSet();
    // Handles all pending time-based tasks.
    public final Handler mainHandler =
            new Handler(Looper.getMainLooper(), new OverlayMessageHandler(this));
    // Listens for settings changes.
    private final SensorLoggingListener settingsObserver =
            new ForceHandednessListener(this);
    // Currently active component
    public ComponentName foregroundComponent = null;
    // Uid of the most recent 2D app.
    public int last2dAppUid = 0;
    // Uid of the most recent VR app.
    public int lastVrAppUid = 0;
    public boolean screenBlanked = false;
    public int rotationMode = 1;
    public final Context context;
    // The parent SysUi software environment.
    public final WorldLockedSysUiApp sysUiApp;
    // Creates and dispatches events.
    public final EventFactory eventFactory;
    // Handles the current setup state of the SysUi environment.
    public final SetupState setupState;
    public final BackButtonController keyguardController;
    // Provides access to configuration values.
    public final GConfigManager settingsProvider;
    // Provides access to VR settings.
    public final VrSettings settingsManager;
    public final DisplayManager displayManager;
    // Listener for changes on the default display.
    public final OverlayDisplayListener displayListener;
    // Listener for changes on the VR 2D display.
    public final OverlayDisplayListener keyguardDisplayListener;
    public final PackageManager packageManager;
    // Tracks app visibility changes.
    public final AppEnvManager visibilityTracker;
    // Configuration override tool
    public final ConfigUtil configUtil;
    public final MotionFilter motionFilter;
    // WakeLock held while the overlay is active.
    public final PowerManager.WakeLock wakeLock;
    // The activity starter to launch the overlay dummy activity.
    private final ActivityStarter activityStarter;
    // Handles all logging activities.
    private final EventLogger eventLogger;
    /**
     * Holds the BooleanListener instances passed to addVisibilityListener. Being a HashSet,
     * adding the same listener twice keeps one entry.
     */
    public final Set visibilityListeners;
    public final FeatureFlags3 sysUiSettings;
    public long initialRotationWaitMs;
    // Current wait time before showing the overlay.
    public long rotationWaitMs;
    public long rotationWaitMaxMs;
    public final SysUiEnvironment overlayRouter;

    public CompatibilityUiOverlay(Context context, WorldLockedSysUiApp sysUiApp,
            EventFactory eventFactory, ConfigUtil configUtil, SetupState setupState,
            BackButtonController keyguardController, AppEnvManager visibilityTracker,
            MotionFilter motionFilter, ActivityStarter activityStarter, EventLogger eventLogger,
            VrSettings settingsManager, FeatureFlags3 sysUiSettings, DisplayManager displayManager,
            GConfigManager settingsProvider, SysUiEnvironment overlayRouter) {

        this.context = context;
        this.sysUiApp = sysUiApp;
        this.eventFactory = eventFactory;
        this.setupState = setupState;
        this.keyguardController = keyguardController;
        this.settingsProvider = settingsProvider;
        this.settingsManager = settingsManager;

        this.displayManager = displayManager;
        this.displayListener = new OverlayDisplayListener(this, displayManager, eventFactory,
                ZeroDisplayIdProvider.INSTANCE);
        // The VR 2D display id is looked up through VrManagerHelper each time the supplier is
        // called, not fixed at construction.
        this.keyguardDisplayListener = new OverlayDisplayListener(this, displayManager, eventFactory,
                () -> VrManagerHelper.getVr2dDisplayId(context));

        this.packageManager = context.getPackageManager();

        this.visibilityTracker = visibilityTracker;

        this.configUtil = configUtil;
        this.motionFilter = motionFilter;
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Keeps the screen bright while the overlay is active. ON_AFTER_RELEASE resets the user
        // activity timer on release. Acquire in refreshOverlayState and release in hideOverlay
        // both happen only when overlayActive flips, keeping them paired.
        this.wakeLock = manager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE,
                "CompatibilityUiOverlay");

        this.activityStarter = activityStarter;
        this.eventLogger = eventLogger;
        this.visibilityListeners = new HashSet<>();
        this.sysUiSettings = sysUiSettings;

        // Both values start at the configured wait. The initial value is kept alongside the one
        // that shrinks in scheduleDelayedShow.
        this.rotationWaitMs = this.initialRotationWaitMs = settingsProvider.resolver.getLong(
                "compatibility_ui_wait_for_rotation");
        this.rotationWaitMaxMs = settingsProvider.resolver.getLong("compatibility_ui_wait_for_rotation_max");
        this.overlayRouter = overlayRouter;
    }

    // Schedules a delayed show unless the rotation has settled; each wait is a quarter of the last.
    public final void scheduleDelayedShow() {
        // Only one show is pending at a time: any earlier one is dropped before rescheduling. Once
        // rotationSettled is set, nothing is posted.
        mainHandler.removeMessages(/*show=*/1);
        if (!rotationSettled) {
            Handler handler = this.mainHandler;
            handler.sendMessageDelayed(Message.obtain(handler, /*show=*/1),
                    rotationWaitMs);
            // Integer division by 4: a configured 800 ms gives waits of 800, 200, 50, 12, 3, then
            // 0 ms. From there on, shows are posted with no delay.
            rotationWaitMs = rotationWaitMs / 4L;
        }
    }

    /** Initiates dismissal of the dummy activity. */
    public final void dismissDummyActivity() {
        // overlayDisplayed is cleared at once, without waiting for the activity to finish, so the
        // next refresh may launch it again.
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(
                SystemOverlayDummyActivity.createFinishIntent());
        this.overlayDisplayed = false;
    }

    /** Logs the 3D lock screen event */
    public final void logLockScreenEvent(int msgValue) {
        // Built innermost first, because each outer message stores the already-built inner one.
        CaptureEventBuilder eventProtoBuilder =
                (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();

        CaptureInfoBuilder captureInfoBuilder =
                (CaptureInfoBuilder) CaptureInfo.DEFAULT_INSTANCE.createBuilder();

        LockScreenInnerBuilder lockScreenMessageBuilder =
                (LockScreenInnerBuilder) LockScreenInnerMessage.DEFAULT_INSTANCE.createBuilder();
        // copyOnWrite before touching instance, so the builder does not modify the shared default
        // instance.
        lockScreenMessageBuilder.copyOnWrite();
        LockScreenInnerMessage lockScreenInstance = (LockScreenInnerMessage) lockScreenMessageBuilder.instance;
        // Stored as msgValue - 1, so a msgValue of 1 is logged as level 0.
        lockScreenInstance.level = msgValue - 1;
        // Each field write also sets its has-bit in bitField0. Without the bit, the field reads
        // as unset.
        lockScreenInstance.bitField0 |= 1;
        LockScreenInnerMessage lockScreenMessage = (LockScreenInnerMessage) lockScreenMessageBuilder.build();

        captureInfoBuilder.copyOnWrite();
        CaptureInfo captureInfoInstance = (CaptureInfo) captureInfoBuilder.instance;
        // Null check.
        lockScreenMessage.getClass();
        captureInfoInstance.lockScreen = lockScreenMessage;
        captureInfoInstance.bitField0 |= 0x800;

        eventProtoBuilder.copyOnWrite();
        CaptureEventProto eventProtoInstance = (CaptureEventProto) eventProtoBuilder.instance;
        CaptureInfo captureInfo = (CaptureInfo) captureInfoBuilder.build();
        // Null check.
        captureInfo.getClass();
        eventProtoInstance.captureInfo = captureInfo;
        eventProtoInstance.bitField0 |= 0x2000;

        this.eventLogger.log(DaydreamEventType.VRCORE_LOCK_SCREEN_EVENT, eventProtoBuilder);
    }

    /**
     * Request the overlay be hidden without a fade out.
     */
    public final void hide() {
        // Used by refreshOverlayState when neither a VR app nor a pending dismissal remains.
        hideOverlay(false);
    }

    /**
     * Clears dismissPending before hiding, so a later refreshOverlayState can launch the dummy
     * activity again. This path fades out.
     */
    @Override
    public final void setId(int showId) {
        dismissPending = false;
        hideOverlay(true);
    }

    /**
     * Deactivates the overlay if it is active.
     *
     * @param bFadeOut whether the overlay should fade out.
     */
    private final void hideOverlay(boolean bFadeOut) {
        // Cancel showing the overlay after a rotation.
        mainHandler.removeMessages(1);
        // Both queued messages are dropped before the active check, so queued work is cancelled
        // even when the overlay is not active.
        mainHandler.removeMessages(2);
        if (!overlayActive) {
            return;
        }
        // Runs only while active, matching the single acquire in refreshOverlayState.
        wakeLock.release();

        Event event = eventFactory.createEvent("vrcore::sysui::CompatibilityUiPauseEvent");
        event.setValue("fade_out", Boolean.valueOf(bFadeOut));
        eventFactory.getDispatcher().send(event);

        this.displayManager.unregisterDisplayListener(displayListener);
        this.displayManager.unregisterDisplayListener(keyguardDisplayListener);
        sysUiApp.onAppReleased(this);
        this.visibilityTracker.endSession(this);
        this.displayListening = false;

        // Uses the handle saved at activation, so the same listener registered there is removed.
        settingsManager.unregisterListener(settingsHandle);

        overlayActive = false;
        // Reset so the next activation again waits through scheduleDelayedShow before showing.
        rotationSettled = false;
    }

    /** Add a listener to be notified of visibility predicate changes. */
    public final void addVisibilityListener(BooleanListener backButtonListener) {
        visibilityListeners.add(backButtonListener);
    }

    // Sends reticle and scroll tuning values read from system properties.
    public final void logTuningEvents() {
        // "-1.0" is the fallback passed for each property. A property set to non-numeric text
        // makes Float.valueOf throw NumberFormatException, and nothing is dispatched.
        Event reticleEvent = eventFactory.createEvent("vrcore::sysui::TemporaryReticleSmoothingTuningEvent");
        reticleEvent.setValue("angular_period", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.reticle.smoothing.angular_period", "-1.0")));
        reticleEvent.setValue("dropoff_factor", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.reticle.smoothing.dropoff_factor", "-1.0")));
        reticleEvent.setValue("discontinuity_period", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.reticle.smoothing.discontinuity_period", "-1.0")));
        eventFactory.getDispatcher().send(reticleEvent);

        Event scrollEvent = eventFactory.createEvent("vrcore::sysui::TemporaryScrollTuningEvent");
        scrollEvent.setValue("angular_period", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.scroll.smoothing.angular_period", "-1.0")));
        scrollEvent.setValue("dropoff_factor", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.scroll.smoothing.dropoff_factor", "-1.0")));
        scrollEvent.setValue("discontinuity_period", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.scroll.smoothing.discontinuity_period", "-1.0")));
        scrollEvent.setValue("stop_threshold", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.scroll.stop_threshold", "-1.0")));
        scrollEvent.setValue("scale_x", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.scroll.scale.x", "-1.0")));
        scrollEvent.setValue("scale_y", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.scroll.scale.y", "-1.0")));
        scrollEvent.setValue("post_click_inhibit_period", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.scroll.post_click_inhibit_period", "-1.0")));
        scrollEvent.setValue("reticle_motion_threshold", Float.valueOf(
                SystemProperties.get("debug.vrcore.sysui.scroll.reticle_motion_threshold", "-1.0")));
        eventFactory.getDispatcher().send(scrollEvent);
    }

    /** Log update of last seen VR-capable app and last seen active 2D app uid */
    public final void logAppUids() {
        // eventFactory is final and set in the constructor, so this is null only when null was
        // passed in.
        if (eventFactory != null) {
            Event event = eventFactory.createEvent("vrcore::sysui::CompatibilityUiUpdateAppUidEvent");
            event.setValue("last_2d_app_uid", Integer.valueOf(this.last2dAppUid));
            event.setValue("last_vr_app_uid", Integer.valueOf(this.lastVrAppUid));
            eventFactory.getDispatcher().send(event);
        }
    }

    /**
     * Launches or dismisses the dummy activity and activates the overlay when needed,
     * otherwise hides it.
     */
    public final void refreshOverlayState() {

        // If the overlay is suppressed, do not change its state.
        if (suppressed) {
            return;
        }

        // Launch only if the dummy is not up and no dismissal is pending. Dismiss only when no VR
        // app is in the foreground and the dummy is up. Otherwise the dummy is left as it is.
        boolean launchOverlay = vrAppForeground && !overlayDisplayed && !dismissPending;
        boolean dismissOverlay = !vrAppForeground && overlayDisplayed;

        if (launchOverlay) {
            activityStarter.startActivity(SystemOverlayDummyActivity.createLaunchIntent());
            overlayDisplayed = true;
        } else if (dismissOverlay) {
            dismissDummyActivity();
        }

        // A pending dismissal keeps the overlay active even without a VR app in the foreground,
        // until setId clears it.
        if (dismissPending || vrAppForeground) {
            BackButtonController controller = keyguardController;
            ComponentName component = foregroundComponent;
            // The back button is off while the controller was last told that a 2D overlay is shown,
            // or while the keyguard is locked. Otherwise it is off only for exempt components.
            if (controller.visible) {
                controller.sendBackButtonVisibility(false);
            } else if (((KeyguardManager) controller.context.getSystemService(Context.KEYGUARD_SERVICE))
                    .isKeyguardLocked()) {
                controller.sendBackButtonVisibility(false);
            } else {
                // Disabled for the listed components.
                boolean excluded = false;
                // A null foreground component counts as not excluded.
                if (component != null) {
                    for (Object excludedComponent : BackButtonController.EXEMPT_COMPONENTS) {
                        if (((ComponentName) excludedComponent).equals(component)) {
                            excluded = true;
                            break;
                        }
                    }
                }
                controller.sendBackButtonVisibility(!excluded);
            }

            // Logged on every refresh, including when the overlay is already active.
            logAppUids();

            // The rest runs once per activation, so the wake lock, display listeners and settings
            // listener are not taken twice.
            if (overlayActive) {
                return;
            }

            wakeLock.acquire();
            sysUiApp.setCurrentApp(this);
            visibilityTracker.startSession(this);
            sysUiApp.onFlagChanged(this);

            // Both displays are updated before their listeners are registered.
            displayListener.updateDisplay();
            keyguardDisplayListener.updateDisplay();

            // A null handler means callbacks arrive on the looper of the calling thread.
            displayManager.registerDisplayListener(displayListener, /*handler=*/null);
            displayManager.registerDisplayListener(keyguardDisplayListener, /*handler=*/null);
            logTuningEvents();

            // if the setup is still active, check if it should be over
            SetupState setupState2 = this.setupState;
            if (setupState2.active) {
                // Setup stays active until the checker reports completion. Once it is false, later
                // activations skip the check and send no event.
                setupState2.active = !setupState2.checker.isSetupComplete();

                // dispatch if we are still setting up or not
                Event event = setupState2.eventFactory.createEvent("vrcore::sysui::UpdateSetupStateEvent");
                event.setValue("is_setup_active", Boolean.valueOf(setupState2.active));
                setupState2.eventFactory.getDispatcher().send(event);
            }

            visibilityTracker.showAppEnvWhenReady(new OverlayUpdateCallback(this));

            VrSettings settings = this.settingsManager;
            // The handle is kept so hideOverlay can unregister this listener.
            settingsHandle = settings.registerListener(settingsObserver,
                    VrSettingsProviderContract.createUri("com.google.vr.vrcore.settings_internal",
                            "string_settings", settings.context.getResources().getString(R.string.compatibility_ui_settings_key)));
            // Set last. Until it is true, hideOverlay returns early without undoing anything.
            overlayActive = true;
            return;
        }
        // Neither a VR app nor a pending dismissal: hide without fade.
        hide();
    }

    public static native String nativeDump(long dispatcherPtr, String prefix);

    public static native void nativeRegisterVisibilityCallback(
            long dispatcherPtr,
            CompatibilityUiOverlay$VisibilityCallback callback);

    public static native void nativeScaleDisplayView(float renderScale);

    @Override
    public final int getId() {
        return 102;
    }
}
