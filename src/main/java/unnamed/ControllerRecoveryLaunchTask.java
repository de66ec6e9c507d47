/*
 * Launches the controller turn-on activity unless a managed controller already has a session in
 * state 1. It runs on the work queue and reads the manager's controller array there. The activity
 * start is handed to the main handler.
 */
package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

final class ControllerRecoveryLaunchTask implements Runnable
{
    private final ControllerService service;

    @Override
    public final void run()
    {
        ControllerService   service = this.service;
        ControllerManager   manager = service.controllerManager;

        // With no controller manager, the launch goes ahead.
        if( manager != null )
        {
            manager.checkWorkerThread();
            int            controllerCount = manager.controllers.length;
            int            sessionCount    = 0;
            int            index           = 0;

            // Only slots 0 and 1 are examined. Example: a slot 0 session in state 1 with slot 1
            // empty gives sessionCount 1, so nothing is launched.
            while( index < 2 )
            {
                ManagedController controller = manager.controllers[index];
                int               count      = sessionCount;

                if( controller != null )
                {
                    ActiveControllerStateMachine session = controller.session;
                    count = sessionCount;
                    if( session != null )
                    {
                        session.checkWorkerThread();
                        count = sessionCount;
                        if( session.state == 1 )
                        {
                            count = sessionCount + 1;
                        }
                    }
                }

                ++index;
                sessionCount = count;
            }

            if( sessionCount != 0 )
            {
                return;
            }
        }

        service.mainHandler.post( new ControllerTurnOnTask( service ) );
    }

    public ControllerRecoveryLaunchTask(ControllerService service)
    {
        this.service = service;
    }
}
