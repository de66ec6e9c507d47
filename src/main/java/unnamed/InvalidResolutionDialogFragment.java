/*
 * Fixed-text alert about an invalid VR resolution. Accepting starts the resolution change activity
 * through ResolutionChangeClickListener. Declining skips the resolution check and reruns the
 * preflight checks. Cancelling logs and ends the don on the host DonPrepareActivity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

public final class InvalidResolutionDialogFragment extends DialogFragment {
    /**
     * Created once per fragment instance and reused by every dialog this fragment builds.
     */
    private final DialogInterface.OnClickListener acceptListener = new ResolutionChangeClickListener(this);

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (getActivity() != null) {
            Log.i("DonPrepareActivity", "Don failure (Invalid VR resolution).");
            DonPrepareActivity.cancelDon((DonPrepareActivity) getActivity());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131821060);
        builder.setTitle(2131755246).setMessage(2131755245).setPositiveButton(2131755336, this.acceptListener).setNegativeButton(2131755167, new ResolutionDeclineClickListener(this));
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.makeDialogSecure(alertDialog);
        return alertDialog;
    }
}
