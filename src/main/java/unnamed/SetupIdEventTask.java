/*
 * Runnable that builds the same setup event as the plain setup event task, then also stores the
 * given id in the outer event's b and sets bit 1 of its a before handing the event to the setup
 * callback.
 */
package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$SetupEvent$Builder;

final class SetupIdEventTask implements Runnable {
    private final int id;
    private final SetupCallback listener;

    @Override
    public final void run() {
        int i = this.id;
        SetupCallback setupCallback = this.listener;
        Maintenance$MaintenanceEvent$Builder newBuilder = MaintenanceEvent.newBuilder();
        Maintenance$MaintenanceEvent$SetupEvent$Builder newBuilder2 = MaintenanceSetupEvent.newBuilder();
        newBuilder2.copyOnWrite();
        MaintenanceSetupEvent maintenanceSetupEvent = (MaintenanceSetupEvent) newBuilder2.instance;
        maintenanceSetupEvent.b = 2;
        maintenanceSetupEvent.a |= 1;
        newBuilder.copyOnWrite();
        MaintenanceEvent maintenanceEvent = (MaintenanceEvent) newBuilder.instance;
        maintenanceEvent.c = (MaintenanceSetupEvent) newBuilder2.build();
        maintenanceEvent.a |= 2;
        // The outer builder is written a second time, so it needs its own copyOnWrite first.
        // Example: id 7 yields an outer event with a = 3 (bits 1 and 2) and b = 7.
        newBuilder.copyOnWrite();
        MaintenanceEvent maintenanceEvent2 = (MaintenanceEvent) newBuilder.instance;
        maintenanceEvent2.a |= 1;
        maintenanceEvent2.b = i;
        setupCallback.onSetupResult((MaintenanceEvent) newBuilder.build());
    }

    public SetupIdEventTask(int i, SetupCallback setupCallback) {
        this.id = i;
        this.listener = setupCallback;
    }
}
