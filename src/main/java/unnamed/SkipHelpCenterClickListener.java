/*
 * Negative button of DonFailureDialogFragment that ends the don directly, logging the same message
 * the fragment's onCancel uses. It calls cancelDon itself instead of cancelling the dialog, so the
 * fragment's onCancel is not triggered by this click.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class SkipHelpCenterClickListener implements DialogInterface.OnClickListener {
    final DonFailureDialogFragment fragment;

    public SkipHelpCenterClickListener(DonFailureDialogFragment donFailureDialogFragment) {
        this.fragment = donFailureDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        if (this.fragment.getActivity() != null) {
            Log.i("DonPrepareActivity", "Don failure (User skipping Help Center)");
            DonPrepareActivity.cancelDon((DonPrepareActivity) this.fragment.getActivity());
        }
    }
}
