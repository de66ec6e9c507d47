/*
 * Handles one maintenance event for SetupActivity on the activity's handler. It marks the
 * reporting controller in requestedFlags and, once every flag is set, shows a completion toast,
 * sets RESULT_OK and finishes. Any other status only logs an error.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.controller.devices.cilantro.SetupActivity;

final class SetupMaintenanceEventRunnable implements Runnable {
    private final SetupActivityListener listener;
    private final MaintenanceEvent event;

    @Override
    public final void run() {
    	SetupActivityListener setupActivityListener = this.listener;
        MaintenanceEvent maintenanceEvent = this.event;
      SetupActivity setupActivity = setupActivityListener.activity;
      // When the event carries no setup event, the default instance's b value is used.
      int status = MaintenanceTypes.setupEventType(
          (maintenanceEvent.c == null ? MaintenanceSetupEvent.DEFAULT_INSTANCE : maintenanceEvent.c).b);
      // An unknown status (0) is handled like the first status value.
      switch ((status == 0 ? 1 : status) - 1) {
        // Statuses 0 and 1 both map to case 0, and 2 maps to case 1; all of these land here and
        // are only logged.
        default:
        	Log.e("VrCtl.SetupActivity", "Received unhandled Setup Maintenance Event Status.");
          break;
        // Only status 3 gets here: 3 minus 1 is 2.
        case 2:
          // Requires bit 0 of a and b to be a valid index; with two flags, only b of 0 or 1 is
          // accepted.
          if ((maintenanceEvent.a & 0x1) != 0
              && maintenanceEvent.b >= 0
              && maintenanceEvent.b < setupActivity.requestedFlags.length) {
            // A repeated report from the same controller just sets its flag again and changes
            // nothing else.
            setupActivity.requestedFlags[maintenanceEvent.b] = true;
            // Finish only once every controller has reported.
            for (int i = 0; i < setupActivity.requestedFlags.length; i++) {
              if (!setupActivity.requestedFlags[i])
                return; 
            } 
            // Every controller has reported: show a short toast, set RESULT_OK and finish.
            Toast.makeText(setupActivity.getApplicationContext(), R.string.controller_setup_complete, Toast.LENGTH_SHORT).show();
            setupActivity.setResult(Activity.RESULT_OK);
            setupActivity.finish(); 
            return;
          } 
          // Reached when bit 0 is clear or b is out of range; no flag is changed.
          Log.e("VrCtl.SetupActivity", "MaintenanceEvent.SetupEvent received without a valid controller ID");
          break;
      } 
    }

    public SetupMaintenanceEventRunnable(SetupActivityListener setupActivityListener, MaintenanceEvent maintenanceEvent) {
        this.listener = setupActivityListener;
        this.event = maintenanceEvent;
    }
}
