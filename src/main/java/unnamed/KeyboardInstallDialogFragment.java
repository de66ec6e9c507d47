/*
 * Fixed-text alert whose OK button goes to KeyboardInstallClickListener and whose Cancel button
 * cancels the dialog. A Cancel click, a back press or any other cancel reaches onCancel, which
 * logs and calls DonPrepareActivity.cancelDon on the host. onCancel does nothing if the fragment
 * is no longer attached.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

public final class KeyboardInstallDialogFragment extends DialogFragment {
    /**
     * One listener per fragment instance, shared by every dialog the fragment creates.
     */
    private final DialogInterface.OnClickListener installListener = new KeyboardInstallClickListener(this);

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (getActivity() != null) {
            Log.i("DonPrepareActivity", "Don failure (Keyboard install canceled).");
            DonPrepareActivity.cancelDon((DonPrepareActivity) getActivity());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131821060);
        builder.setTitle(2131755193).setMessage(2131755195).setPositiveButton(android.R.string.ok, this.installListener).setNegativeButton(android.R.string.cancel, new KeyboardCancelListener());
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.makeDialogSecure(alertDialog);
        return alertDialog;
    }
}
