/*
 * MaintenanceCallbacks for SetupActivity. On connect it sends setup request 3, each incoming event
 * is posted to the activity's handler as a SetupMaintenanceEventRunnable, and disconnects are
 * ignored.
 */
package unnamed;

import com.google.vr.vrcore.controller.devices.cilantro.SetupActivity;

public final class SetupActivityListener implements MaintenanceCallbacks {
    final SetupActivity activity;

    @Override
    public final void onMessage(MaintenanceEvent event) {
        // Posting moves event handling onto the handler's thread, where the runnable may finish
        // the activity.
        activity.handler.post(new SetupMaintenanceEventRunnable(this, event));
    }

    @Override
    public final void onConnected() {
        activity.sendSetupRequest(3);
    }

    public SetupActivityListener(SetupActivity setupActivity) {
        this.activity = setupActivity;
    }

    @Override
    public final void onDisconnected() {
    }
}
