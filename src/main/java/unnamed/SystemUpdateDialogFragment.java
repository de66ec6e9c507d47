/*
 * Fixed-text alert offering a system update. Accepting opens settings and ends the don, while
 * declining records the decline and reruns the preflight checks. A back press also records the
 * decline but then ends the don, unlike the decline button. Touches outside do not cancel it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

public final class SystemUpdateDialogFragment extends DialogFragment {
    @Override
    public final void onCancel(DialogInterface dialog) {
        if (getActivity() != null) {
            Log.i("DonPrepareActivity", "Don failure (System update canceled).");
            DonPrepareActivity activity = (DonPrepareActivity) getActivity();
            // The decline is recorded before cancelDon, on this path as on the decline button.
            activity.onSystemUpdateDeclined();
            DonPrepareActivity.cancelDon(activity);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131821060);
        builder.setTitle(2131755702).setMessage(2131755701).setPositiveButton(2131755134, new SystemUpdateAcceptedClickListener(this)).setNegativeButton(2131755670, new SystemUpdateCancelClickListener(this));
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.makeDialogSecure(alertDialog);
        return alertDialog;
    }
}
