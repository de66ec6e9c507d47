/*
 * Applies a controller connection-state change on the client registry's worker thread. It logs the
 * new state, stores it in the registry and notifies each active listener binding that matches the
 * controller. For the active controller it also switches the service binder between connected and
 * not connected, and starts or cancels recentering. On connect it runs the audio-output check, and
 * it passes the lock manager either the connection record or null.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.sdk.proto.Session$RecenteredState$Type;
import com.google.vr.vrcore.controller.ControllerService;

import java.util.HashSet;

public final class ControllerStateTask implements Runnable
{
    private final ControllerService   service;
    private final String              controllerId;
    private final int                 state;
    private final ControllerRecord connectionInfo;

    @Override
    public final void run()
    {
        ControllerService service       = this.service;
        String            controllerId  = this.controllerId;
        int               state         = this.state;
        ControllerRecord  record        = this.connectionInfo;
        ListenersManager  registry      = service.clientRegistry;
        // Called before the registry and its listener set are touched.
        registry.checkWorkerThread();

        String stateName;
        // 0, 1 and 2 map to DISCONNECTED, SCANNING and CONNECTING; any other value is logged as
        // CONNECTED, while the code below treats only exactly 3 as connected.
        if( state != 0 )
        {
            if( state != 1 )
            {
                if( state != 2 )
                {
                    stateName = "CONNECTED";
                }

                else
                {
                    stateName = "CONNECTING";
                }
            }

            else
            {
                stateName = "SCANNING";
            }
        }

        else
        {
            stateName = "DISCONNECTED";
        }

        // Capacity 30 covers "Controller " (11) plus " state updated to: " (19); the id and
        // state-name lengths are added on top.
        Log.i( "VrCtl.ListenersManager", ( new StringBuilder( String.valueOf( controllerId ).length() + 30 + stateName.length() ) )
                .append( "Controller " )
                .append( controllerId )
                .append( " state updated to: " )
                .append( stateName ).toString() );

        // The raw state is stored under the id and replaces any earlier value.
        registry.apiVersions.put( controllerId, state );
        // activeListeners is walked while holding the listenersById monitor.
        synchronized( registry.listenersById )
        {
            for( ControllerBinding binding : (HashSet<ControllerBinding>)registry.activeListeners )
            {
                if( ListenersManager.matchesPackage( controllerId, binding ) )
                {
                    try
                    {
                        // A RemoteException from one client is swallowed, so the remaining
                        // bindings are still notified.
                        binding.callback.onStateChanged( binding.controllerId, state );
                    }

                    catch( RemoteException e )
                    {
                    }
                }
            }
        }

        // Everything below applies only to the service's active controller; other controllers get
        // only the log, the stored state and the listener calls.
        if( service.isActiveController( controllerId ) )
        {
            if( state != 3 )
            {
                service.serviceBinder.onNotConnected();
            }

            else
            {
                service.serviceBinder.onConnected();
            }

            if( state == 3 )
            {
                // Recentering on connect is skipped during boot-to-VR until setup completes, and
                // whenever connection tracking is disabled.
                if( ( !DaydreamHelper.isBootVr || DaydreamHelper.isSetupComplete( service ) )
                        && service.application.getSettings().isConnectionTrackingEnabled() )
                {
                    service.startRecentering( controllerId, Session$RecenteredState$Type.TYPE_CONTROLLER_CONNECTED, 0L );
                }

                if( service.application.getSettings().isAudioCheckEnabled() )
                {
                    AudioVolumeController volumeController = service.volumeController;
                    int sdkVersion = Build.VERSION.SDK_INT;

                    // Output device types: 3/4 wired headset/headphones, 22 USB headset, 8 Bluetooth A2DP.
                    AudioDeviceInfo[] devices = volumeController.audioManager.getDevices( 2 );
                    int hasBluetoothA2dp = 0;
                    int hasWired = 0;

                    for( AudioDeviceInfo device : devices )
                    {
                        int wired = hasWired | ( device.getType() != 4 && device.getType() != 3 ? 0 : 1 );
                        sdkVersion = Build.VERSION.SDK_INT;
                        hasWired = wired | ( device.getType() == 22 ? 1 : 0 );
                        hasBluetoothA2dp |= device.getType() == 8 ? 1 : 0;
                    }

                    // Example: outputs of type 8 alone give hasBluetoothA2dp 1 and hasWired 0, so
                    // lock state 3 is set; outputs of types 8 and 3 set hasWired, and the lock is
                    // skipped.
                    if( hasBluetoothA2dp != 0 && hasWired == 0 )
                    {
                        service.application.lockManager.setLockState( 3, true );
                    }
                }
            }

            else
            {
                // Any state other than 3 cancels recentering that was started earlier.
                service.cancelRecentering();
            }

            // The record is passed only while connected; otherwise the lock manager is given null.
            service.application.lockManager.setActiveController( state != 3 ? null : record );
        }
    }

    public ControllerStateTask( ControllerService service, String controllerId, int state, ControllerRecord connectionInfo )
    {
        this.service = service;
        this.controllerId = controllerId;
        this.state = state;
        this.connectionInfo = connectionInfo;
    }
}
