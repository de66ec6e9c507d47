/*
 * Adapts a Runnable to a dialog cancel listener that runs it once per cancel event and ignores the
 * dialog argument.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * DialogInterface.OnCancelListener that invokes a Runnable.
 */
public final class RunnableCancelListener implements DialogInterface.OnCancelListener {
  private Runnable runnable;

  public RunnableCancelListener(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    this.runnable.run();
  }
}
