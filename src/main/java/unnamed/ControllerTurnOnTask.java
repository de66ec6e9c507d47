/*
 * Starts this app's controller turn-on activity when run and marks the request as being for a new
 * controller. ControllerRecoveryLaunchTask posts it to the main handler.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.controller.ControllerService;

final class ControllerTurnOnTask implements Runnable
{
    private final ControllerService service;

    @Override
    public final void run()
    {
        ControllerService service = this.service;
        Intent intent = new Intent( "com.google.intent.action.vr.CONTROLLER_TURN_ON" );
        // Setting the package limits the intent to this app's own components.
        intent.setPackage( service.getPackageName() );
        // FLAG_ACTIVITY_NEW_TASK is what startActivity needs when called from a Service.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.putExtra( "extraNewController", true );
        service.startActivity( intent );
    }

    public ControllerTurnOnTask( ControllerService service )
    {
        this.service = service;
    }
}
