/*
 * Negative-button handler of RetryDialog, which labels that button with the help string. It opens
 * help through DonPrepareActivity.openDaydreamHelp, and does nothing while the fragment is
 * detached.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * On cancel, we send them to daydream help.
 */
final class RetryCancelListener implements DialogInterface.OnClickListener {
    private RetryDialog fragment;

    RetryCancelListener(RetryDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            DonPrepareActivity.openDaydreamHelp((DonPrepareActivity) this.fragment.getActivity());
        }
    }
}
