/*
 * Runnable that, when run, hands a setup callback a maintenance event holding only a setup
 * sub-event. The sub-event's b is 2, with bit 1 of its a set, and bit 2 of the outer event's a is
 * set.
 */
package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$SetupEvent$Builder;

final class SetupEventTask implements Runnable {
    private final SetupCallback listener;

    @Override
    public final void run() {
        SetupCallback setupCallback = this.listener;
        Maintenance$MaintenanceEvent$Builder newBuilder = MaintenanceEvent.newBuilder();
        Maintenance$MaintenanceEvent$SetupEvent$Builder newBuilder2 = MaintenanceSetupEvent.newBuilder();
        // copyOnWrite must precede each direct write to a builder's instance, and the sub-event is
        // built before it is attached to the outer event.
        newBuilder2.copyOnWrite();
        MaintenanceSetupEvent maintenanceSetupEvent = (MaintenanceSetupEvent) newBuilder2.instance;
        maintenanceSetupEvent.b = 2;
        maintenanceSetupEvent.a |= 1;
        newBuilder.copyOnWrite();
        MaintenanceEvent maintenanceEvent = (MaintenanceEvent) newBuilder.instance;
        maintenanceEvent.c = (MaintenanceSetupEvent) newBuilder2.build();
        maintenanceEvent.a |= 2;
        // The callback runs on whichever thread runs this task, which for VrManagerHelper is the
        // posting Handler's thread.
        setupCallback.onSetupResult((MaintenanceEvent) newBuilder.build());
    }

    public SetupEventTask(SetupCallback setupCallback) {
        this.listener = setupCallback;
    }
}
