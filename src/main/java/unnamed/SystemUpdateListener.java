/*
 * Update handler. It logs event 7258, opens the system update settings screen, and finishes the
 * DonPrepareActivity with result 0 (RESULT_CANCELED), whether or not the settings screen opened.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class SystemUpdateListener implements DialogInterface.OnClickListener {
    private SystemUpdateDialog fragment;

    SystemUpdateListener(SystemUpdateDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            DonPrepareActivity activity = (DonPrepareActivity) this.fragment.getActivity();
            activity.eventLogger.logEvent(7258);
            try {
                activity.startActivity(new Intent("android.settings.SYSTEM_UPDATE_SETTINGS"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity.getApplicationContext(), StringIds.systemUpdateUnavailable, 1).show();
            }
            DonPrepareActivity.finishWithResult(activity, 0);
        }
    }
}
