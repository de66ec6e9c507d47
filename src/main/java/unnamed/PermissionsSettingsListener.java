/*
 * OK-button listener for PermissionRequestDialog that opens VrPermissionsActivity from the
 * fragment's activity; when getActivity returns null, the click does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.vr.vrcore.settings.VrPermissionsActivity;

/** Listener to redirect the user to the permission settings of this app. */
final class PermissionsSettingsListener implements DialogInterface.OnClickListener {
    final PermissionRequestDialog owner;

    public PermissionsSettingsListener(PermissionRequestDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int switchIndex) {
        if (owner.getActivity() != null) {
            owner.getActivity().startActivity(new Intent(owner.getActivity(), VrPermissionsActivity.class));
        }
    }
}
