/*
 * Builds an alert whose title and message resource ids come from the fragment arguments, with help
 * and retry buttons. Help opens help through DonPrepareActivity. Retry finishes the activity as
 * cancelled, and so does any cancel that reaches onCancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Generic message dialog, parameterized with different title and message.
 */
public final class GenericMessageDialog extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Arguments must be set before the dialog is shown. A null bundle throws here, and a
        // missing key reads as 0.
        int titleId = getArguments().getInt("titleId");
        int messageId = getArguments().getInt("messageId");
        // Unlike the other dialogs, this one passes no theme, so the activity's default alert
        // theme applies.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());

        alertBuilder.setTitle(titleId)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(StringIds.helpButton, new GenericConfirmListener(this))
                .setNegativeButton(StringIds.retryButton, new GenericCancelListener(this));

        Dialog dialog = alertBuilder.create();

        dialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.disableTouchModal(dialog);
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (getActivity() != null) {
            // 0 equals Activity.RESULT_CANCELED.
            DonPrepareActivity.finishWithResult((DonPrepareActivity) getActivity(), 0);
        }
    }
}
