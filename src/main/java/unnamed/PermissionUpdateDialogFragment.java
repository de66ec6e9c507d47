/*
 * Fixed-text alert whose OK button opens the troubleshooting activity and whose Cancel button,
 * like a back press, cancels the dialog. Cancelling reaches onCancel, which logs the reason and
 * ends the don through DonPrepareActivity.cancelDon. The cast there requires the host activity to
 * be a DonPrepareActivity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

public final class PermissionUpdateDialogFragment extends DialogFragment {
    @Override
    public final void onCancel(DialogInterface dialog) {
        if (getActivity() != null) {
            Log.i("DonPrepareActivity", "Don failure (Permission update canceled).");
            DonPrepareActivity.cancelDon((DonPrepareActivity) getActivity());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131821060);
        builder.setTitle(2131755135).setMessage(2131755136).setPositiveButton(android.R.string.ok, new PermissionUpdateClickListener(this)).setNegativeButton(android.R.string.cancel, new PermissionCancelListener());
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.makeDialogSecure(alertDialog);
        return alertDialog;
    }
}
