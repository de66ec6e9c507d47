/*
 * Gates the launch of a headset app behind an ordered chain of readiness checks. At the first
 * check that fails it shows a dialog fragment or starts a helper activity, and when every check
 * passes it starts the transition activity. runPreflightChecks holds the chain and runs from
 * onCreate and from each onResume, except the onResume right after a failing onCreate. Each pass
 * begins by removing old dialogs into a fresh fragmentTransaction, which later steps commit.
 * Helper activities report back through onActivityResult and set fields such as
 * bluetoothEnabledResult, otaErrorSkippable and the static lastPairTimeMillis, which the next pass
 * reads. onNewIntent resets the per-intent guards and the timer so a new launch starts over.
 */
package com.google.vr.vrcore.daydream;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.api.VrCoreNotAvailableException;
import com.google.vr.vrcore.base.api.VrCoreUtils;
import com.google.vr.vrcore.transition.TransitionViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.CompatUtils;
import com.google.common.logging.nano.ControllerEvent;
import com.google.common.logging.nano.DonStep;
import unnamed.FirmwareVersions;
import unnamed.VrDeviceService;
import unnamed.GConfig;
import unnamed.FeatureFlags;
import unnamed.DaydreamHomeUtils;
import unnamed.DaydreamPermissions;
import unnamed.OtaPromptDialog;
import unnamed.VrHomeInstallDialog;
import unnamed.DaydreamSetupDialog;
import unnamed.GenericMessageDialog;
import unnamed.QrScanDialog;
import unnamed.RetryDialog;
import unnamed.InputMethodDialog;
import unnamed.TroubleshootDialog;
import unnamed.SystemUpdateDialog;
import unnamed.VrCoreUpdateDialog;
import unnamed.AppInfoClient;
import unnamed.SpecialPermissions;
import unnamed.SettingsStore;
import unnamed.ImmersiveActivity;
import unnamed.TitleSurfaceView;
import unnamed.VolumeController;
import unnamed.ViewIds;
import unnamed.StringIds;

/**
 * Activity responsible for checking if VR requirements are met to launch an HMD application.
 */
public class DonPrepareActivity extends ImmersiveActivity {
    public static final String TAG = DonPrepareActivity.class.getSimpleName();
    /**
     * Keeps any adapter already assigned, otherwise the default adapter from onCreate; the
     * Bluetooth prompt and both bonding checks read it.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Set only when the Bluetooth enable activity (request 4004) returns RESULT_OK, so Bluetooth
     * is turned off after a session only if this flow turned it on.
     */
    private boolean bluetoothEnabledResult = false;
    /**
     * Taken from the application's componentRegistry in onCreate; receives event 7250 when timing
     * starts, 7251 on success and 7252 for each logged step.
     */
    public AppInfoClient eventLogger;
    /**
     * App settings that supply every check toggle and the string-keyed flag maps read during the
     * checks.
     */
    private GConfig featureFlags;
    /**
     * Source of the on-close target and pending intent extras; onNewIntent replaces it, and the
     * next onResume checks against the new value.
     */
    private Intent launchIntent;
    /**
     * Base for the durations in createDonEvent; reset by startDonTimer on create and on each new
     * intent.
     */
    private long donStartTimeMillis;

    /**
     * Created by removeDonFragments at the start of each pass. It is committed either by
     * DialogFragment.show, which adds the dialog and commits the transaction it is given, or
     * explicitly before another activity starts. Each pass stops after the first commit, because a
     * transaction can be committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Tags of every dialog this activity shows; removeDonFragments removes only fragments found
     * under these tags, so a dialog with a tag not listed here would survive a new pass.
     */
    private List fragmentTags;

    private VrCoreUpdateDialog updateVrcoreDialog;

    private DaydreamSetupDialog daydreamSetupDialog;

    /**
     * Shown at most once per activity instance, guarded by incompatibleHeadsetShown.
     */
    private RetryDialog incompatibleHeadsetDialog;

    private InputMethodDialog keyboardInstallDialog;

    private SystemUpdateDialog systemUpdateDialog;

    private TroubleshootDialog rationaleDialog;

    private QrScanDialog incompatibleAppDialog;

    private VrHomeInstallDialog daydreamInstallDialog;

    /**
     * Given the stored device identity as its "mac" argument.
     */
    private OtaPromptDialog controllerOtaDialog;

    /**
     * Reused for the not-ready-phone message, with the title and message passed as resource ids in
     * its arguments.
     */
    private GenericMessageDialog helpCenterDialog;

    /**
     * When true, the keyboard install check is passed over even if its flag is enabled.
     */
    public boolean skipKeyboardCheck;
    /**
     * Created on the first qualifying two-finger touch and added to donContainer filling it; its
     * renderer is released in onDestroy.
     */
    private TitleSurfaceView vrView;
    private boolean vrViewShown = false;

    /**
     * Stops a second transition activity from starting while one is still out; cleared when
     * request 1001 returns.
     */
    private boolean transitionPending = false;

    /**
     * Once set, it is never cleared in this class, so later passes in the same instance skip the
     * headset check.
     */
    private boolean incompatibleHeadsetShown;
    /**
     * Limits the system update dialog to one showing per activity instance.
     */
    private boolean systemUpdateChecked;
    /**
     * Read by the firmware step: when true, an outdated controller firmware no longer stops the
     * flow.
     */
    private boolean otaErrorSkippable;

