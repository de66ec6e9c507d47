/*
 * Alert whose positive button opens the help center and whose negative button ends the don. The
 * title and message ids are read from the int arguments titleId and messageId. Cancelling by any
 * route reaches onCancel, which logs and calls DonPrepareActivity.cancelDon, as the negative
 * button does.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

public final class DonFailureDialogFragment extends DialogFragment {
    @Override
    public final void onCancel(DialogInterface dialog) {
        // getActivity is null once the fragment is detached, and the cast requires the host to be
        // a DonPrepareActivity.
        if (getActivity() != null) {
            Log.i("DonPrepareActivity", "Don failure (User skipping Help Center)");
            DonPrepareActivity.cancelDon((DonPrepareActivity) getActivity());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        int titleId = getArguments().getInt("titleId");
        int descId = getArguments().getInt("messageId");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titleId).setMessage(descId).setCancelable(false).setPositiveButton(2131755203, new HelpCenterRetryClickListener(this)).setNegativeButton(2131755202, new SkipHelpCenterClickListener(this));
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.makeDialogSecure(alertDialog);
        return alertDialog;
    }
}
