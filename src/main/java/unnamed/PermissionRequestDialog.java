/*
 * Dialog fragment that asks the user to open the permission screen. OK starts
 * VrPermissionsActivity, and Cancel cancels the dialog. Every cancel, including back, reaches
 * onCancel, which finishes the host activity. The null checks cover a fragment that is no longer
 * attached.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/** Fragment that prompts the user to enable permissions via a settings page. */
public final class PermissionRequestDialog extends DialogFragment {
    public PermissionRequestDialog() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity(), R.style.VrDialogTheme)
                .setTitle(R.string.permission_request_dialog_title).setMessage(R.string.permission_request_dialog_text)
                .setPositiveButton(android.R.string.ok, new PermissionsSettingsListener(this))
                .setNegativeButton(android.R.string.cancel, new CancelListener())
                .create();
    }
}
