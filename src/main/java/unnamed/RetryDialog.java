/*
 * Offers two buttons. Retry goes to RetryListener, which dismisses the dialog and reruns
 * runPreflightChecks. Help goes to RetryCancelListener, which opens help. With outside touches
 * disabled, a cancel comes from the back key, and it finishes the DonPrepareActivity with result
 * 0, which equals RESULT_CANCELED.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Dialog shown when preflight checks fail. The user has the option to either retry or
 * open Daydream help.
 */
public final class RetryDialog extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogInterface.OnClickListener onClickRetry = new RetryListener(this);
        DialogInterface.OnClickListener onClickSettings = new RetryCancelListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AnimatorConfig.dialogTheme)
                .setTitle(StringIds.retryTitle)
                .setMessage(StringIds.retryMessage)
                .setPositiveButton(StringIds.retryButton, onClickRetry)
                .setNegativeButton(StringIds.helpButton, onClickSettings);
        AlertDialog createdDialog = builder.create();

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
