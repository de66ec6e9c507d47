/*
 * Positive button of PermissionUpdateDialogFragment that opens VrDaydreamTroubleshootingActivity
 * with an explicit intent. It neither dismisses the dialog nor cancels the don, and it does
 * nothing once the fragment is detached from its activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.vr.vrcore.daydream.VrDaydreamTroubleshootingActivity;

final class PermissionUpdateClickListener implements DialogInterface.OnClickListener {
    final PermissionUpdateDialogFragment fragment;

    public PermissionUpdateClickListener(PermissionUpdateDialogFragment permissionUpdateDialogFragment) {
        this.fragment = permissionUpdateDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        if (this.fragment.getActivity() != null) {
            Intent intent = new Intent(this.fragment.getActivity(), VrDaydreamTroubleshootingActivity.class);
            this.fragment.getActivity().startActivity(intent);
        }
    }
}
