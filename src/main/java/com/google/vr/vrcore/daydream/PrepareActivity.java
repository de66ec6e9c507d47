/*
 * Runs a preparation flow before VR entry. Each create or new intent records a start time and logs
 * a start event. Each resume then either finishes at once (skip setting or an auto-succeed
 * component), sends the user to the controller update screen or the controller turn-on screen, or
 * starts VR entry. Child results come back through onActivityResult, keyed by request codes 3003,
 * 7007 and 7008. The originating intent, pairTimeMillis and resultCode are shared across these
 * calls, and onNewIntent resets them. Finishing binds the on-close component with the caller's
 * pending intent, logs success or a cancel error with the elapsed time, and sets the activity
 * result.
 */
package com.google.vr.vrcore.daydream;

import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import unnamed.DaydreamHelper;
import unnamed.DaydreamSettings;
import unnamed.CaptureInfo;
import unnamed.CaptureInfoBuilder;
import unnamed.CaptureError;
import unnamed.CaptureEventProto;
import unnamed.CaptureEventBuilder;
import unnamed.EventLogger;
import unnamed.GConfigManager;
import unnamed.VrDeviceService;
import unnamed.FullscreenActivity;
import unnamed.DaydreamEventType;

public class PrepareActivity extends FullscreenActivity {
    private VrCoreApplication application;
    private BluetoothAdapter bluetoothAdapter;
    private GConfigManager featureFlags;
    private Intent intent;
    private VrDeviceService daydreamManager;
    private DaydreamSettings settings;
    private EventLogger eventLogger;
    /**
     * Elapsed-realtime base that buildDonMetrics subtracts from the current time to get the logged
     * duration.
     */
    private long startTimeMillis;
    /**
     * Zero until the turn-on screen returns RESULT_OK for the current intent. After that, a
     * nonzero value sends the next resume into the update check.
     */
    private long pairTimeMillis = 0L;
    /**
     * Drops to RESULT_CANCELED once any child activity returns a non-OK result and stays there
     * until onNewIntent. finishPrepareFlow reads it to choose between a success event and an error
     * event.
     */
    private int resultCode = Activity.RESULT_OK;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        String intentString = String.valueOf(intent);
        new StringBuilder(intentString.length() + 21).append("Created with Intent: ").append(intentString).toString();
        if (application == null) {
            application = VrCoreApplication.fromActivity(this);
        }
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (settings == null) {
            settings = new DaydreamSettings(this);
        }
        // eventLogger must be assigned before markPrepareStarted, which logs through it.
        eventLogger = application.eventLogger;
        daydreamManager = application.daydreamManager;
        featureFlags = application.getAppComponent();
        markPrepareStarted();
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String intentString = String.valueOf(intent);
        new StringBuilder(intentString.length() + 15).append("Got new intent ").append(intentString).toString();
        this.intent = intent;
        // Clears per-launch state so a reused activity does not carry an earlier pairing time or
        // cancellation into the new flow.
        pairTimeMillis = 0L;
        resultCode = Activity.RESULT_OK;
        markPrepareStarted();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        String intentString = String.valueOf(intent);
        new StringBuilder(intentString.length() + 22).append("Resuming with intent: ").append(intentString).toString();
        // Turning Bluetooth on is only requested. A false return from enable() is logged, and the
        // flow still continues.
        if (featureFlags.isDonAutoEnableBluetooth()) {
            if (!bluetoothAdapter.isEnabled()) {
                logDonError(CaptureError.DON_BLUETOOTH_OFF);
                if (!bluetoothAdapter.enable()) {
                    Log.w("PrepareActivity", "Immediate error when enabling Bluetooth");
                }
            }
        }

        if (settings.shouldSkipDon()) {
            Log.w("PrepareActivity", "Finishing because isSkipDonEnabled is true.");
            // Skips every controller step; the flow still ends through finishPrepareFlow, so the
            // success or cancel event is logged.
            sendPendingIntentAndFinish();
            return;
        }

        ComponentName calledActivity = getOnCloseComponent();
        // Callers whose on-close component is on this list end the flow without any controller
        // screens.
        for (ComponentName safeComponent : DonPrepareActivity.autoSucceedComponents) {
            if (safeComponent.equals(calledActivity)) {
                Log.i("PrepareActivity",
                        new StringBuilder(String.valueOf(calledActivity).length() + 54).append(
                                "Auto-succeeding prepare flow for whitelisted Activity ").append(calledActivity).toString());
                sendPendingIntentAndFinish();
                return;
            }
        }

