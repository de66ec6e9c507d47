/*
 * Positive button of IncompatibleHeadsetDialogFragment. It dismisses the dialog, then starts the
 * headset-switch action limited to the host's own package, so only an activity in that package can
 * handle it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

final class SwitchHeadsetClickListener implements DialogInterface.OnClickListener {
    final IncompatibleHeadsetDialogFragment fragment;

    public SwitchHeadsetClickListener(IncompatibleHeadsetDialogFragment incompatibleHeadsetDialogFragment) {
        this.fragment = incompatibleHeadsetDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (this.fragment.getActivity() != null) {
            Intent intent = new Intent("com.google.intent.action.vr.SWITCH_HEADSET");
            intent.setPackage(this.fragment.getActivity().getPackageName());
            // Request code 5005 lets the host's onActivityResult tell this result apart.
            this.fragment.getActivity().startActivityForResult(intent, 5005);
        }
    }
}
