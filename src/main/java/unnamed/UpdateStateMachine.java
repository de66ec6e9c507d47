/*
 * Tracks one controller firmware update between the controller host and a delegate SetupCallback.
 * start registers it as the host's listener; each update event then moves the state, logs OTA
 * milestones and is answered to the delegate with a newly built event carrying this machine's own
 * state code and progress. cancel resets the host and puts the update in the error state unless it
 * already finished.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$UpdateEvent$Builder;

/**
 * Controller update state machine
 */
public final class UpdateStateMachine implements SetupCallback {
    public final ControllerHost2 controller;
    private final SetupCallback delegate;
    private final EventLogger eventLogger;
    /**
     * Last transfer fraction reported by the host; set to 1 when the update completes.
     */
    float progress;
    /**
     * 0 idle, 1 started, 2 transferring, 3 error or cancelled, 4 done.
     */
    private int state;

    public UpdateStateMachine(ControllerHost2 controller2, SetupCallback setupCallback, EventLogger eventLogger) {
        controller = controller2;
        delegate = setupCallback;
        this.eventLogger = eventLogger;
        eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_OTA_STARTED, controller.createSetup());
        state = 0;
        progress = 0;
    }

    @Override
    public final synchronized void onSetupResult(MaintenanceEvent maintenanceEvent) {
        // Bit 4 of a marks the update sub-message as present; events without it are only logged.
        if ((maintenanceEvent.a & 4) != 0) {
            int action = MaintenanceTypes.updateEventType((maintenanceEvent.d == null ? MaintenanceUpdateEvent.DEFAULT_INSTANCE : maintenanceEvent.d).b);
            // An unset type, 0, is treated as 1, which matches none of the branches below but is
            // still answered to the delegate.
            if (action == 0) {
                action = 1;
            }
            if (action == 3) {
                // Transfer events count only after start(): the first moves 1 to 2 and logs the
                // transfer start, later ones keep 2, and in any other state the event is dropped
                // without answering the delegate.
                switch (state) {
                    case 1:
                        state = 2;
                        eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_OTA_DATA_TRANSFER_STARTED, controller.createSetup());
                        break;
                    case 2:
                        break;
                    default:
                        int i = maintenanceEvent.b;
                        Log.e("VrCtl.UpdateState", new StringBuilder(54).append("Ignoring rogue update event for controller ").append(i).toString());
                        return;
                }
                if (((maintenanceEvent.d == null ? MaintenanceUpdateEvent.DEFAULT_INSTANCE : maintenanceEvent.d).a & 2) != 0) {
                    progress = (maintenanceEvent.d == null ? MaintenanceUpdateEvent.DEFAULT_INSTANCE : maintenanceEvent.d).c;
                    // Progress above 0.999 counts as the transfer finishing, and each such event
                    // logs it.
                    if (progress > 0.999f) {
                        eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_OTA_DATA_TRANSFER_SUCCESS, controller.createSetup());
                    }
                }
            } else if (action == 4) {
                // The done state is kept by cancel and refused by start, so the machine stays
                // finished.
                state = 4;
                eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_OTA_SUCCESS, controller.createSetup());
                progress = 1;
            } else if (action == 5) {
                state = 3;
                eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_OTA_ERROR, controller.createSetup());
            }
            delegate.onSetupResult(buildEvent());
            return;
        }
        Log.w("VrCtl.UpdateState", "Received an unexpected non-update MaintenanceEvent during an update.");
    }

    public final synchronized boolean start() {
        // Allowed only from idle or after an error; if setListener fails the state stays
        // unchanged.
        if (state == 3 || state == 0) {
            if (controller.setListener(this)) {
                state = 1;
                return true;
            }
            Log.e("VrCtl.UpdateState", "Failed to start controller update.");
        }
        return false;
    }

    public final synchronized boolean isReady() {
        return this.controller.isReady();
    }

    public final synchronized MaintenanceEvent buildEvent() {
        Maintenance$MaintenanceEvent$Builder createBuilder = MaintenanceEvent.newBuilder();
        Maintenance$MaintenanceEvent$UpdateEvent$Builder createBuilder2 = MaintenanceUpdateEvent.newBuilder();
        int i = stateCode();
        createBuilder2.copyOnWrite();
        MaintenanceUpdateEvent maintenanceUpdateEvent = (MaintenanceUpdateEvent) createBuilder2.instance;
        // Stored as code minus one, so a running update, code 3, is written as 2.
        maintenanceUpdateEvent.b = i - 1;
        maintenanceUpdateEvent.a |= 1;
        float f = this.progress;
        createBuilder2.copyOnWrite();
        MaintenanceUpdateEvent maintenanceUpdateEvent2 = (MaintenanceUpdateEvent) createBuilder2.instance;
        maintenanceUpdateEvent2.a |= 2;
        maintenanceUpdateEvent2.c = f;
        createBuilder.copyOnWrite();
        MaintenanceEvent maintenanceEvent = (MaintenanceEvent) createBuilder.instance;
        MaintenanceUpdateEvent build = (MaintenanceUpdateEvent) createBuilder2.build();
        build.getClass();
        maintenanceEvent.d = build;
        maintenanceEvent.a |= 4;
        return (MaintenanceEvent) createBuilder.build();
    }

    public final synchronized void cancel() {
        controller.reset();
        // A finished update stays at 4 so later builds still report completion.
        if (state != 4) {
            state = 3;
        }
    }

    /**
     * Codes mirror the incoming update types: a running update reports 3 like a transfer event,
     * completion 4 and an error 5.
     */
    private synchronized int stateCode() {
        int i;
        switch (state) {
            case 0:
                i = 2;
                break;
            case 1:
            case 2:
                i = 3;
                break;
            case 3:
                i = 5;
                break;
            default:
                i = 4;
                break;
        }
        return i;
    }
}
