/*
 * Stands in for a hardware controller driver. start stores the callback, registers a broadcast
 * receiver for the automation action and reports a fixed device description. stop unregisters that
 * receiver and calls the stored callback, so start must run first. The receiver turns each
 * broadcast into events for that callback.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Automated controller driver. Rather than getting data from an actual
 * transducer connected to OS sensor hooks, it gets data and commands from
 * automation intent broadcasts.
 */
public final class AutomatedControllerDriver implements ControllerDriver
{
    static final String tag = AutomatedControllerDriver.class.getSimpleName();
    private final Context context;
    private final ControllerInfo config;
    private final AutomationReceiver receiver = new AutomationReceiver( this );
    ControllerDriverCallback callback;
    /**
     * Last recorded pressed state of button ids 0 to 6, all false at first; the receiver reads and
     * updates it so it reports only changes.
     */
    List flags = new ArrayList<>( 7 );

    public AutomatedControllerDriver( Context context )
    {
        this.context = context;
        for ( int i = 0; i < 7; i++ )
        {
            flags.add( i, Boolean.valueOf( false ) );
        }
        // Builds the fixed controller description that onStarted receives; none of it comes from a
        // device.
        ControllerInfoBuilder builder = new ControllerInfoBuilder().setSensorVersion( Integer.valueOf( 60 ) );
        builder = builder.setFirmwareRevision( "1.1.1" ).setHardwareRevision( "2" ).setManufacturerName( "google" ).setModelNumber( "test" );
        builder.checkNotBuilt();
        config = builder.setSoftwareRevision( "1.0" ).build();
    }

    @Override
    public final boolean start( ControllerDriverCallback callback )
    {
        this.callback = callback;
        context.registerReceiver( receiver, new IntentFilter( "com.google.vr.vrcore.ACTION_AUTOMATION" ) );
        callback.onStarted( this, config );
        return true;
    }

    @Override
    public final void stop( int id )
    {
        new StringBuilder( 53 ).append( "AutomatedControllerDriver stopping, flags " ).append( id );
        context.unregisterReceiver( receiver );
        callback.onStopped();
    }

    @Override
    public final void dumpDebugState( String label, String prefix )
    {
    }
}
