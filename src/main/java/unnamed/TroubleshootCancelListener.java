package unnamed;

import android.content.DialogInterface;

/**
 * Default cancel button listener for Troubleshoot dialog
 */
final class TroubleshootCancelListener implements DialogInterface.OnClickListener {
    /**
     * Cancels so TroubleshootDialog.onCancel finishes the host activity.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
