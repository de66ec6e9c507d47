/*
 * Positive-button handler of DonFailureDialogFragment. It asks the host DonPrepareActivity to open
 * the help center and does nothing if the fragment is detached. It does not cancel the dialog, so
 * the don is not ended from here.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class HelpCenterRetryClickListener implements DialogInterface.OnClickListener {
    final DonFailureDialogFragment fragment;

    public HelpCenterRetryClickListener(DonFailureDialogFragment donFailureDialogFragment) {
        this.fragment = donFailureDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        if (this.fragment.getActivity() != null) {
            DonPrepareActivity.openHelpCenter((DonPrepareActivity) this.fragment.getActivity());
        }
    }
}
