/*
 * Prompts the user to update VrCore. The update button goes to VrCoreMarketListener and Cancel
 * cancels the dialog. onCancel then finishes the DonPrepareActivity with result 0, which equals
 * RESULT_CANCELED. A button click only dismisses the dialog, so a successful store launch leaves
 * the activity running.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Dialog shown when VrCore needs to be updated.
 */
public final class VrCoreUpdateDialog extends DialogFragment {
    /**
     * Built once per fragment instance. It reads the activity only when clicked.
     */
    private final DialogInterface.OnClickListener clickListener = new VrCoreMarketListener(this);

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AnimatorConfig.dialogTheme)
                .setTitle(StringIds.vrCoreUpdateTitle)
                .setMessage(StringIds.vrCoreUpdateMessage)
                .setPositiveButton(StringIds.updateVrCoreButton, clickListener)
                .setNegativeButton(android.R.string.cancel, new VrCoreCancelListener());
        AlertDialog createdDialog = builder.create();

        // Touches outside the dialog do not cancel it, so only a button, the back key or the
        // listener's cancel closes it.
        createdDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.disableTouchModal(createdDialog);

        return createdDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (getActivity() != null) {
            DonPrepareActivity.finishWithResult((DonPrepareActivity) getActivity(), 0);
        }
    }
}
