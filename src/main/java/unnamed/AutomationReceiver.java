/*
 * Turns automation broadcasts into controller events for the driver's callback. Each intent
 * carries a list of bundles under "paprika-data", and each bundle yields at most one button,
 * orientation or touch event in a reused pool. That pool goes to the callback once per bundle.
 * Button events also update the driver's per-button state, so a repeated state is not reported.
 */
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
    /**
     * Reused for every bundle and cleared before each one, so its contents last only until the
     * next bundle is decoded.
     */
    private ControllerApiStatus pool;

    protected AutomationReceiver( AutomatedControllerDriver driver )
    {
        pool = new ControllerApiStatus();
        this.driver = driver;
    }

    @Override
    public final void onReceive( Context context, Intent intent )
    {
        // Broadcasts that arrive before start has stored a callback are ignored.
        if ( driver.callback != null )
        {
            ArrayList paprikaData = (ArrayList) intent.getSerializableExtra( "paprika-data" );
            int dataIndex = 0;
            for ( final int size = paprikaData.size(); dataIndex < size; ++dataIndex )
            {
                Bundle bundle = (Bundle) paprikaData.get( dataIndex );
                pool.clear();
                String eventType = bundle.getString( "event-type" );
                if ( Objects.equals( eventType, "button" ) )
                {
                    // The button id defaults to 2 and must lie in 0 to 6, the index range of
                    // driver.flags.
                    int button = bundle.getInt( "button", 2 );
                    // With no "pressing" extra the button toggles: one recorded as down defaults
                    // to false, a release.
                    boolean pressing = bundle.getBoolean( "pressing", !((Boolean) driver.flags.get( button )).booleanValue() );
                    long delay = bundle.getLong( "delay-nanos", SystemClock.elapsedRealtimeNanos() );
                    // A press matching the recorded state adds no event, so the pool stays empty
                    // for that bundle.
                    if ( ( (Boolean) driver.flags.get( button ) ).booleanValue() != pressing )
                    {
                        ControllerButtonEvent buttonEvent = pool.addButtonEvent();
                        buttonEvent.pressed = pressing;
                        buttonEvent.buttonId = button;
                        buttonEvent.timestamp = delay;
                        driver.flags.set( button, Boolean.valueOf( pressing ) );
                    }
                }
                if ( Objects.equals( eventType, "orientation" ) )
                {
                    ControllerOrientationEvent2 event = pool.addOrientationEvent();
                    event.orientationX = bundle.getFloat( "qx", 0.0F );
                    event.orientationY = bundle.getFloat( "qy", 0.0F );
                    event.orientationZ = bundle.getFloat( "qz", 0.0F );
                    event.orientationW = bundle.getFloat( "qw", 0.0F );
                    event.timestamp = bundle.getLong( "time-nanos", 0L );
                }
                if ( Objects.equals( eventType, "touch" ) )
                {
                    ControllerTouchEvent touchEvent = pool.addTouchEvent();
                    touchEvent.touchPixelY = bundle.getInt( "touch-action", 0 );
                    touchEvent.touchNormalizedX = bundle.getFloat( "touch-x", 0.0F );
                    touchEvent.touchNormalizedY = bundle.getFloat( "touch-y", 0.0F );
                    touchEvent.timestamp = bundle.getLong( "time-nanos", 0L );
                }
                // Runs for every bundle, so an unknown event type or an unchanged button delivers
                // an empty pool.
                if ( driver.callback != null )
                {
                    driver.callback.onEvents( pool );
                }
            }
        }
    }
}
