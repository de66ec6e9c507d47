/*
 * Positive button of SystemUpdateDialogFragment. It logs the accepted event, tries to open the
 * system update settings screen and then ends the don. If no activity handles the settings action,
 * a long toast is shown instead. cancelDon still runs because it sits after the try block.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class SystemUpdateAcceptedClickListener implements DialogInterface.OnClickListener {
    final SystemUpdateDialogFragment fragment;

    public SystemUpdateAcceptedClickListener(SystemUpdateDialogFragment systemUpdateDialogFragment) {
        this.fragment = systemUpdateDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        if (this.fragment.getActivity() != null) {
            Log.i("DonPrepareActivity", "Don failure (System update accepted).");
            DonPrepareActivity activity = (DonPrepareActivity) this.fragment.getActivity();
            // The event is logged before the launch attempt, so it is recorded whether or not
            // settings opens.
            activity.eventLogger.logEvent(DaydreamEventType.VRCORE_DAYDREAM_SYSTEM_UPDATE_ACCEPTED.code);
            try {
                activity.startActivity(new Intent("android.settings.SYSTEM_UPDATE_SETTINGS"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity.getApplicationContext(), 2131755682, 1).show();
            }
            DonPrepareActivity.cancelDon(activity);
        }
    }
}
