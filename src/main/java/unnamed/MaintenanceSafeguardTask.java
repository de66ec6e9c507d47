/*
 * Forces maintenance mode if the service has not taken a maintenance lock by the time this task
 * runs.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

public final class MaintenanceSafeguardTask implements Runnable
{
    private final ControllerService service;

    @Override
    public final void run()
    {
        ControllerService service = this.service;
        // While a lock is held the task does nothing, so repeated runs never acquire a second
        // lock.
        if( service.maintenanceLock == null )
        {
            Log.w("VrCtl.ControllerService", "Forcefully entering maintenance mode due to Service stop delay.");
            service.maintenanceLock = service.application.lockManager.acquireLock("ControllerServiceStandbySafeguard");
        }
    }

    public MaintenanceSafeguardTask(ControllerService service)
    {
        this.service = service;
    }
}
