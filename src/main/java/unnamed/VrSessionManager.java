/*
 * Decides whether entering a VR app needs the headset-on (DON) preparation activity, schedules
 * delayed transitions with a screen fade, and routes short home-button presses. Every transition
 * funnels into `runTransition`, which either hands the pending intent to the DON activity or
 * stores it with its flags under `transitionLock` and posts `transitionRunnable` on the
 * main-thread handler. Home presses pass through an ordered chain of checks (device owner
 * restriction, keyguard, whitelist, queued transition, override intent, lock task mode, Endor,
 * dashboard), each of which can end handling early. `pendingDonError` is taken and cleared under
 * `pendingDonLock` on each DON attempt.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.ndk.base.DaydreamCompatibility;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.base.api.VrCoreUtils;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;
import com.google.vr.vrcore.daydream.DonPrepareActivity;
import com.google.vr.vrcore.daydream.MetaworldActivity;
import com.google.vr.vrcore.daydream.PairingActivity;
import com.google.vr.vrcore.daydream.PrepareActivity;

import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles and coordinates Daydream session lifecycle such as DON flow etc.
 */
public final class VrSessionManager {
    /**
     * One static policy shared by all instances; every pending intent this class builds goes
     * through it.
     */
    private static final SessionPolicy DEFAULT_POLICY = new DefaultSessionPolicy();

    private final VrThermalManager activityTracker;
    public final SessionPolicy sessionPolicy;
    public final ConnectionState screenController;
    public final VrSettings settings;
    public final VrCoreApplication context;
    private final KeyguardManager keyguardManager;
    public final Handler handler;
    private final HomeButtonFallback homeButtonFallback;
    private final PackageVersionChecker packageChecker;

    /**
     * Guards `pendingTransition` and `transitionFlags`; `handleHomeShortPress` reads
     * `pendingTransition` under it to ignore presses while a transition is queued.
     */
    public final Object transitionLock = new Object();

    public PendingVrIntent pendingTransition;
    public int transitionFlags;
    /**
     * A single instance, so `removeCallbacks` in `runTransition` can cancel an earlier queued run
     * before posting the new one.
     */
    private final Runnable transitionRunnable = new TransitionRunnable(this);

    public final Set listeners = new HashSet();

    public final Object stateLock = new Object();

    public final Object pendingDonLock = new Object();
    /**
     * Consumed by `startDonFlow`, which clears it under `pendingDonLock`, so each stored error
     * affects at most one DON attempt.
     */
    public DonError pendingDonError;

    public VrSessionManager(VrCoreApplication context1, VrSettings settings1) {
        VrThermalManager tracker = context1.activityTracker;
        SessionPolicy policy = DEFAULT_POLICY;
        // The controller implementation is fixed at construction by `DaydreamHelper.isBootVr` and
        // never replaced.
        ConnectionState controller = DaydreamHelper.isBootVr ? new VrScreenControllerLegacy(context1) : new BluetoothController(context1, settings1);
        this.context = context1;
        this.activityTracker = tracker;
        this.sessionPolicy = policy;
        this.screenController = controller;
        this.settings = settings1;
        // Bound to the main looper, so transition runnables and delays run on the main thread
        // whatever thread calls `runTransition`.
        this.handler = new Handler(Looper.getMainLooper());
        this.keyguardManager = (KeyguardManager) context1.getSystemService("keyguard");
        this.homeButtonFallback = new HomeButtonFallback(settings1, context1.lifecycleHelper);
        this.packageChecker = new PackageVersionChecker(context1.getApplicationContext());
    }

    /**
     * Opens the exit flow in `MetaworldActivity`; flag 1 sets the skip-DON bit in `runTransition`,
     * so no headset preparation is shown first.
     */
    public final void launchExitFlow(PendingIntent intent, String str) {
        Intent putExtra = new Intent(this.context.getApplicationContext(), MetaworldActivity.class).putExtra("ui_select", "exit_flow");
        if (intent != null) {
            putExtra.putExtra("android.intent.extra.METAWORLD_ON_VR_EXITED_EXTRA", intent);
        }
        // An empty text is treated like null and not attached.
        if (!(str == null || str.isEmpty())) {
            putExtra.putExtra("android.intent.extra.METAWORLD_ON_VR_EXITED_TEXT_EXTRA", str);
        }
        DaydreamApi.setupVrIntent(putExtra);
        startTransitionWith(new ComponentName(this.context, MetaworldActivity.class), PendingVrIntent.ofIntent(this.sessionPolicy.createPendingIntent(this.context.getApplicationContext(), putExtra, 1207959552)), 1);
    }

