package unnamed;

import android.content.DialogInterface;

/**
 * Default cancel button listener for VrCore dialog
 */
final class VrCoreCancelListener implements DialogInterface.OnClickListener {
    /**
     * Cancels so VrCoreUpdateDialog.onCancel finishes the host activity.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
