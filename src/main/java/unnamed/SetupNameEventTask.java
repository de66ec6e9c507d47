/*
 * Runnable that builds a setup sub-event with b = 3 and, when a name is given, that name in c with
 * bit 2 of the sub-event's a set. It then wraps the sub-event in a maintenance event, sets bit 2
 * of that event's a, and hands it to the setup callback.
 */
package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$SetupEvent$Builder;

final class SetupNameEventTask implements Runnable {
    private final String name;
    private final SetupCallback listener;

    @Override
    public final void run() {
        String str = this.name;
        SetupCallback setupCallback = this.listener;
        Maintenance$MaintenanceEvent$SetupEvent$Builder newBuilder = MaintenanceSetupEvent.newBuilder();
        newBuilder.copyOnWrite();
        MaintenanceSetupEvent maintenanceSetupEvent = (MaintenanceSetupEvent) newBuilder.instance;
        maintenanceSetupEvent.b = 3;
        maintenanceSetupEvent.a |= 1;
        // A null name is left out rather than assigned, so the sub-event then has a = 1 and no c;
        // with a name, a becomes 3.
        if (str != null) {
            newBuilder.copyOnWrite();
            MaintenanceSetupEvent maintenanceSetupEvent2 = (MaintenanceSetupEvent) newBuilder.instance;
            maintenanceSetupEvent2.a = 2 | maintenanceSetupEvent2.a;
            maintenanceSetupEvent2.c = str;
        }
        Maintenance$MaintenanceEvent$Builder newBuilder2 = MaintenanceEvent.newBuilder();
        newBuilder2.copyOnWrite();
        MaintenanceEvent maintenanceEvent = (MaintenanceEvent) newBuilder2.instance;
        maintenanceEvent.c = (MaintenanceSetupEvent) newBuilder.build();
        maintenanceEvent.a |= 2;
        setupCallback.onSetupResult((MaintenanceEvent) newBuilder2.build());
    }

    public SetupNameEventTask(String str, SetupCallback setupCallback) {
        this.name = str;
        this.listener = setupCallback;
    }
}