    /**
     * Set when the pass in onCreate fails, so the onResume that follows at once does not run a
     * second pass and reshow the dialog just shown.
     */
    private boolean skipNextCheck;
    /**
     * Built before the first pass because the install check calls play on its settings; released
     * in onDestroy.
     */
    private VolumeController metricsReporter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.launchIntent = getIntent();
        String launchIntentString = String.valueOf(launchIntent);
        new StringBuilder(launchIntentString.length() + 21).append("Created with Intent: ").append(launchIntentString);

        // The order of the tags does not matter, because removeDonFragments looks up each one on
        // its own.
        this.fragmentTags = new ArrayList();
        this.fragmentTags.add("UpdateVrcoreFragment");
        this.fragmentTags.add("DaydreamSetupFragment");
        this.fragmentTags.add("DaydreamInstallFragment");
        this.fragmentTags.add("KeyboardInstallFragment");
        this.fragmentTags.add("RationaleDialogFragment");
        this.fragmentTags.add("HelpCenterErrorDialogFragment");
        this.fragmentTags.add("ControllerOtaFragment");
        this.fragmentTags.add("IncompatibleAppFragment");
        this.fragmentTags.add("IncompatibleHeadsetFragment");
        this.fragmentTags.add("SystemUpdateCheckFragment");
        // Each of these keeps a value already assigned and fills in a default only when the field
        // is null.
        this.bluetoothAdapter = this.bluetoothAdapter != null ? this.bluetoothAdapter : BluetoothAdapter
                .getDefaultAdapter();
        this.vrCoreSettings = this.vrCoreSettings != null ? this.vrCoreSettings : new SettingsStore(this);
        this.vrCoreApplication = this.vrCoreApplication != null ? this.vrCoreApplication :
                VrCoreApplication.fromActivity(this);
        // eventLogger must be set before startDonTimer, which logs through it.
        this.eventLogger = this.vrCoreApplication.componentRegistry;
        this.daydreamManager = this.vrCoreApplication.daydreamManager;
        startDonTimer();
        // featureFlags must be set before logDisabledChecks and runPreflightChecks, which both
        // read it.
        this.featureFlags = this.vrCoreApplication.getAppSettings();

        logDisabledChecks();

        metricsReporter = new VolumeController(getApplicationContext());

