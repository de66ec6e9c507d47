/*
 * Positive button of VrCoreUpdateDialogFragment that opens the market details URI for the VR core
 * package named in the URI. When no activity handles it, a long toast is shown and the dialog is
 * cancelled. Cancelling runs the fragment's onCancel, which ends the don.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class VrCoreUpdateClickListener implements DialogInterface.OnClickListener {
    final VrCoreUpdateDialogFragment fragment;

    public VrCoreUpdateClickListener(VrCoreUpdateDialogFragment vrCoreUpdateDialogFragment) {
        this.fragment = vrCoreUpdateDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        if (this.fragment.getActivity() != null) {
            try {
                this.fragment.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.vr.vrcore")));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(), 2131755313, 1).show();
                dialog.cancel();
            }
        }
    }
}