    /**
     * A null component falls back to a fixed deprecated compatibility level instead of a
     * per-component lookup.
     */
    private final DaydreamCompatibility resolveCompatibility(ComponentName componentName) {
        if (componentName != null) {
            return DaydreamHelper.getComponentDaydreamCompatibility(this.context, componentName);
        }
        return DaydreamCompatibility.fromDeprecated(3);
    }

    /**
     * Checks run in a fixed order and the first matching one ends handling, so reordering them
     * changes which rule wins. `activePid` is only logged and forwarded to the system UI service.
     */
    public final void handleHomeShortPress(int activePid) {
        Log.i("VrSessionManager", new StringBuilder(51).append("handleHomeShortPress() - activeVrAppPid=").append(activePid).toString());
        ComponentName currentComponent = this.activityTracker.getCurrentComponent();
        if (currentComponent == null || currentComponent.getPackageName() == null) {
            Log.i("VrSessionManager", "No active VR component.");
            return;
        }
        String str;
        LifecycleHelper lifecycleHelper = this.context.lifecycleHelper;
        Bundle restrictions = lifecycleHelper.restrictions;
        String homeButtonDisabledKey = lifecycleHelper.homeButtonDisabledKey;
        // The device owner restriction is checked before the keyguard, so it wins even on a locked
        // screen.
        if (restrictions.getBoolean(homeButtonDisabledKey, false)) {
            Log.i("VrSessionManager", "Short home press button disabled by DeviceOwner");
            return;
        }
        // A locked keyguard skips all remaining steps, because everything else sits in the else
        // branch.
        if (this.keyguardManager.isKeyguardLocked()) {
            Log.i("VrSessionManager", "Screen locked, ignoring Daydream button press");
        } else {
            VrSettings whitelistSettings = this.settings;
            String string = whitelistSettings.context.getResources().getString(2131755410);
            boolean inWhitelist = false;
            // The whitelist is one string split on runs of whitespace and matched
            // case-insensitively; for example, "a.b  c.d" matches package "C.D".
            for (String equalsIgnoreCase : whitelistSettings.backend.getString(string).split("\\s+")) {
                if (currentComponent.getPackageName().equalsIgnoreCase(equalsIgnoreCase)) {
                    inWhitelist = true;
                    break;
                }
            }
            if (inWhitelist) {
                Log.i("VrSessionManager", "Package is in Controller Home Button whitelist.");
                return;
            }
            // Only the presence of a queued transition is checked here; the lock is released
            // before any further handling.
            synchronized (this.transitionLock) {
                if (this.pendingTransition != null) {
                    Log.i("VrSessionManager", "There's already a transition pending, disregarding home button press.");
                    return;
                }
            }
            // Override intent from the flags, falling back to the device owner restrictions.
            HomeButtonFallback fallback = this.homeButtonFallback;
            VrSettings fallbackSettings = fallback.settings;
            String overrideKey = fallbackSettings.context.getResources().getString(2131755415);
            str = fallbackSettings.backend.getString(overrideKey);
            if (str == null) {
                LifecycleHelper fallbackHelper = fallback.lifecycleHelper;
                str = fallbackHelper.restrictions.getString(fallbackHelper.homeButtonOverrideKey);
            }
            // A found override is parsed as an intent URI and broadcast instead of the default
            // handling; a malformed URI is logged and handling falls through to the lock-task and
            // default steps.
            if (str != null) {
                try {
                    this.context.sendBroadcast(Intent.parseUri(str, 0));
                    return;
                } catch (URISyntaxException e) {
                    str = String.valueOf(e);
                    Log.e("VrSessionManager", new StringBuilder(String.valueOf(str).length() + 51).append("Failed to launch override intent. Got invalid uri: ").append(str).toString());
                }
            }
            ActivityManager activityManager = (ActivityManager) this.context.getSystemService("activity");
            // Handling continues unless an `ActivityManager` exists and reports lock task state 1,
            // which leads to the lock-task log at the end.
            if (activityManager == null || activityManager.getLockTaskModeState() != 1) {
                int i;
                // When Endor is installed it takes the press: it gets a broadcast if already in
                // front, otherwise its launch intent is started; with no launch intent, handling
                // falls through.
                if (this.packageChecker.isInstalled("com.google.android.vr.endor")) {
                    if (currentComponent.getPackageName().equals("com.google.android.vr.endor")) {
                        Log.i("VrSessionManager", "Short homebutton press broadcasting to Endor");
                        // Display mode 1 sends `LEFT_HAND_DOMINANT` true; any other mode sends
                        // false.
                        i = this.settings.getDisplayMode() == 1 ? 1 : 0;
                        Intent intent = new Intent();
                        intent.setAction("com.google.android.vr.endor.ENDOR_HOMEBUTTON_PRESS_ACTION");
                        intent.putExtra("LEFT_HAND_DOMINANT", i != 0);
                        this.context.sendBroadcast(intent);
                        return;
                    }
                    PackageManager packageManager = this.context.getPackageManager();
                    if (packageManager != null) {
                        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.google.android.vr.endor");
                        if (launchIntentForPackage != null) {
                            this.context.startActivity(launchIntentForPackage);
                            return;
                        }
                    }
                }
                VrSettings vrSettings = this.settings;
                // With Daydream supported and the package not blacklisted, the press goes to the
                // system UI service, unless a VrCore screen or the welcome activity is already in
                // front.
                if (vrSettings.isDaydreamSupported() && !vrSettings.getSettingsStore().contains("dashboard_package_blacklist", currentComponent.getPackageName())) {
                    // VrCore components other than the dashboard, boundary setup and system UI
                    // service stop here; those three still forward the press.
                    if (VrCoreUtils.isVrCoreComponent(currentComponent) && !Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME.equals(currentComponent) && !Consts.VR_BOUNDARY_SETUP_ACTIVITY_COMPONENT_NAME.equals(currentComponent)) {
                        if (!Consts.VR_SYSUI_SERVICE_COMPONENT_NAME.equals(currentComponent)) {
                            Log.i("VrSessionManager", "VR Core is already active.");
                            return;
                        }
                    }
                    if (DaydreamHelper.isWelcomeActivity(this.context, currentComponent)) {
                        Log.i("VrSessionManager", "VR Welcome is active.");
                        return;
                    }
                    Intent intent2 = new Intent("HOME_BUTTON_PRESSED");
                    intent2.setComponent(Consts.VR_SYSUI_SERVICE_COMPONENT_NAME);
                    intent2.putExtra("VR_APP_COMPONENT", currentComponent);
                    intent2.putExtra("VR_APP_PID", activePid);
                    this.context.startService(intent2);
                    return;
                }
                // Without dashboard handling, packages in the home whitelist count as VR Home,
                // except the Play Store activity, which still triggers the transition.
                boolean isVrHome = false;
                for (String equals : Consts.CONTROLLER_HOME_BUTTON_WHITELIST) {
                    if (currentComponent.getPackageName().equals(equals) && !"com.google.android.apps.vr.playstore.PlayStoreActivity".equals(currentComponent.getClassName())) {
                        isVrHome = true;
                        break;
                    }
                }
                if (isVrHome) {
                    Log.i("VrSessionManager", "VR Home is already active.");
                    return;
                } else if (VrCoreUtils.isVrCoreComponent(currentComponent)) {
                    Log.i("VrSessionManager", "VR Core is already active.");
                    return;
                } else {
                    // Flags 0 leave the skip-DON bit clear, so this transition may go through the
                    // DON flow first.
                    startTransition(getDaydreamPendingIntent());
                    return;
                }
            }
            Log.i("VrSessionManager", "Short home press button disabled by lock task mode.");
            return;
        }
    }

