/*
 * Reacts to VR system callbacks by updating ControllerService state. It records the active VR
 * component and may leave standalone mode with a one-time recenter. It also clears the timeout
 * deadline and syncs dashboard orientation while VR mode is on, and it forwards VR mode on and off
 * to setVrModeEnabled. Every component change ends by posting a listener-state refresh to the
 * service's work queue.
 */
package unnamed;

import android.content.ComponentName;
import android.os.SystemClock;

import com.google.vr.sdk.proto.Session$RecenteredState$Type;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.controller.ControllerService;

public final class ComponentChangeListener implements ThermalListener
{
    final ControllerService service;

    public ComponentChangeListener( ControllerService service )
    {
        this.service = service;
    }

    @Override
    public final void onActiveComponentChanged( ComponentName component )
    {
        ControllerService service = this.service;
        String componentText = String.valueOf( component );
        ( new StringBuilder( componentText.length() + 32 ) ).append( "VR active component changed to: " ).append( componentText ).toString();

        // Stored before the checks below, so later service code sees the new component, including
        // null.
        service.activeVrComponent = component;

        // Recenter once when the welcome app appears after setup is complete.
        if( service.standaloneMode && component != null && DaydreamHelper.isSetupComplete( service.context )
                && "com.google.android.vr.home.welcome".equals( component.getPackageName() ) )
        {
            // Cleared before recentering, so a later switch to the welcome app does not recenter
            // again.
            service.standaloneMode = false;
            service.startRecentering( (String)null, Session$RecenteredState$Type.TYPE_OOBE_TO_WELCOME_TRANSITION, 0L );
        }

        if( component != null && service.vrModeEnabled )
        {
            SystemClock.elapsedRealtime();
            long previousDeadline = service.timeoutDeadline;
            // -1 marks that no deadline is pending; StandbyDeadlineTask is what sets a real one.
            service.timeoutDeadline = -1L;
            if( Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME.equals( component ) && service.orientationTracker != null )
            {
                service.orientationTracker.setOrientation( service.context.getResources().getConfiguration().orientation );
            }
        }

        // Posted, not run inline, so updateListenerStates runs on the work queue.
        service.workQueue.post( new ControllerRefreshTask( service ) );
    }


    @Override
    public final void onVrModeDisabled()
    {
        this.service.setVrModeEnabled( false );
    }

    @Override
    public final void onVrModeEnabled()
    {
        this.service.setVrModeEnabled( true );
    }
}
