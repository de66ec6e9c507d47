package unnamed;

import android.content.DialogInterface;

/**
 * Default cancel button listener for QR dialog
 */
final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    /**
     * Cancels rather than dismisses, so QrScanDialog.onCancel finishes the host activity.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