    /**
     * Either state counts as active; when it is, `runTransition` skips the DON flow and
     * `evaluateDaydreamState` declines it.
     */
    public final boolean isDaydreamActive() {
        return this.screenController.isConnected() || this.screenController.isReady();
    }

    /**
     * Returns whether DON should launch: false for VrCore components, an active Daydream, or the
     * launcher needing controller pairing; true when compatibility requires Daydream or the
     * current viewer params are a Daydream viewer.
     */
    public final DonDecision evaluateDaydreamState(ComponentName componentName, DaydreamCompatibility daydreamCompatibility) {
        if (VrCoreUtils.isVrCoreComponent(componentName)) {
            return new DonDecision(false);
        }
        if (isDaydreamActive()) {
            return new DonDecision(false);
        }
        VrCoreApplication vrCoreApplication = this.context;
        VrSettings vrSettings = this.settings;
        // When the launcher is the target, Bluetooth is on and pairing is needed under the prepare
        // flow, DON is declined.
        if (VrBuild.prepareFlowEnabled && componentName != null && DaydreamHelper.getLauncherComponent().equals(componentName)
                && BluetoothAdapter.getDefaultAdapter().isEnabled() && PairingActivity.isPairingNeeded(vrCoreApplication, vrSettings)) {
            return new DonDecision(false);
        }
        // A null compatibility is resolved from the component, falling back to the deprecated
        // default when the component is null too.
        if (daydreamCompatibility == null) {
            daydreamCompatibility = resolveCompatibility(componentName);
        }
        String valueOf = String.valueOf(daydreamCompatibility);
        new StringBuilder(String.valueOf(valueOf).length() + 24).append("Daydream compatibility: ").append(valueOf).toString();
        if (daydreamCompatibility.requiresDaydream()) {
            return new DonDecision(true);
        }
        CardboardDevice$DeviceParams deviceParams = this.settings.getDeviceParams();
        if (!DaydreamHelper.isDaydreamViewer(deviceParams)) {
            valueOf = String.valueOf(deviceParams);
            new StringBuilder(String.valueOf(valueOf).length() + 15).append("deviceParams = ").append(valueOf).toString();
            return new DonDecision(false);
        }
        return new DonDecision(true);
    }

