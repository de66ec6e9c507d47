/*
 * Dialog button listener that cancels its own dialog, so the press goes through the dialog's
 * cancel handling.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener
{
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
    }
    
}
