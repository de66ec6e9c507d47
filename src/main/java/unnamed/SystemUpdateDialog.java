/*
 * Asks the user to update the system. Update goes to SystemUpdateListener, which logs event 7258,
 * opens settings and finishes the activity. Skip goes to SystemUpdateDismissListener, which logs
 * event 7259, dismisses the dialog and reruns the checks. A cancel logs the same 7259 event as
 * Skip, but finishes the DonPrepareActivity with RESULT_CANCELED instead of rerunning the checks.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Dialog asking the user to update the system.
 */
public final class SystemUpdateDialog extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogInterface.OnClickListener clickUpdate = new SystemUpdateListener(this);
        DialogInterface.OnClickListener clickDismiss = new SystemUpdateDismissListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AnimatorConfig.dialogTheme)
                .setTitle(StringIds.systemUpdateTitle)
                .setMessage(StringIds.systemUpdateMessage)
                .setPositiveButton(StringIds.updateButton, clickUpdate)
                .setNegativeButton(StringIds.skipButton, clickDismiss);
        AlertDialog createdDialog = builder.create();

        // Touches outside the dialog do not cancel it, so onCancel is reached only by the back key
        // or an explicit cancel.
        createdDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.disableTouchModal(createdDialog);

        return createdDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (getActivity() != null) {
            DonPrepareActivity activity = (DonPrepareActivity) getActivity();

            activity.eventLogger.logEvent(7259);
            DonPrepareActivity.finishWithResult(activity, Activity.RESULT_CANCELED);
        }
    }
}