    public final boolean isDaydreamComponentActive() {
        ComponentName currentComponent = this.activityTracker.getCurrentComponent();
        return DaydreamHelper.getLauncherComponent().equals(currentComponent);
    }

    public final boolean isScreenControllerActive() {
        return this.screenController.isReady();
    }

    /**
     * Public entry point that always marks the launch as not coming from headset insertion.
     */
    public final int startDon(ComponentName componentName, PendingVrIntent pendingVrIntent, DaydreamCompatibility daydreamCompatibility, int i) {
        return startDonFlow(componentName, pendingVrIntent, daydreamCompatibility, i, false);
    }

    /**
     * Returns 2 on error or a reported DON error, 1 when the preparation activity was started, and
     * 0 when no DON is needed; `runTransition` proceeds with its own transition only on 0.
     */
    final int startDonFlow(ComponentName componentName, PendingVrIntent pendingVrIntent, DaydreamCompatibility daydreamCompatibility, int launchType, boolean viaHeadsetInsertion) {
        if (componentName == null && pendingVrIntent == null) {
            Log.e("VrSessionManager", "Either a ComponentName or a PendingVrActivity is needed to start the DON flow.");
            return 2;
        }
        String componentString = String.valueOf(componentName);
        String pendingString = String.valueOf(pendingVrIntent);
        new StringBuilder(String.valueOf(componentString).length() + 52 + String.valueOf(pendingString).length()).append("Considering DON for componentName=").append(componentString).append(", pendingActivity=").append(pendingString).toString();
        DonError donError;
        // Take-and-clear under the lock, so a concurrent caller cannot report the same error
        // twice.
        synchronized (this.pendingDonLock) {
            donError = this.pendingDonError;
            this.pendingDonError = null;
        }
        if (donError != null) {
            // Only a non-retryable error for this same component is reported; any other pending
            // error is dropped and the flow continues.
            if (!donError.isRetryable() && donError.component.equals(componentName)) {
                String valueOf = String.valueOf(componentName);
                Log.w("VrSessionManager", new StringBuilder(String.valueOf(valueOf).length() + 23).append("Reporting DON error to ").append(valueOf).toString());
                return 2;
            }
            String valueOf = String.valueOf(donError);
            new StringBuilder(String.valueOf(valueOf).length() + 32).append("Pending DON error is irrelevant ").append(valueOf).toString();
        }
        if (daydreamCompatibility == null) {
            daydreamCompatibility = resolveCompatibility(componentName);
        }
        if (evaluateDaydreamState(componentName, daydreamCompatibility).shouldLaunch) {
            String valueOf = String.valueOf(componentName);
            String valueOf2 = String.valueOf(pendingVrIntent);
            new StringBuilder(String.valueOf(valueOf).length() + 41 + String.valueOf(valueOf2).length()).append("Launching DON flow for ").append(valueOf).append(", pendingActivity=").append(valueOf2).toString();
            Intent intent;
            // The prepare-flow build setting picks between the two preparation activities.
            if (VrBuild.prepareFlowEnabled) {
                intent = new Intent(this.context, PrepareActivity.class);
            } else {
                intent = new Intent(this.context, DonPrepareActivity.class);
            }
            intent.setFlags(268435456);
            // The target is carried as extras so the preparation activity can continue to it once
            // the headset is ready.
            if (pendingVrIntent != null) {
                PendingIntent pendingIntent = pendingVrIntent.intent;
                if (pendingIntent != null) {
                    intent.putExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT", pendingIntent);
                }
            }
            if (componentName != null) {
                intent.putExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA", componentName.flattenToString());
            }
            intent.putExtra("com.google.vr.vrcore.EXTRA_LAUNCH_TYPE", launchType);
            intent.putExtra("com.google.vr.vrcore.EXTRA_DAYDREAM_COMPATIBILITY_MODE", daydreamCompatibility.getSupportedHeadsets());
            intent.putExtra("com.google.vr.vrcore.EXTRA_LAUNCHED_VIA_HEADSET_INSERTION", viaHeadsetInsertion);
            this.context.startActivity(intent);
            return 1;
        }
        ConnectionState controller = this.screenController;
        // When no DON is needed but the controller is not connected and the target is Metaworld or
        // the launcher, the controller is set to state 2.
        if (controller != null && !controller.isConnected() && (Consts.METAWORLD_COMPONENT_NAME.equals(componentName) || DaydreamHelper.getLauncherComponent().equals(componentName))) {
            this.screenController.setState(2);
        }
        return 0;
    }

