/*
 * Alert offering to switch headsets, built from title and message ids passed through newInstance.
 * The positive button dismisses the dialog and starts the headset-switch activity for a result.
 * The negative button, a back press or any other cancel reaches onCancel, which logs and ends the
 * don through DonPrepareActivity.cancelDon.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

public final class IncompatibleHeadsetDialogFragment extends DialogFragment {
    /**
     * Use this factory so the arguments bundle holds the titleId and messageId keys that
     * onCreateDialog reads.
     */
    public static IncompatibleHeadsetDialogFragment newInstance(int titleId, int descId) {
        IncompatibleHeadsetDialogFragment dialogFragment = new IncompatibleHeadsetDialogFragment();
        Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        args.putInt("messageId", descId);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (getActivity() != null) {
            Log.i("DonPrepareActivity", "Don failure (Incompatible headset/app).");
            DonPrepareActivity.cancelDon((DonPrepareActivity) getActivity());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        int titleId = getArguments().getInt("titleId");
        int descId = getArguments().getInt("messageId");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131821060);
        builder.setTitle(titleId).setMessage(descId).setPositiveButton(2131755678, new SwitchHeadsetClickListener(this)).setNegativeButton(android.R.string.cancel, new IncompatibleHeadsetCancelListener());
        Dialog alertDialog = builder.create();
        // Touches outside the dialog do not cancel it, so only the buttons or a back press decide
        // the outcome.
        alertDialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.makeDialogSecure(alertDialog);
        return alertDialog;
    }
}
