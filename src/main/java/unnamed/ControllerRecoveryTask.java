/*
 * Decides whether to start the controller recovery flow for a missing controller and, if so, posts
 * ControllerRecoveryLaunchTask to the work queue. The gates are checked in order: the recovery
 * flag, entry screens not skipped, the package monitor active, and power state absent or equal to
 * 1. Last comes a non-fallback-home VR component or a locked device, outside a test harness. Any
 * failed gate falls through to an info log.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.util.Log;

import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.controller.ControllerService;

public final class ControllerRecoveryTask implements Runnable
{
    private final ControllerService service;
    private final String controllerId;
    private final long missingTimeMillis;

    @Override
    public final void run()
    {
        ControllerService service = this.service;
        String controllerId = this.controllerId;
        long missingTimeMillis = this.missingTimeMillis;
        if( service.application.getSettings().flags.isEnabled( "controller_recovery_enabled" ) )
        {
            // This path logs its warning and then also logs the "Not launching" message below.
            if( service.sharedConfig.isSkipEntryScreens() )
            {
                Log.w( "VrCtl.ControllerService", "Skipping controller recovery flow due to \"Skip VR entry screens\"." );
            }

            else if( service.packageMonitor.isMonitoring() )
            {
                PowerStateMonitor powerState = service.powerStateMonitor;
                if( powerState == null || powerState.state == 1 )
                {
                    KeyguardManager keyguardManager = service.application.getSystemService( KeyguardManager.class );

                    if( ( !Consts.FALLBACK_HOME_COMPONENT_NAME.equals( service.activeVrComponent ) || keyguardManager.isDeviceLocked() )
                            && !ActivityManager.isRunningInTestHarness() )
                    {
                        service.workQueue.post( new ControllerRecoveryLaunchTask( service ) );
                        // Returning here is the only way to skip the "Not launching" log.
                        return;
                    }
                }
            }
        }

        int idLength = String.valueOf( controllerId ).length();
        // Capacity 84 is the fixed text (44 plus 20 characters) plus 20 for the longest decimal
        // long, plus the id length.
        StringBuilder message = ( new StringBuilder( idLength + 84 ) )
                .append( "Not launching recovery flow for controller: " )
                .append( controllerId ).append( " missingTimeMillis: " ).append( missingTimeMillis );
        Log.i( "VrCtl.ControllerService", message.toString() );
    }

    public ControllerRecoveryTask( ControllerService service, String controllerId, long missingTimeMillis )
    {
        this.service = service;
        this.controllerId = controllerId;
        this.missingTimeMillis = missingTimeMillis;
    }
}
