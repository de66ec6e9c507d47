/*
 * Asks the user to install the input method. OK goes to InputMethodMarketListener and Cancel
 * cancels the dialog. onCancel then finishes the hosting DonPrepareActivity with RESULT_CANCELED.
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
 * Dialog shown when the user needs to install the Daydream Input Method component.
 */
public final class InputMethodDialog extends DialogFragment {
    /**
     * Built once per fragment instance. It reads getActivity only at click time, so it sees
     * whichever activity hosts the fragment then.
     */
    private final DialogInterface.OnClickListener clickListener = new InputMethodMarketListener(this);

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AnimatorConfig.dialogTheme)
                .setTitle(StringIds.inputMethodTitle)
                .setMessage(StringIds.inputMethodMessage)
                .setPositiveButton(android.R.string.ok, clickListener)
                .setNegativeButton(android.R.string.cancel, new InputMethodCancelListener());
        AlertDialog createdDialog = builder.create();

        // Touches outside the dialog do not cancel it, so it closes only through its buttons, the
        // back key or the listener.
        createdDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.disableTouchModal(createdDialog);

        return createdDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (getActivity() != null) {
            DonPrepareActivity.finishWithResult((DonPrepareActivity) getActivity(), Activity.RESULT_CANCELED);
        }
    }
}
