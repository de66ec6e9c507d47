/*
 * Asks the user to run setup. OK goes to DaydreamSetupListener and Cancel cancels the dialog. Any
 * cancel ends in onCancel, which finishes the hosting DonPrepareActivity with RESULT_CANCELED. A
 * button click only dismisses the dialog, so a successful launch from OK does not finish the
 * activity.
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
 * Dialog shown to tell user to go to Daydream setup.
 */
public final class DaydreamSetupDialog extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogInterface.OnClickListener onClickListener = new DaydreamSetupListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AnimatorConfig.dialogTheme)
                .setTitle(StringIds.daydreamSetupTitle)
                .setMessage(StringIds.daydreamSetupMessage)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, new CancelClickListener3());
        AlertDialog createdDialog = builder.create();

        // Touches outside the dialog do not cancel it, so it closes only through a button, the
        // back key or an explicit cancel() call.
        createdDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.disableTouchModal(createdDialog);

        return createdDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // getActivity returns null once the fragment is detached, so the result is set only while
        // the fragment is attached. The cast requires the host to be a DonPrepareActivity.
        if (getActivity() != null) {
            DonPrepareActivity.finishWithResult((DonPrepareActivity) getActivity(), Activity.RESULT_CANCELED);
        }
    }
}
