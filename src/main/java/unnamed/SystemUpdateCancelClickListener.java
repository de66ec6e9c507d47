/*
 * Negative button that dismisses the dialog without cancelling it. It records the decline on the
 * host through onSystemUpdateDeclined and reruns the preflight checks rather than calling
 * cancelDon.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class SystemUpdateCancelClickListener implements DialogInterface.OnClickListener {
    final SystemUpdateDialogFragment fragment;

    public SystemUpdateCancelClickListener(SystemUpdateDialogFragment systemUpdateDialogFragment) {
        this.fragment = systemUpdateDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (this.fragment.getActivity() != null) {
            ((DonPrepareActivity) this.fragment.getActivity()).onSystemUpdateDeclined();
            ((DonPrepareActivity) this.fragment.getActivity()).runPreflightChecks();
        }
    }
}
