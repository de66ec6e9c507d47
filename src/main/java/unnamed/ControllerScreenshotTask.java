/*
 * Asks the controller service's daydreamManager for a screenshot when run. The field is read at
 * run time, so the manager present then is used, not one from construction.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

public final class ControllerScreenshotTask implements Runnable
{
    private final ControllerService service;

    @Override
    public final void run()
    {
        ControllerService service = this.service;
        ControllerHost host = service.daydreamManager;
        // Without a DaydreamManager, the request is logged and dropped and nothing else happens.
        if( host == null )
        {
            Log.e( "VrCtl.ControllerService", "Can't ask DaydreamManager to screenshot (no DaydreamManager)." );
        }

        else
        {
            host.requestScreenshot();
        }
    }

    public ControllerScreenshotTask(ControllerService service)
    {
        this.service = service;
    }
}