        // A non-empty stored string or disabled controller updates makes the update check
        // irrelevant.
        boolean ignoreOta = !TextUtils.isEmpty(settings.getStoredString()) || settings.isControllerUpdateDisabled();
        // VR entry starts directly when the check flag is off, the update is ignored, or the
        // firmware is already current. Only when all three fail does the controller path below
        // run.
        if (!featureFlags.isControllerUpdateCheckEnabled() || ignoreOta
                || DonPrepareActivity.isFirmwareUpToDate(settings, application, application)) {
            startVrEntry();
            return;
        }
        // A controller that was just turned on or is already connected goes through the update check.
        if (pairTimeMillis != 0L || application.controllerState.isConnected()) {
            String macAddress = String.valueOf(settings.getDeviceIdentity());
            if (macAddress.length() != 0) {
                "Launching OTA skipping rationale w/ MAC: ".concat(macAddress);
            } else {
                new String("Launching OTA skipping rationale w/ MAC: ");
            }
            // The update screen gets the device identity, the pairing time (possibly 0 when
            // already connected) and, if set, the simulation mode.
            Intent intent = new Intent(this, ControllerUpdateActivity.class);
            intent.putExtra("mac", settings.getDeviceIdentity());
            intent.putExtra("pairTimeMillis", pairTimeMillis);
            Integer simulationMode = settings.getSimulationMode();
            if (simulationMode != null) {
                intent.putExtra("simulationMode", simulationMode.intValue());
            }
            startActivityForResult(intent, 3003);
            return;
        }
        // Its RESULT_OK arrives under 7008 and sets pairTimeMillis, so the resume that follows
        // takes the update-check branch above.
        startActivityForResult(new Intent(this, ControllerTurnOnActivity.class), 7008);
    }

    /**
     * Entry into VR after the controller checks, either straight to the on-close component or
     * through the turn-on screen.
     */
    private final void startVrEntry() {
        Intent originatingIntent = intent;
        if (originatingIntent.hasExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA")) {
            String flattenedComponent = originatingIntent.getStringExtra(
                    "android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA");
            if (flattenedComponent != null) {
                ComponentName onCloseComponent = ComponentName.unflattenFromString(flattenedComponent);
                // These targets are launched directly, without the controller turn-on screen.
                if (onCloseComponent != null
                        && (featureFlags.isDirectExitEnabled()
                                && DaydreamHelper.getLauncherComponent().equals(onCloseComponent)
                        || new ComponentName("com.google.android.vr.home", "com.unity3d.player.UnityPlayerActivity")
                                .equals(onCloseComponent))) {
                    finishPrepareFlow();
                    // finishPrepareFlow runs first so the result and metrics are recorded before
                    // the target activity is launched.
                    startActivity(Intent.makeMainActivity(getOnCloseComponent()));
                    return;
                }
            }
        }
        // A RESULT_OK from this screen arrives under 7007 and completes the flow in
        // onActivityResult.
        startActivityForResult(new Intent(this, ControllerTurnOnActivity.class), 7007);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        StringBuilder stringBuilder = new StringBuilder(50);
        stringBuilder.append("Received Activity result: ").append(requestCode);
        stringBuilder.append(", ").append(resultCode).toString();
        // A failed child step only marks the run as cancelled; the requestCode branches below
        // still decide whether the flow proceeds.
        if (resultCode != Activity.RESULT_OK) {
            this.resultCode = Activity.RESULT_CANCELED;
        }
        switch (requestCode) {
            case 3003:
                // The update step counts as passed on result code 1313, or on RESULT_OK whose
                // extras set OtaErrorSkippable. Any other result returns without starting VR
                // entry.
                if (resultCode == 1313 || (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().getBoolean("OtaErrorSkippable"))) {
                    startVrEntry();
                    return;
                }
                new StringBuilder(52).append("Receiving result code: ").append(resultCode).append(" for ota activity.").toString();
                return;
            case 7007:
                if (resultCode == Activity.RESULT_OK) {
                    finishPrepareFlow();
                    // EXTRA_LAUNCH_TYPE defaults to 1 when absent. A value of 3 ends here with
                    // nothing further launched.
                    if (intent.getIntExtra("com.google.vr.vrcore.EXTRA_LAUNCH_TYPE", 1) != 3) {
                        ComponentName onCloseComponent = getOnCloseComponent();
                        if (intent.hasExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT")) {
                            PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra(
                                    "com.google.vr.vrcore.EXTRA_PENDING_INTENT");
                            ((DaydreamManagerImpl) daydreamManager).transitionManager.launchComponent(onCloseComponent, pendingIntent);
                            return;

                        }
                        if (onCloseComponent == null) {
                            // Without an on-close component, a one-shot pending intent to the home
                            // intent is used instead.
                            PendingIntent dummyPendingIntent = PendingIntent.getActivity(this, 0,
                                    DaydreamHelper.createHomeIntent(application.getApplicationContext()),
                                    PendingIntent.FLAG_ONE_SHOT);
                            ((DaydreamManagerImpl) daydreamManager).transitionManager.launchComponent(null, dummyPendingIntent);
                            return;
                        } else {
                            daydreamManager.bindComponent(onCloseComponent);
                            return;
                        }
                    }
                    return;
                }
                Log.w("PrepareActivity", new StringBuilder(55).append("Receiving result code: ")
                        .append(resultCode).append(" for finish activity.").toString());
                return;
            case 7008:
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the same elapsedRealtime clock as the start time; any successful
                    // turn-on yields a nonzero value.
                    pairTimeMillis = SystemClock.elapsedRealtime();
                    return;
                }
                Log.w("PrepareActivity",
                        new StringBuilder(55).append("Receiving result code: ")
                                .append(resultCode).append(" for turnon activity.").toString());
                return;
            default:
                Log.e("PrepareActivity",
                        new StringBuilder(32).append("Unknown requestCode: ")
                                .append(requestCode).toString());
                return;
        }
    }

    /**
     * Ends the flow: notifies the manager, logs the outcome, sets the activity result, then
     * finishes. The pending intent may be null if the extra is absent.
     */
    private final void finishPrepareFlow() {
        PendingIntent pendingIntent =
                (PendingIntent) intent.getParcelableExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT");
        if (daydreamManager != null) {
            DaydreamManagerImpl daydreamManagerImpl = (DaydreamManagerImpl) daydreamManager;
            daydreamManagerImpl.bindComponentWithIntent(getOnCloseComponent(), pendingIntent, true);
        } else {
            Log.w("PrepareActivity", "No DaydreamManager to notify of prepare flow finish.");
        }

        DaydreamEventType eventName = DaydreamEventType.VRCORE_DAYDREAM_DON_SUCCESS;
        if (resultCode != Activity.RESULT_OK) {
            long resultCodeForLog = 0;
            Log.w("PrepareActivity", new StringBuilder(71).append("Logging VR preparation error, but proceeding with VR "
                    + "entry: ").append(resultCodeForLog).toString());
            logDonError(CaptureError.DON_CANCELLED);
        } else {
            eventLogger.log(eventName, buildDonMetrics());
        }
        setResult(resultCode);
        finish();
    }

    /**
     * Logs a DON_ERROR event that carries the elapsed duration plus a nested CaptureInfo holding
     * the error number.
     */
    private final void logDonError(CaptureError errorType) {
        CaptureEventBuilder donMetricsBuilder = buildDonMetrics();
        // copyOnWrite must come before writing to the builder's instance directly. Each field
        // write also sets its presence bit in bitField0.
        CaptureInfoBuilder errorDetailsBuilder = (CaptureInfoBuilder) CaptureInfo.DEFAULT_INSTANCE.createBuilder();
        errorDetailsBuilder.copyOnWrite();
        CaptureInfo errorDetails = (CaptureInfo) errorDetailsBuilder.instance;
        errorDetails.error = errorType.number;
        errorDetails.bitField0 |= 2;
        donMetricsBuilder.copyOnWrite();
        CaptureEventProto donMetrics = (CaptureEventProto) donMetricsBuilder.instance;
        // The nested error message is built from its builder and attached; bit 0x2000 marks
        // captureInfo as present.
        donMetrics.captureInfo = (CaptureInfo) errorDetailsBuilder.build();
        donMetrics.bitField0 |= 0x2000;
        eventLogger.log(DaydreamEventType.VRCORE_DAYDREAM_DON_ERROR, donMetricsBuilder);
    }

    /**
     * Returns null when the extra is missing or the string cannot be parsed by
     * ComponentName.unflattenFromString.
     */
    private final ComponentName getOnCloseComponent() {
        if (!intent.hasExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA")) {
            return null;
        }
        return ComponentName.unflattenFromString(intent.getStringExtra("android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA"));
    }

    /**
     * Builds a fresh event holding only the duration. For example, a start at 10000 ms and a call
     * at 12500 ms give durationMs 2500.
     */
    private final CaptureEventBuilder buildDonMetrics() {
        long currentElapsedMs = SystemClock.elapsedRealtime();
        long startElapsedMs = startTimeMillis;
        CaptureEventBuilder donMetricsBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
        donMetricsBuilder.copyOnWrite();
        CaptureEventProto donMetrics = (CaptureEventProto) donMetricsBuilder.instance;
        donMetrics.bitField0 |= 0x10;
        donMetrics.durationMs = currentElapsedMs - startElapsedMs;
        return donMetricsBuilder;
    }

    /**
     * The flow is finished before the caller's pending intent is sent. A send that throws is
     * logged and otherwise ignored.
     */
    private final void sendPendingIntentAndFinish() {
        finishPrepareFlow();
        if (intent.hasExtra("com.google.vr.vrcore.EXTRA_PENDING_INTENT")) {
            PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra(
                    "com.google.vr.vrcore.EXTRA_PENDING_INTENT");
            try {
                pendingIntent.send();
            } catch (Exception e) {
                String pendingIntentString = String.valueOf(pendingIntent);
                Log.e("PrepareActivity",
                        new StringBuilder(pendingIntentString.length() + 30)
                                .append("Error launching PendingIntent:").append(pendingIntentString).toString(), e);
            }
        }
    }

    /**
     * Called from both onCreate and onNewIntent, so each launch measures its duration from its own
     * start.
     */
    private final void markPrepareStarted() {
        startTimeMillis = SystemClock.elapsedRealtime();
        eventLogger.log(DaydreamEventType.VRCORE_DAYDREAM_DON_STARTED);
    }
}
