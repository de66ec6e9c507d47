/*
 * When an event arrives, the base class reposts this on the UI thread, where it reports the
 * activity's exit flow as finished, passing false.
 */
package unnamed;

import com.google.vr.vrcore.daydream.MetaworldActivity;

public final class ExitFlowRunnable extends ActivityEventRunnable {
  final MetaworldActivity activity3;

  public ExitFlowRunnable(MetaworldActivity metaworldActivity) {
    super(metaworldActivity);
    this.activity3 = metaworldActivity;
  }

  @Override
  public final void run() {
    this.activity3.onExitFlowFinished(false);
  }
}
