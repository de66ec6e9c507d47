/*
 * Drives one firmware update of the controller at a given address through an integer state from 0
 * to 4. setListener sets the state to 0 and posts a start task, and SuotaController callbacks then
 * advance it in order. A state-change value of 2 in state 0 posts the firmware load and moves to
 * 1. onUpdateComplete in state 1 posts the reboot request and moves to 2, and onRebootComplete in
 * state 2 moves to 3. A further value of 2 in state 3 reaches 4 and reports the finished update.
 * Progress and failures reach the listener as MaintenanceEvent update messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$UpdateEvent$Builder;

public final class FirmwareUpdater implements ControllerHost2, SuotaCallback {
    private final String deviceAddress;
    public final SuotaController controller;
    private final Handler handler;
    /**
     * Set by setListener and cleared by reset; reportFailure sends nothing while it is null.
     */
    private SetupCallback listener;
    private final boolean retryEnabled;
    /**
     * Advanced only by the callbacks in the order above; a callback arriving in the wrong state
     * reports a failure instead of moving on.
     */
    private int state;
    public final VrCoreApplication vrCoreApp;

    public FirmwareUpdater(VrCoreApplication vrCoreApplication, String deviceAddress, boolean retryEnabled) {
        this.deviceAddress = deviceAddress;
        this.retryEnabled = retryEnabled;
        this.controller = new SuotaController(vrCoreApplication, deviceAddress);
        this.vrCoreApp = vrCoreApplication;
        // Tasks go to the main looper, so starting, loading, rebooting and stopping run on the
        // main thread whichever thread delivers the callback.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // unnamed.ControllerHost2
    public final CaptureEventBuilder createSetup() {
        SuotaController openSuotaController = this.controller;
        return ControllerInfo.toProto(openSuotaController.info);
    }

    @Override // unnamed.SuotaCallback
    public final void onStateChanged(int newState) {
        // Only state-change value 2 moves the update on; other values are ignored, and so is value
        // 2 in state 2 or 4.
        if (newState == 2) {
            int currentState = this.state;
            if (currentState == 0) {
                this.state = 1;
                this.handler.post(new FirmwareLoadTask(this));
            } else if (currentState == 1) {
                reportFailure("Controller disconnected during firmware update attempt.");
                // After this failure the state stays at 1 until setListener sets it to 0 again.
                reset();
            } else if (currentState == 3) {
                this.state = 4;
                Maintenance$MaintenanceEvent$Builder builderNewEventBuilder = MaintenanceEvent.newBuilder();
                Maintenance$MaintenanceEvent$UpdateEvent$Builder builderNewUpdateEventBuilder = MaintenanceUpdateEvent.newBuilder();
                // copyOnWrite must run before the builder's instance is changed, so that the
                // builder modifies its own copy.
                builderNewUpdateEventBuilder.copyOnWrite();
                MaintenanceUpdateEvent maintenanceUpdateEvent = (MaintenanceUpdateEvent) builderNewUpdateEventBuilder.instance;
                // Update-event type 3 ends the sequence. Bit 1 of a is set together with field b,
                // and bit 4 of the outer a is set together with d.
                maintenanceUpdateEvent.b = 3;
                maintenanceUpdateEvent.a = 1 | maintenanceUpdateEvent.a;
                builderNewEventBuilder.copyOnWrite();
                MaintenanceEvent maintenanceEvent = (MaintenanceEvent) builderNewEventBuilder.instance;
                MaintenanceUpdateEvent message = (MaintenanceUpdateEvent) builderNewUpdateEventBuilder.build();
                // getClass serves as a null check on the built message before it is stored.
                message.getClass();
                maintenanceEvent.d = message;
                maintenanceEvent.a = 4 | maintenanceEvent.a;
                this.listener.onSetupResult((MaintenanceEvent) builderNewEventBuilder.build());
            }
        }
    }

    @Override // unnamed.SuotaCallback
    public final void onProgress(float percentDone) {
        Maintenance$MaintenanceEvent$Builder builderNewEventBuilder = MaintenanceEvent.newBuilder();
        Maintenance$MaintenanceEvent$UpdateEvent$Builder builderNewUpdateEventBuilder = MaintenanceUpdateEvent.newBuilder();
        builderNewUpdateEventBuilder.copyOnWrite();
        MaintenanceUpdateEvent maintenanceUpdateEvent = (MaintenanceUpdateEvent) builderNewUpdateEventBuilder.instance;
        // Progress events use type 2 and carry the fraction in c, which is flagged by bit 2 of a.
        maintenanceUpdateEvent.b = 2;
        maintenanceUpdateEvent.a |= 1;
        builderNewUpdateEventBuilder.copyOnWrite();
        MaintenanceUpdateEvent progressEvent = (MaintenanceUpdateEvent) builderNewUpdateEventBuilder.instance;
        progressEvent.a = 2 | progressEvent.a;
        progressEvent.c = percentDone;
        builderNewEventBuilder.copyOnWrite();
        MaintenanceEvent maintenanceEvent = (MaintenanceEvent) builderNewEventBuilder.instance;
        MaintenanceUpdateEvent message = (MaintenanceUpdateEvent) builderNewUpdateEventBuilder.build();
        message.getClass();
        maintenanceEvent.d = message;
        maintenanceEvent.a |= 4;
        this.listener.onSetupResult((MaintenanceEvent) builderNewEventBuilder.build());
    }

    @Override // unnamed.SuotaCallback
    public final void onRebootComplete(int ack) {
        // A reboot is accepted only after the transfer has completed. Otherwise a failure is
        // reported and the state is left unchanged.
        if (this.state == 2) {
            this.state = 3;
        } else {
            reportFailure("Controller rebooted unexpectedly.");
        }
    }

    @Override // unnamed.SuotaCallback
    public final void onUpdateComplete(int ack) {
        if (this.state == 1) {
            this.state = 2;
            // The reboot request goes through the handler, with the configured post-reboot sleep.
            this.handler.post(new CompleteUpdateTask(this));
        } else {
            reportFailure("State mismatch when sending firmware completed.");
        }
    }

    private final void reportFailure(String error) {
        Log.e("VrCtl.PaprikaUpdate", error.length() != 0 ? "Firmware update failed: ".concat(error) : new String("Firmware update failed: "));
        if (this.listener != null) {
            Maintenance$MaintenanceEvent$Builder builderNewEventBuilder = MaintenanceEvent.newBuilder();
            Maintenance$MaintenanceEvent$UpdateEvent$Builder builderNewUpdateEventBuilder = MaintenanceUpdateEvent.newBuilder();
            builderNewUpdateEventBuilder.copyOnWrite();
            MaintenanceUpdateEvent maintenanceUpdateEvent = (MaintenanceUpdateEvent) builderNewUpdateEventBuilder.instance;
            // Update-event type 4 marks a failed update.
            maintenanceUpdateEvent.b = 4;
            maintenanceUpdateEvent.a |= 1;
            builderNewEventBuilder.copyOnWrite();
            MaintenanceEvent maintenanceEvent = (MaintenanceEvent) builderNewEventBuilder.instance;
            MaintenanceUpdateEvent message = (MaintenanceUpdateEvent) builderNewUpdateEventBuilder.build();
            message.getClass();
            maintenanceEvent.d = message;
            maintenanceEvent.a |= 4;
            this.listener.onSetupResult((MaintenanceEvent) builderNewEventBuilder.build());
        }
    }

    @Override // unnamed.ControllerHost2
    public final boolean setListener(SetupCallback listener) {
        // The state is reset before the start task is posted, so the first state-change callback
        // takes the load branch; this method always returns true.
        this.state = 0;
        this.listener = listener;
        this.handler.post(new StartUpdateTask(this));
        return true;
    }

    @Override // unnamed.ControllerHost2
    public final void reset() {
        // The stop is queued behind any tasks already posted, while the listener is cleared at
        // once, so no events are sent after this call returns.
        this.handler.post(new StopUpdateTask(this));
        this.listener = null;
    }

    @Override // unnamed.ControllerHost2
    public final ControllerDevice getInfo() {
        // Stops the update and hands back a PaprikaController built from the same application,
        // address and retry flag.
        reset();
        return new PaprikaController(this.vrCoreApp, this.deviceAddress, this.retryEnabled);
    }

    @Override // unnamed.ControllerHost2
    public final boolean isReady() {
        return false;
    }
}
