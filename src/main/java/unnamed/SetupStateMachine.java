/*
 * Guards a controller's setup so that it is started once at a time, and forwards setup results to
 * a next callback. start registers this object as the device's listener, but only from state 0 or
 * 3, and then moves to 1. onSetupResult maps the setup event's type, moves to 4 on type 3 or back
 * to 3 on type 4, and passes every setup event on.
 */
package unnamed;

import android.util.Log;

final class SetupStateMachine implements SetupCallback {
    public final ControllerDevice2 delegate;
    private final SetupCallback next;
    /**
     * 0 before any start, 1 once started, 3 after a type-4 result, 4 after a type-3 result; start
     * refuses to run in 1 and 4.
     */
    public int setupState;

    /**
     * Synchronized so that two concurrent calls cannot both register the listener.
     */
    public final synchronized void start() {
        int currentState = this.setupState;
        if (currentState == 3 || currentState == 0) {
            this.delegate.setListener(this);
            this.setupState = 1;
            return;
        }
        Log.w("VrCtl.SetupState", "Ignoring call to start(); controller setup already started.");
    }

    @Override // unnamed.SetupCallback
    public final void onSetupResult(MaintenanceEvent event) {
        // Only events with bit 2 set (a setup event) are tracked and forwarded; others are logged and
        // dropped.
        if ((event.a & 2) != 0) {
            MaintenanceSetupEvent setup = event.c;
            // A missing setup message falls back to the default instance, and a mapped type of 0
            // is treated as 1.
            int status = MaintenanceTypes.setupEventType((setup == null ? MaintenanceSetupEvent.DEFAULT_INSTANCE : setup).b);
            if (status == 0) {
                status = 1;
            }
            // Type 3 moves to state 4, from which start will not run again.
            if (status == 3) {
                this.setupState = 4;
                MaintenanceSetupEvent current = event.c;
                if (((current == null ? MaintenanceSetupEvent.DEFAULT_INSTANCE : current).a & 2) != 0) {
                    MaintenanceSetupEvent details = event.c;
                }
            } else if (status == 4) {
                // Status 4 returns to state 3 so start can run again; the detail message is logged
                // when bit 2 (the message) is set.
                this.setupState = 3;
                MaintenanceSetupEvent current = event.c;
                if (((current == null ? MaintenanceSetupEvent.DEFAULT_INSTANCE : current).a & 2) != 0) {
                    MaintenanceSetupEvent details = event.c;
                    Log.e("VrCtl.SetupState", (details == null ? MaintenanceSetupEvent.DEFAULT_INSTANCE : details).c);
                }
            } else {
                MaintenanceSetupEvent current = event.c;
                if (((current == null ? MaintenanceSetupEvent.DEFAULT_INSTANCE : current).a & 2) != 0) {
                    MaintenanceSetupEvent details = event.c;
                }
            }
            // Every setup event reaches the next callback after the state update, whatever its
            // type.
            this.next.onSetupResult(event);
            return;
        }
        Log.w("VrCtl.SetupState", "Received an unexpected non-setup MaintenanceEvent during setup.");
    }

    public SetupStateMachine(ControllerDevice2 controllerDevice, SetupCallback setupCallback) {
        this.delegate = controllerDevice;
        this.next = setupCallback;
        this.setupState = 0;
    }
}
