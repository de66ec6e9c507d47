/*
 * Retry handler that dismisses the dialog and then reruns the preflight checks on the hosting
 * DonPrepareActivity, if the fragment is still attached.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Default retry button listener for Retry dialog
 */
final class RetryListener implements DialogInterface.OnClickListener {
    private RetryDialog fragment;

    RetryListener(RetryDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses even when the fragment is detached. Dismissing, unlike cancelling, skips the
        // fragment's onCancel, so the activity is not finished before the rerun.
        dialogInterface.dismiss();
        if (this.fragment.getActivity() != null) {
            ((DonPrepareActivity) this.fragment.getActivity()).runPreflightChecks();
        }
    }
}
