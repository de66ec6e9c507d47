/*
 * Handles message 1 by stopping the service if it is started; any other message is left unhandled
 * and returns false.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

public final class ServiceStopHandler implements Handler.Callback
{
    private final ControllerService service;

    @Override
    public final boolean handleMessage( Message message )
    {
        ControllerService service = this.service;
        boolean handled = false;
        if( message.what == 1 )
        {
            if( service.started )
            {
                Log.i( "VrCtl.ControllerService", "Stopping service." );
                service.stopSelf();
                // Cleared after stopSelf, so a repeated message 1 does not call stopSelf again.
                service.started = false;
                return true;
            }

            // Message 1 counts as handled even when the service is already stopped.
            handled = true;
        }

        return handled;
    }

    public ServiceStopHandler( ControllerService service )
    {
        this.service = service;
    }
}
