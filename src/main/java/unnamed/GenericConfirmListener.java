/*
 * Positive-button handler of GenericMessageDialog, which labels that button with the help string.
 * It opens help through DonPrepareActivity.openDaydreamHelp, and is skipped while the fragment has
 * no activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Default confirm button listener for generic msg dialog
 */
final class GenericConfirmListener implements DialogInterface.OnClickListener {
    private GenericMessageDialog fragment;

    GenericConfirmListener(GenericMessageDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            DonPrepareActivity.openDaydreamHelp((DonPrepareActivity) this.fragment.getActivity());
        }
    }
}
