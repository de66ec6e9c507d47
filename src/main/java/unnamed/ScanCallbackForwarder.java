/*
 * Receives Bluetooth LE scan callbacks for one ControllerScanner. Every result, batched or single,
 * is re-posted as a ScanResultsDispatcher through a HandlerGate that wraps the given handler, so
 * results are processed on that handler's thread. Unexpected callback shapes are logged but still
 * forwarded.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.util.Log;

import java.util.Collections;
import java.util.List;

final class ScanCallbackForwarder extends ScanCallback
{
    final ControllerScanner controller;
    public final HandlerGate dispatcher;

    public ScanCallbackForwarder( ControllerScanner controller, Handler handler )
    {
        this.controller = controller;
        this.dispatcher = new HandlerGate( handler );
    }

    @Override
    public final void onBatchScanResults( List results )
    {
        String tag = this.controller.tag;
        boolean uuidFilter = ControllerScanner.useServiceUuidFilter;
        Log.w( tag, "onBatchScanResults() called. ScanSettings may be wrong." );
        this.dispatcher.post( new ScanResultsDispatcher( this, results ) );
    }

    @Override
    public final void onScanFailed( int errorCode )
    {
        StringBuilder message;
        // Error code 1 is ScanCallback.SCAN_FAILED_ALREADY_STARTED, the only failure that is not
        // logged.
        if( errorCode != 1 )
        {
            String tag = this.controller.tag;
            boolean uuidFilter = ControllerScanner.useServiceUuidFilter;
            // Capacity 48 is 37 characters of text plus 11 for the longest int in decimal.
            message = ( new StringBuilder( 48 ) ).append( "onScanFailed() called with errorCode " );
            Log.e( tag, message.append( errorCode ).toString() );
        }
    }

    @Override
    public final void onScanResult( int callbackType, ScanResult result )
    {
        // Type 1 is CALLBACK_TYPE_ALL_MATCHES; any other type is logged, but the result is still
        // forwarded.
        if( callbackType != 1 )
        {
            StringBuilder message = ( new StringBuilder( 91 ) )
                    .append( "onScanResult() called with unexpected callbackType: " )
                    .append( callbackType ).append( ". ScanSettings may be wrong." );
            Log.e( this.controller.tag, message.toString() );
        }

        // The single result is wrapped in a list, so both callbacks share one dispatcher path.
        this.dispatcher.post( new ScanResultsDispatcher( this, Collections.singletonList( result ) ) );
    }
}
