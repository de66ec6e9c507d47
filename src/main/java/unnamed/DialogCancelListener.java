/*
 * Dialog button listener that cancels its dialog, so the dialog's cancel listener, if one is set,
 * then runs.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
