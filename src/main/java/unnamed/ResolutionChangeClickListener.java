/*
 * Positive button of InvalidResolutionDialogFragment that starts the activity for the action
 * string supplied by the host's configManager. A missing handler or a SecurityException does not
 * stop the don. The error is logged, the dialog is dismissed, the resolution check is skipped and
 * the preflight checks run again.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class ResolutionChangeClickListener implements DialogInterface.OnClickListener {
    final InvalidResolutionDialogFragment fragment;

    public ResolutionChangeClickListener(InvalidResolutionDialogFragment invalidResolutionDialogFragment) {
        this.fragment = invalidResolutionDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        if (this.fragment.getActivity() != null) {
            DonPrepareActivity activity = (DonPrepareActivity) this.fragment.getActivity();
            try {
                activity.startActivity(new Intent(activity.configManager.getResolutionChangeAction()));
            } catch (ActivityNotFoundException | SecurityException e) {
                String valueOf = String.valueOf(e);
                // The builder capacity is the message length plus 64 for the fixed prefix. It only
                // sizes the buffer, so the text is built whole either way.
                Log.e("DonPrepareActivity", new StringBuilder(String.valueOf(valueOf).length() + 64).append("Proceeding with DON; failed to launch resolution change Intent: ").append(valueOf).toString());
                dialog.dismiss();
                DonPrepareActivity.skipResolutionCheck(activity);
                activity.runPreflightChecks();
            }
        }
    }
}
