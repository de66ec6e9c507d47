/*
 * Negative-button handler of GenericMessageDialog, which labels that button with the retry string.
 * It finishes the hosting DonPrepareActivity with RESULT_CANCELED, and does nothing while the
 * fragment is detached.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Default cancel button listener for generic msg dialog
 */
final class GenericCancelListener implements DialogInterface.OnClickListener {
    private GenericMessageDialog fragment;

    GenericCancelListener(GenericMessageDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            DonPrepareActivity.finishWithResult((DonPrepareActivity) this.fragment.getActivity(), Activity.RESULT_CANCELED);
        }
    }
}
