/*
 * Adapts a Runnable to a dialog cancel listener, running it each time the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class RunOnCancelListener implements DialogInterface.OnCancelListener {
    final Runnable action;

    public RunOnCancelListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.action.run();
    }
}
