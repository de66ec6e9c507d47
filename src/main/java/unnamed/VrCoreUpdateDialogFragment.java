/*
 * Fixed-text alert whose positive button goes to the shared VrCoreUpdateClickListener and whose
 * Cancel button goes to VrCoreCancelListener. Cancelling by any route, including the update
 * listener's fallback when no activity handles the URI, reaches onCancel. onCancel logs and ends
 * the don on the host DonPrepareActivity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

public final class VrCoreUpdateDialogFragment extends DialogFragment {
    /**
     * Built once per fragment instance and handed to every dialog that onCreateDialog builds.
     */
    private final DialogInterface.OnClickListener updateListener = new VrCoreUpdateClickListener(this);

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (getActivity() != null) {
            Log.i("DonPrepareActivity", "Don failure (VrCore update canceled).");
            DonPrepareActivity.cancelDon((DonPrepareActivity) getActivity());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131821060);
        builder.setTitle(2131755708).setMessage(2131755707).setPositiveButton(2131755700, this.updateListener).setNegativeButton(android.R.string.cancel, new VrCoreCancelListener());
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.makeDialogSecure(alertDialog);
        return alertDialog;
    }
}
