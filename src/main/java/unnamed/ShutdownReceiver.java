/*
 * On any broadcast, posts controller-manager disposal to the service's work queue, then blocks the
 * receiving thread until disposal finishes or one second passes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ShutdownReceiver extends BroadcastReceiver
{
    final ControllerService service;

    public ShutdownReceiver(ControllerService service)
    {
        this.service = service;
    }

    @Override
    public final void onReceive( Context context, Intent intent )
    {

        // A single count, released by DisposeLatchTask after destroyControllerManager returns.
        CountDownLatch latch = new CountDownLatch( 1 );
        this.service.workQueue.post( new DisposeLatchTask( this, latch ) );

        try
        {
            // The timeout bounds the wait; await's false result on timeout is ignored, and
            // shutdown continues either way.
            latch.await( 1000L, TimeUnit.MILLISECONDS );
        }

        catch( InterruptedException e )
        {
            Log.e( "VrCtl.ControllerService", "Interrupted while waiting for disposal of ControllerManager; continuing shutdown" );
        }
    }
}