    /**
     * Built through `sessionPolicy` with the same flag value `launchVrIntent` uses for its created
     * VR intents.
     */
    public final PendingIntent getDaydreamPendingIntent() {
        Intent createHomeIntent = DaydreamHelper.createHomeIntent(this.context.getApplicationContext());
        return this.sessionPolicy.createPendingIntent(this.context.getApplicationContext(), createHomeIntent, 1073741824);
    }

    public final void dimScreen() {
        this.screenController.setDimLevel(1);
    }

    /**
     * Transition with no component and flags 0, so the DON flow may run.
     */
    public final void startTransition(PendingIntent pendingIntent) {
        startTransitionFor(null, pendingIntent, 0);
    }

    /**
     * A null pending intent stays null, so `runTransition` logs and aborts.
     */
    public final void startTransitionFor(ComponentName componentName, PendingIntent pendingIntent, int i) {
        startTransitionWith(componentName, pendingIntent != null ? PendingVrIntent.ofIntentWithDisplay(this.context, pendingIntent, componentName) : null, i);
    }

    /**
     * Supplies the default timing: a 650 ms fade and a further 150 ms before `transitionRunnable`
     * fires.
     */
    public final void startTransitionWith(ComponentName componentName, PendingVrIntent pendingVrIntent, int i) {
        runTransition(componentName, pendingVrIntent, i, 650, 150, null);
    }

