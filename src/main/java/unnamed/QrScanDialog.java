/*
 * Asks the user to scan the viewer's QR code. The scan button goes to QrScanListener and Cancel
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
 * Dialog shown when user needs to scan a Daydream viewer's QR code.
 */
public final class QrScanDialog extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogInterface.OnClickListener onClickListener = new QrScanListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AnimatorConfig.dialogTheme)
                .setTitle(StringIds.qrScanTitle)
                .setMessage(StringIds.qrScanMessage)
                .setPositiveButton(StringIds.scanButton, onClickListener)
                .setNegativeButton(android.R.string.cancel, new CancelDialogListener2());
        AlertDialog createdDialog = builder.create();

        // Touches outside the dialog are ignored, so it closes only through a button or the back
        // key.
        createdDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.disableTouchModal(createdDialog);

        return createdDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Acts only while the fragment is attached. The host must be a DonPrepareActivity, or the
        // cast throws.
        if (getActivity() != null) {
            DonPrepareActivity.finishWithResult((DonPrepareActivity) getActivity(), Activity.RESULT_CANCELED);
        }
    }
}
