/*
 * Negative button that dismisses the dialog without cancelling it, so the don is not ended.
 * Instead the host skips the resolution check and reruns the preflight checks. The dismissal
 * happens even when the fragment is detached.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class ResolutionDeclineClickListener implements DialogInterface.OnClickListener {
    final InvalidResolutionDialogFragment fragment;

    public ResolutionDeclineClickListener(InvalidResolutionDialogFragment invalidResolutionDialogFragment) {
        this.fragment = invalidResolutionDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (this.fragment.getActivity() != null) {
            DonPrepareActivity.skipResolutionCheck((DonPrepareActivity) this.fragment.getActivity());
            ((DonPrepareActivity) this.fragment.getActivity()).runPreflightChecks();
        }
    }
}
