/*
 * Button listener that cancels its dialog, so the dialog's cancel handling runs, whichever button
 * was clicked.
 */
package unnamed;

import android.content.DialogInterface;

/** Listener that cancels an {@link android.content.DialogInterface}. */
final class CancelListener implements DialogInterface.OnClickListener {
    public CancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int switchIndex) {
        dialogInterface.cancel();
    }
}
