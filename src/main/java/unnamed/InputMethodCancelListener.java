package unnamed;

import android.content.DialogInterface;

/**
 * Default cancel button listener for input method dialog
 */
final class InputMethodCancelListener implements DialogInterface.OnClickListener {
    /**
     * Cancels so InputMethodDialog.onCancel finishes the host activity.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