        // Checks did not pass right away: show the layout and skip the check in the next onResume.
        if (!runPreflightChecks()) {
            skipNextCheck = true;
            // The layout is set only when the first pass fails; a passing pass has already
            // finished the activity or started the transition.
            setContentView(StringIds.donLayout);
            setRequestedOrientation(4);
        }
    }

    /**
     * Loads the native library unless running under Robolectric.
     */
    static {
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            System.loadLibrary("vrcore_native");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // vrView exists only if the overlay was ever opened.
        if (this.vrView != null) {
            this.vrView.renderer.release();
            this.vrView = null;
        }
        this.metricsReporter.settings.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String launchIntentString = String.valueOf(this.launchIntent);
        new StringBuilder(launchIntentString.length() + 22).append("Resuming with intent: ").append(launchIntentString);

        // Hides the overlay before the checks rerun, so their dialogs are not covered.
        if (this.vrViewShown) {
            this.vrView.setVisibility(View.GONE);
            this.vrViewShown = false;
        }

        if (skipNextCheck) {
            skipNextCheck = false;
        } else {
            runPreflightChecks();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String intentString = String.valueOf(intent);
        new StringBuilder(intentString.length() + 15).append("Got new intent ").append(intentString);

        // Only the intent is stored here; the checks run in the onResume that follows.
        this.launchIntent = intent;

        // A new intent restarts the flow, so the Bluetooth prompt and pairing may be shown again
        // and timing starts over. onResume follows onNewIntent, so the checks run there with the
        // new intent.
        this.bluetoothEnableRequested = false;
        this.pairingRequested = false;
        this.bluetoothEnabledResult = false;
        startDonTimer();

        logDisabledChecks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 is the transition activity. Clearing transitionPending allows a later
        // transition to start.
        if (requestCode == 1001) {
            this.transitionPending = false;
            if (resultCode == RESULT_OK) {
                // Finishes with RESULT_OK and notifies the device service before the follow-up
                // activity below is started.
                finishWithResult(this, RESULT_OK);
                // Bluetooth is switched off again only if this flow enabled it (request 4004
                // returned OK) and the disable_bluetooth_after_vr_session flag is true.
                if (bluetoothEnabledResult && ((Boolean) featureFlags.booleanFlags
                        .get("disable_bluetooth_after_vr_session").get()).booleanValue()) {
                    ((DaydreamManagerImpl) this.daydreamManager).transitionManager.donStateMachine.requestBluetoothDisable();
                }

                // True only when the on-close extra is present, non-null, parses as a component
                // and equals the home app's player activity. An absent extra, a null extra or an
                // unparsable one all go to the calibration path.
                boolean onCloseTargetIsVrHome;
                if (!this.launchIntent.hasExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA")) {
                    onCloseTargetIsVrHome = false;
                } else {
                    String stringExtra = this.launchIntent.getStringExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA");
                    if (stringExtra == null) {
                        onCloseTargetIsVrHome = false;
                    } else {
                        ComponentName unflattenFromString = ComponentName.unflattenFromString(stringExtra);
                        if (unflattenFromString == null) {
                            onCloseTargetIsVrHome = false;
                        } else {
                            onCloseTargetIsVrHome = new ComponentName("com.google.android.vr.home",
                                    "com.unity3d.player.UnityPlayerActivity").equals(unflattenFromString);
                        }
                    }
                }
                if (onCloseTargetIsVrHome) {
                    // Starts the main activity of the on-close target directly, with no
                    // calibration step.
                    startActivity(Intent.makeMainActivity(ComponentName.unflattenFromString(this.launchIntent
                            .getStringExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA"))));
                } else {
                    // Any other target goes through MetaworldActivity with ui_select
                    // "calibration", passing on whichever of the two extras the launch intent
                    // carried.
                    Intent putExtra = new Intent(this, MetaworldActivity.class)
                            .putExtra("ui_select", "calibration");
                    if (this.launchIntent.hasExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA")) {
                        putExtra.putExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA", this.launchIntent
                                .getStringExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA"));
                    }
                    if (this.launchIntent.hasExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT")) {
                        putExtra.putExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT", (PendingIntent) this
                                .launchIntent.getParcelableExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT"));
                    }
                    // With neither extra present, the launcher is supplied both as the pending
                    // intent and as the on-close target.
                    if (!this.launchIntent.hasExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT")
                            && !this.launchIntent
                            .hasExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA")) {
                        // FLAG_ONE_SHOT makes this launcher PendingIntent usable only once.
                        putExtra.putExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT", PendingIntent.getActivity(
                                this, 0, DaydreamHomeUtils
                                        .createVrLauncherIntent(this.vrCoreApplication.getApplicationContext()),
                                PendingIntent.FLAG_ONE_SHOT));
                        putExtra.putExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA",
                                "com.google.vr.app.Launcher.Launcher");
                    }
                    startActivity(putExtra);
                }
            } else {
                // Any result other than OK from the transition ends the flow as cancelled.
                finishWithResult(this, RESULT_CANCELED);
            }
        } else if (requestCode == 2002 && resultCode == RESULT_OK) {
            // Stored in a static field, so it outlives this instance; the OTA step compares
            // against it to decide whether to skip the rationale dialog.
            lastPairTimeMillis = SystemClock.elapsedRealtime();
        } else if (requestCode == 5005) {
            // A successful request 5005 while no viewer matching isDaydreamViewer is attached
            // finishes with OK and fires the caller's pending intent without running the remaining
            // checks.
            if (resultCode == RESULT_OK && !isDaydreamViewerConnected()) {
                Log.i(TAG, "Cardboard viewer successfully paired, skipping DON for Cardboard app.");
                sendPendingIntent();
            }
        } else if (requestCode == 4004 && resultCode == RESULT_OK) {
            this.bluetoothEnabledResult = true;
        } else if (requestCode == 3003 && resultCode == RESULT_OK) {
            // A missing result intent, missing extras or a false OtaErrorSkippable all reset the
            // flag to false.
            if (data == null || data.getExtras() == null || !data.getExtras().getBoolean("OtaErrorSkippable")) {
                this.otaErrorSkippable = false;
            } else {
                this.otaErrorSkippable = true;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reads the current configuration orientation; the overlay opens only when it equals 2
        // (Configuration.ORIENTATION_LANDSCAPE).
        int requestedOrientation = getResources().getConfiguration().orientation;
        // With the overlay flag off, or with fewer than two pointers, any touch closes an open
        // overlay and reruns the checks. With two or more pointers in landscape and the overlay
        // closed, the overlay opens. A two-finger touch while the overlay is open changes nothing.
        if (!FeatureFlags.twoFingerOverlayEnabled || event.getPointerCount() < 2) {
            if (this.vrViewShown) {
                this.vrView.setVisibility(View.GONE);
                this.vrViewShown = false;
                runPreflightChecks();
            }
        } else if (!this.vrViewShown && requestedOrientation == 2) {
            if (this.vrView == null) {
                this.vrView = new TitleSurfaceView(this, getResources().getString(StringIds.overlayTitle),
                        getResources().getString(StringIds.overlayMessage));
                ((LinearLayout) findViewById(ViewIds.donContainer)).addView(this.vrView,
                        new ViewGroup.LayoutParams(-1, -1));
            }
            // Removes the open dialogs and commits at once, so the overlay is not covered; the
            // next pass starts its own transaction.
            removeDonFragments();
            this.fragmentTransaction.commit();
            this.vrView.setVisibility(View.VISIBLE);
            this.vrView.requestRender();
            this.vrViewShown = true;
        }
        return super.onTouchEvent(event);
    }

    public static void disableTouchModal(Dialog dialog) {
        // Passes the same value as flag and mask, so only that one window flag is set and all
        // others are left unchanged.
        dialog.getWindow().setFlags(32, 32);
    }

    private final void removeDonFragments() {
        // The transaction is only begun here; the caller must commit it or show a dialog into it
        // for the removals to apply.
        this.fragmentTransaction = getFragmentManager().beginTransaction();
        Iterator it = this.fragmentTags.iterator();
        while (it.hasNext()) {
            DialogFragment dialogFragment = (DialogFragment) getFragmentManager()
                    .findFragmentByTag((String) it.next());
            // Tags with no live fragment are skipped.
            if (dialogFragment != null) {
                this.fragmentTransaction.remove(dialogFragment);
            }
        }
    }

    /**
     * Runs the checks in a fixed order, and only the first failure acts. Returns true when the
     * pass finished the activity or started the transition. Returns false when it left a dialog
     * shown or started a helper activity whose result will lead to another pass.
     */
    public final boolean runPreflightChecks() {
        // Each branch below ends by committing this transaction, either through a dialog's show or
        // through an explicit commit.
        removeDonFragments();
        if (!this.vrCoreSettings.shouldSkipDon()) {
            ComponentName targetComponent = getTargetComponent();
            // A target listed here skips every check; a null target never matches because
            // equals(null) is false.
            ComponentName[] componentNameArr = autoSucceedComponents;
            int length = componentNameArr.length;
            for (int i = 0; i < length; i++) {
                if (componentNameArr[i].equals(targetComponent)) {
                    String targetComponentString = String.valueOf(targetComponent);
                    Log.i(TAG, new StringBuilder(targetComponentString.length() + 45).append("Auto-succeeding DON for whitelisted Activity ").append(targetComponentString)
                            .toString());
                    sendPendingIntent();
                    return true;
                }
            }
            boolean isNetworkConnected;
            long intValue;
            // Used as a boolean: 0 stops the chain at the step that set it, any other value lets
            // the next step run.
            int continueFlag;
            // The phone check runs first; when it fails, only the generic message dialog is shown.
            if (this.featureFlags.isDdrCheckEnabled() && !DaydreamHomeUtils.isDaydreamPhone(this)) {
                logDonStep(183);
                int titleId = StringIds.notDaydreamReadyTitle;
                int messageId = StringIds.notDaydreamReadyMessage;
                GenericMessageDialog genericMessageDialog = new GenericMessageDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("titleId", titleId);
                bundle.putInt("messageId", messageId);
                genericMessageDialog.setArguments(bundle);
                this.helpCenterDialog = genericMessageDialog;
                this.helpCenterDialog.show(this.fragmentTransaction, "HelpCenterErrorDialogFragment");
                continueFlag = 0;
            } else {
                // The update prompt needs a connection and an installed version code below
                // force_upgrade_app_version. For example, with the flag at 180, code 175 online
                // shows the update dialog, while being offline shows nothing. getVrCoreVersion
                // returns -1 when the service is unavailable, which is below any non-negative
                // threshold.
                if (isNetworkConnected()) {
                    intValue = ((Long) this.featureFlags.longFlags.get("force_upgrade_app_version")
                            .get()).intValue();
                    isNetworkConnected = (((long) getVrCoreVersion()) >= intValue) ? false : true;
                } else {
                    isNetworkConnected = false;
                }
                if (isNetworkConnected) {
                    logDonStep(188);
                    this.updateVrcoreDialog = new VrCoreUpdateDialog();
                    this.updateVrcoreDialog.show(this.fragmentTransaction, "UpdateVrcoreFragment");
                    continueFlag = 0;
                } else {
                    continueFlag = 1;
                }
            }
            if (continueFlag != 0) {
                if (this.featureFlags.isTargetActivityCheckEnabled()) {
                    ComponentName compatibilityTarget = getTargetComponent();
                    boolean isCompatible;
                    // A compatibility value of 0 fails this check; a null target, or any non-zero
                    // value, passes it.
                    if (compatibilityTarget == null || DaydreamHomeUtils
                            .getComponentDaydreamCompatibility(this.vrCoreApplication, compatibilityTarget) != 0) {
                        isCompatible = true;
                    } else {
                        String compatibilityTargetString = String.valueOf(compatibilityTarget);
                        Log.w(TAG, new StringBuilder(compatibilityTargetString.length() + 55).append("Failing don flow because activity isn't dd compatible: ").append(compatibilityTargetString)
                                .toString());
                        isCompatible = false;
                    }
                    if (isCompatible) {
                        continueFlag = 1;
                    } else {
                        logDonStep(190);
                        this.incompatibleAppDialog = new QrScanDialog();
                        this.incompatibleAppDialog.show(this.fragmentTransaction, "IncompatibleAppFragment");
                        continueFlag = 0;
                    }
                } else {
                    continueFlag = 1;
                }
                if (continueFlag != 0) {
                    // Shown once per instance when the device fingerprint matches; on the next
                    // pass systemUpdateChecked lets the chain continue.
                    if (!this.systemUpdateChecked && this.featureFlags.matchesSystemUpdateFingerprint()) {
                        this.systemUpdateChecked = true;
                        logDonStep(191);
                        this.systemUpdateDialog = new SystemUpdateDialog();
                        this.systemUpdateDialog.show(this.fragmentTransaction, "SystemUpdateCheckFragment");
                        continueFlag = 0;
                    } else {
                        continueFlag = 1;
                    }
                    if (continueFlag != 0) {
                        // Install, setup and keyboard are tested in that order, and only the first
                        // failing one shows its dialog. The keyboard prompt also needs a
                        // connection, so offline it is passed over.
                        if (this.featureFlags.isIthacaInstalledCheckEnabled() && !DaydreamHomeUtils.isVrHomeInstalled(this)) {
                            logDonStep(180);
                            this.daydreamInstallDialog = new VrHomeInstallDialog();
                            this.daydreamInstallDialog.show(this.fragmentTransaction, "DaydreamInstallFragment");
                            this.metricsReporter.settings.play(CompatUtils.daydreamInstallId);
                            continueFlag = 0;
                        } else if (this.featureFlags.isIthacaSetupCheckEnabled() && !this.vrCoreSettings.isSetupComplete()) {
                            logDonStep(182);
                            this.daydreamSetupDialog = new DaydreamSetupDialog();
                            this.daydreamSetupDialog.show(this.fragmentTransaction, "DaydreamSetupFragment");
                            continueFlag = 0;
                        } else if (!this.skipKeyboardCheck && this.featureFlags.isVrKeyboardInstalledCheckEnabled()
                                && DaydreamHomeUtils.findVrKeyboard(this) == null
                                && isNetworkConnected()) {
                            logDonStep(189);
                            this.keyboardInstallDialog = new InputMethodDialog();
                            this.keyboardInstallDialog.show(this.fragmentTransaction, "KeyboardInstallFragment");
                            continueFlag = 0;
                        } else {
                            continueFlag = 1;
                        }
                    }
                }
            }
            // The failing dialog was already committed by its show call.
            if (continueFlag == 0) {
                Log.w(TAG, "Preflight checks failed (pre-BT).");
                return false;
            } else if (this.launchIntent != null
                    && "com.google.vr.vrcore.ACTION_SETUP_CHECKS_ONLY".equals(this.launchIntent.getAction())) {
                // A setup-only launch ends here: the transaction is committed and the activity
                // finishes, without the Bluetooth, permission, controller or headset steps.
                commitAndLaunchTransition(false);
                return true;
            } else {
                // The enable prompt runs at most once per intent. Its result (request 4004) leads
                // to onResume and a new pass, which moves on even if the user declined. The commit
                // is needed here because no dialog was shown to commit the removals.
                if (this.featureFlags.isAutoEnableBluetooth() && !this.bluetoothEnableRequested && !this.bluetoothAdapter.isEnabled()) {
                    logDonStep(177);
                    this.bluetoothEnableRequested = true;
                    this.fragmentTransaction.commit();
                    startActivityForResult(new Intent(this, InitBluetoothActivity.class), 4004);
                    return false;
                } else {
                    if (this.featureFlags.isTroubleshootingCheckEnabled()) {
                        // Both permission helpers must report zero missing permissions; any
                        // missing one shows the troubleshooting dialog.
                        if (SpecialPermissions.countMissingPermissions(this) == 0 && DaydreamPermissions.countMissingPermissions(this) == 0) {
                            continueFlag = 1;
                        } else {
                            continueFlag = 0;
                        }
                    } else {
                        continueFlag = 1;
                    }
                    if (continueFlag == 0) {
                        logDonStep(186);
                        this.rationaleDialog = new TroubleshootDialog();
                        this.rationaleDialog.show(this.fragmentTransaction, "RationaleDialogFragment");
                    } else {
                        continueFlag = 1;
                    }
                    boolean launchTransition = false;
                    if (continueFlag != 0) {
                        // Pairing is started only when no device string is stored and no bonded
                        // device matches the saved identity, and at most once per intent, as the
                        // Bluetooth prompt, so a pairing the user leaves is not started again.
                        if (!this.pairingRequested && !hasStoredDevice() && this.featureFlags.isControllerPairedCheckEnabled() && !isControllerBonded() ) {
                            this.pairingRequested = true;
                            Intent intent = new Intent(this, PairingActivity.class);
                            intent.setAction("com.google.intent.action.vr.controller.PAIR_DON");
                            // Committed before the pairing activity starts so the old dialogs are
                            // removed; a successful pair stores lastPairTimeMillis through request
                            // 2002.
                            this.fragmentTransaction.commit();
                            startActivityForResult(intent, 2002);
                            continueFlag = 0;
                        } else {
                            continueFlag = 1;
                        }
                        if (continueFlag != 0) {
                            // The flow goes on when a device string is stored, when the last OTA
                            // error was skippable, or when the firmware is up to date. It stops for
                            // an OTA only when all three fail.
                            if (hasStoredDevice() || this.otaErrorSkippable || isFirmwareUpToDate(this.vrCoreSettings, getApplicationContext(), this.vrCoreApplication)) {
                                continueFlag = 1;
                            } else {
                                continueFlag = 0;
                            }
                            if (continueFlag == 0) {
                                // If the last successful pairing was within 15000 ms, the OTA
                                // activity starts directly with the mac and pair time. For
                                // example, a pairing 5000 ms ago skips the rationale, while 20000
                                // ms ago shows it. With no pairing in this process the field is 0,
                                // so the elapsed time is time since boot.
                                long elapsedRealtime = SystemClock.elapsedRealtime() - lastPairTimeMillis;
                                String deviceIdentity = this.vrCoreSettings.getDeviceIdentity();
                                if (elapsedRealtime > 15000) {
                                    String deviceIdentityString = String.valueOf(deviceIdentity);
                                    new StringBuilder(deviceIdentityString.length() + 81).append("Launching OTA Rationale dialog w/ MAC: ").append(deviceIdentityString)
                                            .append(" timeSincePairMillis: ").append(elapsedRealtime);
                                    Bundle otaPromptArgs = new Bundle();
                                    otaPromptArgs.putString("mac", deviceIdentity);
                                    this.controllerOtaDialog = new OtaPromptDialog();
                                    this.controllerOtaDialog.setArguments(otaPromptArgs);
                                    this.controllerOtaDialog.show(this.fragmentTransaction, "ControllerOtaFragment");
                                } else {
                                    String deviceIdentityString = String.valueOf(deviceIdentity);
                                    new StringBuilder(deviceIdentityString.length() + 83).append("Launching OTA skipping rationale w/ MAC: ").append(deviceIdentityString)
                                            .append(" timeSincePairMillis: ").append(elapsedRealtime);
                                    Intent otaIntent = new Intent(this, OtaActivity.class);
                                    otaIntent.putExtra("mac", deviceIdentity);
                                    otaIntent.putExtra("pairTimeMillis", lastPairTimeMillis);
                                    this.fragmentTransaction.commit();
                                    // Request 3003 returns the OtaErrorSkippable extra that
                                    // decides whether the next pass can continue despite old
                                    // firmware.
                                    startActivityForResult(otaIntent, 3003);
                                }
                                continueFlag = 0;
                            } else {
                                continueFlag = 1;
                            }
                            if (continueFlag != 0) {
                                // A compatibility value of 2 needs the matching viewer; any other
                                // value or a null target passes. The dialog is shown only once per
                                // instance.
                                if (!this.incompatibleHeadsetShown && this.featureFlags.isIncompatibleHeadsetCheckEnabled()) {
                                    ComponentName headsetTarget = getTargetComponent();
                                    boolean daydreamViewerNotRequired = headsetTarget == null || (DaydreamHomeUtils
                                            .getComponentDaydreamCompatibility(this.vrCoreApplication, headsetTarget) != 2);
                                    if (daydreamViewerNotRequired) {
                                        continueFlag = 1;
                                    } else if (isDaydreamViewerConnected()) {
                                        continueFlag = 1;
                                    } else {
                                        logDonStep(184);
                                        this.incompatibleHeadsetShown = true;
                                        this.incompatibleHeadsetDialog = new RetryDialog();
                                        this.incompatibleHeadsetDialog.show(this.fragmentTransaction,
                                                "IncompatibleHeadsetFragment");
                                        continueFlag = 0;
                                    }
                                } else {
                                    continueFlag = 1;
                                }
                                if (continueFlag != 0) {
                                    launchTransition = true;
                                }
                            }
                        }
                    }
                    if (launchTransition) {
                        // All checks passed: commits the removals and starts the transition unless
                        // one is already pending.
                        commitAndLaunchTransition(true);
                    } else {
                        Log.w(TAG, "Preflight checks failed (post-BT).");
                    }
                    return launchTransition;
                }
            }
        }
        // Reached only when shouldSkipDon is true.
        Log.w(TAG, "Finishing because Skip DON is on.");
        sendPendingIntent();
        return true;
    }

    private final void sendPendingIntent() {
        // Finishes and notifies before firing the intent, so the device service is told of success
        // even when sending fails.
        finishWithResult(this, RESULT_OK);
        if (this.launchIntent.hasExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT")) {
            PendingIntent pendingIntent = (PendingIntent) this.launchIntent
                    .getParcelableExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT");
            // A failed send is only logged; the activity has already finished with RESULT_OK.
            try {
                pendingIntent.send();
            } catch (Exception e) {
                String pendingIntentString = String.valueOf(pendingIntent);
                Log.e(TAG, new StringBuilder(pendingIntentString.length() + 30).append("Error launching PendingIntent:").append(pendingIntentString)
                        .toString(), e);
            }
        }
    }

    private final void commitAndLaunchTransition(boolean startTransition) {
        // Commits first in both cases so the dialog removals apply before the activity leaves.
        this.fragmentTransaction.commit();
        if (startTransition) {
            // A transition already in flight is not started again; only request 1001 clears the
            // guard.
            if (!this.transitionPending) {
                this.transitionPending = true;
                startActivityForResult(new Intent(this, TransitionViewActivity.class), 1001);
            }
        } else {
            finish();
        }
    }

    /**
     * True when every controller the configuration names (one P6 controller without a
     * configuration) has a stored address that the adapter holds bonded.
     */
    public static boolean areControllersBonded(unnamed.VrSettings settings,
            com.google.vr.vrcore.tracking.api.TrackingConfiguration config, BluetoothAdapter adapter) {
        // No adapter means nothing can be bonded.
        if (adapter == null) {
            return false;
        }
        java.util.Map<String, Integer> counts = config != null ? config.getDriverCounts() : null;
        if (counts == null) {
            // Without per-driver counts, one DRIVER_P6 controller is required.
            counts = java.util.Collections.singletonMap("DRIVER_P6", 1);
        }
        // Bonded addresses are gathered into a set so each stored address is checked against it in
        // constant time.
        Set<String> bonded = new java.util.HashSet<>();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            bonded.add(device.getAddress());
        }
        for (java.util.Map.Entry<String, Integer> driver : counts.entrySet()) {
            String[] addresses = settings.getStringList(driver.getKey());
            // Each driver needs at least as many stored addresses as its count, and every stored
            // address, including extras, must be bonded. For example, count 1 with stored ["A"]
            // and bonded {A, B} passes, while stored [] or ["A", "C"] fails.
            if (addresses == null || addresses.length < driver.getValue()) {
                return false;
            }
            for (String address : addresses) {
                if (!bonded.contains(address)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isControllerBonded() {
        Set bondedDevices = bluetoothAdapter.getBondedDevices();
        String deviceIdentity = this.vrCoreSettings.getDeviceIdentity();
        // With no stored identity, no bonded device can match, so pairing is treated as needed.
        if (deviceIdentity != null) {
            Iterator it = bondedDevices.iterator();
            while (it.hasNext()) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) it.next();
                if (bluetoothDevice != null && deviceIdentity.equals(bluetoothDevice.getAddress())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the component named by the on-close activity extra, or null if there is none.
     */
    private final ComponentName getTargetComponent() {
        if (this.launchIntent.hasExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA")) {
            // Returns null too when the extra cannot be parsed as a flattened component name.
            return ComponentName
                    .unflattenFromString(this.launchIntent.getStringExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA"));
        }
        return null;
    }

    /**
     * The DaydreamManager is notified before the result is set and the activity finishes. Only
     * RESULT_OK counts as success.
     */
    public static void finishWithResult(DonPrepareActivity donPrepareActivity, int resultCode) {
        if (resultCode == RESULT_OK) {
            donPrepareActivity.notifyDonFinished(true);
        } else {
            donPrepareActivity.notifyDonFinished(false);
        }
        // The result is set after notification, just before finish.
        donPrepareActivity.setResult(resultCode);
        donPrepareActivity.finish();
    }

    /**
     * Launches the help center for Daydream.
     */
    public static void openDaydreamHelp(DonPrepareActivity donPrepareActivity) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://support.google.com/daydream?p=daydream_help_menu"));
        try {
            donPrepareActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(donPrepareActivity.getApplicationContext(), StringIds.helpCenterUnavailable, 1).show();
        }
        finishWithResult(donPrepareActivity, RESULT_CANCELED);
    }

    private final void notifyDonFinished(boolean success) {
        // Null when the launch intent has no pending intent extra; it is passed on as is.
        PendingIntent pendingIntent = (PendingIntent) this.launchIntent
                .getParcelableExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT");
        if (this.daydreamManager != null) {
            this.daydreamManager.bindComponentWithIntent(getTargetComponent(), pendingIntent, success);
        } else {
            Log.w(TAG, "No DaydreamManager to notify of DON finish.");
        }
        // Success logs 7251 with the total duration; failure logs step 178 through logDonStep.
        if (success) {
            this.eventLogger.logEvent(7251, createDonEvent());
        } else {
            logDonStep(178);
        }
    }

    private boolean isDaydreamViewerConnected() {
        // Reads the current device params from the settings' paramsProvider on each call.
        return DaydreamHomeUtils.isDaydreamViewer(this.vrCoreSettings.paramsProvider.readDeviceParams());
    }

    /**
     * Returns true when no controller firmware update should be run.
     */
    public static boolean isFirmwareUpToDate(SettingsStore settingsStore, Context context, VrCoreApplication vrCoreApplication) {
        // Returns true in two cases: when no firmware is bundled, or when the bundled version is
        // not in the enabled list. When the version is enabled, it returns true only if
        // lastDeviceId is non-null and the bundled version is not newer than it.
        String availableVersion = FirmwareVersions.findFirmwareFile(context);
        String lastDeviceId = settingsStore.getLastDeviceId();
        String format = String.format("Firmware versions: cur=%s, available=%s, enabled=%s", lastDeviceId, availableVersion,
                vrCoreApplication.getAppSettings().getEnabledP6FirmwareVersions());
        boolean upToDate = true;
        if (availableVersion == null) {
            Log.e(TAG, "No valid firmware bundled with VrCore.");
        } else if (!Arrays.asList(vrCoreApplication.getAppSettings().getEnabledP6FirmwareVersions()
                .replaceAll(" ", "").split(","))
                .contains(availableVersion.trim())) {
            String availableVersionString = String.valueOf(availableVersion);
            Log.i(TAG, availableVersionString.length() != 0 ? "Firmware version available but not enabled: ".concat(availableVersionString) : new String("Firmware version available but not enabled: "));
        } else {
            // A null lastDeviceId counts as first-time use and always needs an OTA when the
            // bundled version is enabled.
            upToDate = (lastDeviceId != null && !FirmwareVersions.isNewerVersion(availableVersion, lastDeviceId)) ? true : false;
            if (!upToDate) {
                if (!TextUtils.isEmpty(lastDeviceId)) {
                    format = String.format("Need OTA: %s -> %s", lastDeviceId, availableVersion);
                } else {
                    String availableVersionString = String.valueOf(availableVersion);
                    format = availableVersionString.length() != 0 ? "Need OTA: first-time use -> ".concat(availableVersionString) : new String("Need OTA: first-time use -> ");
                }
            } else {
                String lastDeviceIdString = String.valueOf(lastDeviceId);
                format = lastDeviceIdString.length() != 0 ? "No OTA needed: ".concat(lastDeviceIdString) : new String("No OTA needed: ");
            }
        }
        return upToDate;
    }

    private final boolean hasStoredDevice() {
        // Null and empty both count as no stored device.
        return !TextUtils.isEmpty(this.vrCoreSettings.getStoredString());
    }

    private int getVrCoreVersion() {
        try {
            return VrCoreUtils.getVrCoreVersionCode(this);
        } catch (VrCoreNotAvailableException unused) {
            // -1 stands for unavailable and sits below any non-negative upgrade threshold, so it
            // triggers the update prompt.
            return -1;
        }
    }

    /**
     * Targets listed here skip every check and go straight to the caller's pending intent.
     */
    static ComponentName[] autoSucceedComponents = new ComponentName[]{new ComponentName("com.android.vending",
            "com.google.android.finsky.billing.lightpurchase.vr.VrPurchaseActivity")};
    /**
     * This flag and pairingRequested are cleared in onNewIntent, giving each intent one Bluetooth
     * prompt and one pairing attempt.
     */
    private boolean bluetoothEnableRequested;
    private boolean pairingRequested;
    private VrDeviceService daydreamManager;
    private SettingsStore vrCoreSettings;
    private VrCoreApplication vrCoreApplication;
    /**
     * Static, so it is shared by all instances in the process; it stays 0 until a pairing returns
     * RESULT_OK.
     */
    private static long lastPairTimeMillis = 0;

    private final void logDisabledChecks() {
        // str serves as the empty label for the first eight checks and is reassigned only after
        // they have all read it.
        String str = "";
        String ddrLabel = this.featureFlags.isDdrCheckEnabled() ? str : " DDR";
        String targetActivityLabel = this.featureFlags.isTargetActivityCheckEnabled() ? str : " TargetActivity";
        String ddInstallLabel = this.featureFlags.isIthacaInstalledCheckEnabled() ? str : " DDInstall";
        String ddSetupLabel = this.featureFlags.isIthacaSetupCheckEnabled() ? str : " DDSetup";
        String vrKeyboardLabel = this.featureFlags.isVrKeyboardInstalledCheckEnabled() ? str : " VRKeyb";
        String autoEnableBtLabel = this.featureFlags.isAutoEnableBluetooth() ? str : " AutoEnableBT";
        String controllerPairedLabel = this.featureFlags.isControllerPairedCheckEnabled() ? str : " ControllerPaired";
        String troubleshootingLabel = this.featureFlags.isTroubleshootingCheckEnabled() ? str : " Troubleshooting";
        if (!this.featureFlags.isIncompatibleHeadsetCheckEnabled()) {
            str = " IncompatibleHeadset";
        }
        // Each disabled check adds a label with a leading space, and trim drops the first space.
        // For example, DDR and keyboard disabled give "DDR VRKeyb"; all enabled give "", so
        // nothing is logged.
        String trim = new StringBuilder(
                String.valueOf(ddrLabel).length() + 0 + String.valueOf(targetActivityLabel).length() + String.valueOf(ddInstallLabel).length() + String.valueOf(ddSetupLabel).length() + String.valueOf(vrKeyboardLabel).length() + String.valueOf(autoEnableBtLabel).length() + String.valueOf(controllerPairedLabel).length() + String.valueOf(troubleshootingLabel).length() + String.valueOf(str).length())
                .append(ddrLabel).append(targetActivityLabel).append(ddInstallLabel).append(ddSetupLabel).append(vrKeyboardLabel).append(autoEnableBtLabel).append(controllerPairedLabel).append(troubleshootingLabel)
                .append(str).toString().trim();
        if (trim.length() > 0) {
            String disabledChecksString = String.valueOf(trim);
            Log.w(TAG, disabledChecksString.length() != 0 ? "The following DON checks are DISABLED: ".concat(disabledChecksString) : new String("The following DON checks are DISABLED: "));
        }
    }

    private final boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity"))
                .getActiveNetworkInfo();
        // A connecting network counts as connected; no active network counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private final ControllerEvent createDonEvent() {
        // Time since the last startDonTimer, from the monotonic elapsedRealtime clock.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.donStartTimeMillis;
        ControllerEvent eventDetails = new ControllerEvent();
        eventDetails.durationMillis = elapsedRealtime;
        return eventDetails;
    }

    private final void startDonTimer() {
        // Resets the duration base and logs 7250 for the start of a flow.
        this.donStartTimeMillis = SystemClock.elapsedRealtime();
        this.eventLogger.logEvent(7250);
    }

    private final void logDonStep(int stepId) {
        // Each step event carries the duration so far plus the step id, logged as 7252.
        ControllerEvent createDonEvent = createDonEvent();
        createDonEvent.controllerEvent =
                new DonStep();
        createDonEvent.controllerEvent.stepId = stepId;
        this.eventLogger.logEvent(7252, createDonEvent);
    }
}
