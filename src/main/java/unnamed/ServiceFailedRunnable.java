/*
 * Runnable that logs a failed service connection, unbinds the CilantroUpdateActivity's maintenance
 * bridge and finishes the activity.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.devices.cilantro.CilantroUpdateActivity;

public final class ServiceFailedRunnable implements Runnable {
    private final CilantroUpdateActivity activity;

    @Override
    public final void run() {
        CilantroUpdateActivity cilantroUpdateActivity = this.activity;
        Log.e("VrCtl.CilantroUpdate", "Service failed to connect!");
        // maintenanceBridge must already be set, or this line throws NullPointerException before
        // finish runs.
        cilantroUpdateActivity.maintenanceBridge.unbind();
        cilantroUpdateActivity.finish();
    }

    public ServiceFailedRunnable(CilantroUpdateActivity cilantroUpdateActivity) {
        this.activity = cilantroUpdateActivity;
    }
}