    /**
     * Bit 1 of `i` skips the DON flow and bit 4 marks a headset-insertion launch. `j` is the fade
     * duration and `j2` the extra delay, both in milliseconds.
     */
    public final void runTransition(ComponentName componentName, PendingVrIntent pendingVrIntent, int i, long j, long j2, FadeParams fadeParams) {
        int i2 = i;
        Log.i("VrSessionManager", ".startTransition()");
        boolean skipDon = (i2 & 1) != 0;
        if (skipDon) {
            Log.i("VrSessionManager", "Skipping DON flow.");
        }
        if (pendingVrIntent == null) {
            Log.e("VrSessionManager", "Can't start transition: PendingIntent is null.");
            return;
        }
        // `startDonFlow` runs only when Daydream is inactive and skip is off; a result of 1 or 2
        // drops this transition, leaving the DON activity to carry the pending intent.
        if (isDaydreamActive() || skipDon || startDonFlow(componentName, pendingVrIntent, null, 2, (i2 & 4) != 0) == 0) {
            FadeParams fadeParams2;
            ControllerHost controllerHost = this.context.daydreamManager;
            if (controllerHost != null) {
                long elapsedRealtime;
                DaydreamManagerImpl daydreamManagerImpl = (DaydreamManagerImpl) controllerHost;
                daydreamManagerImpl.requestFade(2, j, -16777216);
                if (fadeParams != null) {
                    fadeParams2 = fadeParams;
                } else if (daydreamManagerImpl.isDaydreamDevice()) {
                    elapsedRealtime = (SystemClock.elapsedRealtime() + j) + 150;
                    fadeParams2 = new FadeParams(elapsedRealtime, 500, 350);
                } else {
                    fadeParams2 = null;
                }
                if (fadeParams2 != null) {
                    // Removing queued type-3 messages first leaves only the newest fade parameters
                    // pending.
                    daydreamManagerImpl.mainHandler.removeMessages(3);
                    Message.obtain(daydreamManagerImpl.mainHandler, 3, fadeParams2).sendToTarget();
                }
            } else {
                Log.w("VrSessionManager", "No Daydream manager registered. Can't apply fade effect.");
            }
            String valueOf;
            StringBuilder stringBuilder;
            synchronized (this.transitionLock) {
                valueOf = String.valueOf(componentName);
                stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 24);
                stringBuilder.append("Starting transition to: ");
                stringBuilder.append(valueOf);
                // The newest transition replaces any queued one, and its earlier callback is
                // removed; with the defaults, it runs after 650 + 150 = 800 ms, and `Math.max`
                // turns a negative total into an immediate post.
                this.pendingTransition = pendingVrIntent;
                this.transitionFlags = i2;
                this.handler.removeCallbacks(this.transitionRunnable);
                Handler handler = this.handler;
                long j3 = (j + j2);
                handler.postDelayed(this.transitionRunnable, Math.max(0L, j3));
            }
        }
    }

    /**
     * A component without a pending intent gets a VR intent created for it; with no pending intent
     * and no component, it returns false and nothing starts.
     */
    public final boolean launchVrIntent(ComponentName componentName, PendingIntent pendingIntent, int i) {
        if (componentName != null && pendingIntent == null) {
            startTransitionFor(componentName, this.sessionPolicy.createPendingIntent(this.context.getApplicationContext(), DaydreamApi.createVrIntent(componentName), 1073741824), i);
        } else if (pendingIntent == null) {
            return false;
        } else {
            startTransitionFor(componentName, pendingIntent, i);
        }
        return true;
    }

    /**
     * Returns false without starting anything if the launcher is already in front or no pending
     * intent could be built.
     */
    public final boolean launchDaydreamHome(int i) {
        if (isDaydreamComponentActive()) {
            return false;
        }
        ComponentName launcherComponent = DaydreamHelper.getLauncherComponent();
        PendingIntent daydreamPendingIntent = getDaydreamPendingIntent();
        if (daydreamPendingIntent == null) {
            return false;
        }
        startTransitionFor(launcherComponent, daydreamPendingIntent, i);
        return true;
    }
}
