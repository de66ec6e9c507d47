/*
 * When its event fires, the inherited onEvent posts this task to the UI thread, where it ends the
 * exit flow with false.
 */
package unnamed;

import com.google.vr.vrcore.daydream.MetaworldActivity;

/** Event task that finishes the exit flow. */
public final class MetaworldDisableTask extends MetaworldEventPoster {
  
  // Class: MetaworldDisableTask
  public MetaworldDisableTask(MetaworldActivity paramMetaworldActivity) {

    super(paramMetaworldActivity);
    this.activity = paramMetaworldActivity;
  }
  
  @Override
  public final void run() {

    this.activity.finishExitFlow(false);
  }
  
  private MetaworldActivity activity;
}
