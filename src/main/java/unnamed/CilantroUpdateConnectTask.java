/*
 * Runnable that creates a MaintenanceBridge for CilantroUpdateActivity, with the activity as its
 * callbacks, and stores it on the activity. It then tries to bind the bridge and schedules the
 * activity's timeoutTask on its handler.
 */
package unnamed;

import com.google.vr.vrcore.controller.devices.cilantro.CilantroUpdateActivity;

public final class CilantroUpdateConnectTask implements Runnable {
    private final CilantroUpdateActivity activity;

    @Override
    public final void run() {
        CilantroUpdateActivity cilantroUpdateActivity = this.activity;

        cilantroUpdateActivity.maintenanceBridge = new MaintenanceBridge(cilantroUpdateActivity, "CilantroUpdateActivity", cilantroUpdateActivity);
        // Fail right away if the connection can't be started, otherwise give it five seconds.
        if (!cilantroUpdateActivity.maintenanceBridge.bind()) {
            cilantroUpdateActivity.handler.post(cilantroUpdateActivity.timeoutTask);
        } else {
            // On a successful bind the timeout still runs after 5000 ms unless it is removed from
            // the handler first.
            cilantroUpdateActivity.handler.postDelayed(cilantroUpdateActivity.timeoutTask, 5000L);
        }
    }

    public CilantroUpdateConnectTask(CilantroUpdateActivity cilantroActivity) {
        this.activity = cilantroActivity;
    }
}
