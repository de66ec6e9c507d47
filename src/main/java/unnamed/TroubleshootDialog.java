/*
 * Asks whether to open troubleshooting. OK goes to TroubleshootListener and Cancel cancels the
 * dialog. onCancel then finishes the hosting DonPrepareActivity with RESULT_CANCELED.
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
 * Dialog shown when user needs to open troubleshooter.
 */
public final class TroubleshootDialog extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogInterface.OnClickListener onClickListener = new TroubleshootListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AnimatorConfig.dialogTheme)
                .setTitle(StringIds.troubleshootTitle)
                .setMessage(StringIds.troubleshootMessage)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, new TroubleshootCancelListener());
        AlertDialog createdDialog = builder.create();

        // Touches outside the dialog do not cancel it, so only a button or the back key closes it.
        createdDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.disableTouchModal(createdDialog);

        return createdDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Acts only while the fragment is attached. The host must be a DonPrepareActivity.
        if (getActivity() != null) {
            DonPrepareActivity.finishWithResult((DonPrepareActivity) getActivity(), Activity.RESULT_CANCELED);
        }
    }
}
