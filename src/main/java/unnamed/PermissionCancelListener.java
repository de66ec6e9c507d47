/*
 * Negative button that cancels the dialog, so the owning fragment's onCancel logs and ends the
 * don.
 */
package unnamed;

import android.content.DialogInterface;

final class PermissionCancelListener implements DialogInterface.OnClickListener {
    public PermissionCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
