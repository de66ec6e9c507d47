package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles incoming automation intents by decoding the bundled events and
 * forwarding them to the driver callback.
 */
public final class AutomationReceiver extends BroadcastReceiver
{
    private AutomatedControllerDriver driver;
    private ControllerApiStatus pool;

    protected AutomationReceiver( AutomatedControllerDriver driver )
    {
        pool = new ControllerApiStatus();
        this.driver = driver;
    }

    @Override
    public final void onReceive( Context context, Intent intent )
    {
        if ( driver.callback != null )
        {
            ArrayList paprikaData = (ArrayList) intent.getSerializableExtra( "paprika-data" );
            int dataIndex = 0;
            for ( final int size = paprikaData.size(); dataIndex < size; ++dataIndex )
            {
                Bundle bundle = (Bundle) paprikaData.get( dataIndex );
                pool.reset();
                String eventType = bundle.getString( "event-type" );
                if ( Objects.equals( eventType, "button" ) )
                {
                    int button = bundle.getInt( "button", 2 );
                    boolean pressing = bundle.getBoolean( "pressing", !((Boolean) driver.flags.get( button )).booleanValue() );
                    long delay = bundle.getLong( "delay-nanos", SystemClock.elapsedRealtimeNanos() );
                    if ( ( (Boolean) driver.flags.get( button ) ).booleanValue() != pressing )
                    {
                        ButtonEvent buttonEvent = pool.obtainButtonEvent();
                        buttonEvent.pressed = pressing;
                        buttonEvent.button = button;
                        buttonEvent.timestampNanos = delay;
                        driver.flags.set( button, Boolean.valueOf( pressing ) );
                    }
                }
                if ( Objects.equals( eventType, "orientation" ) )
                {
                    ControllerOrientationEvent2 event = pool.obtainOrientationEvent();
                    event.qx = bundle.getFloat( "qx", 0.0F );
                    event.qy = bundle.getFloat( "qy", 0.0F );
                    event.qz = bundle.getFloat( "qz", 0.0F );
                    event.qw = bundle.getFloat( "qw", 0.0F );
                    event.timestampNanos = bundle.getLong( "time-nanos", 0L );
                }
                if ( Objects.equals( eventType, "touch" ) )
                {
                    ControllerTouchEvent touchEvent = pool.obtainTouchEvent();
                    touchEvent.action = bundle.getInt( "touch-action", 0 );
                    touchEvent.x = bundle.getFloat( "touch-x", 0.0F );
                    touchEvent.y = bundle.getFloat( "touch-y", 0.0F );
                    touchEvent.timestampNanos = bundle.getLong( "time-nanos", 0L );
                }
                if ( driver.callback != null )
                {
                    driver.callback.onEvents( pool );
                }
            }
        }
    }
}
