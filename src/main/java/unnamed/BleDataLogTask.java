/*
 * Writes one BLE data packet to the controller log as a single text line when run. The logger is
 * read from the service at run time, not at construction, so its current enabled flag and stream
 * are used.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

import java.io.IOException;

public final class BleDataLogTask implements Runnable
{
    private final ControllerService service;
    private final byte[] data;

    @Override
    public final void run() {
        // Appends a timestamped, Base64-encoded line of BLE data, if logging is enabled.
        ControllerService service = this.service;
        byte[] data = this.data;
        LogFileState logger = service.controllerLogger;
        if( logger.enabled )
        {
            try
            {
                if( logger.logStream != null )
                {
                    // Each record is "elapsedRealtime,base64\n": byte 44 is a comma and byte 10 a
                    // newline, so there is one packet per line.
                    byte[] bytes = String.valueOf( SystemClock.elapsedRealtime() ).getBytes();
                    logger.logStream.write( bytes );
                    logger.logStream.write( 44 );
                    // Flag 3 is Base64.NO_PADDING | NO_WRAP; without NO_WRAP the encoder would
                    // insert newlines and split a record across lines.
                    bytes = Base64.encode( data, 3 );
                    logger.logStream.write( bytes );
                    logger.logStream.write( 10 );
                }

                return;
            }

            catch( IOException e )
            {
                // A write failure is only logged, and bytes already written stay, so the log can
                // end with a partial line.
                Log.i( "VrCtl.ControllerLogger", "IOException encountered when logging BLE data." );
            }
        }
    }

    public BleDataLogTask(ControllerService service, byte[] data)
    {

        this.service = service;
        this.data = data;
    }
}
