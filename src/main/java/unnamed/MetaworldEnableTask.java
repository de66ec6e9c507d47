/*
 * When its event fires, the inherited onEvent posts this task to the UI thread, where it starts
 * the recenter intro with true.
 */
package unnamed;

import com.google.vr.vrcore.daydream.MetaworldActivity;

/** Event task that starts the recenter intro. */
public final class MetaworldEnableTask extends MetaworldEventPoster {
  
  // Class: MetaworldEnableTask
  public MetaworldEnableTask(MetaworldActivity paramMetaworldActivity) {

    super(paramMetaworldActivity);
    this.activity = paramMetaworldActivity;
  }
  
  @Override
  public final void run() {

    this.activity.startRecenterIntro(true);
  }
  
  private MetaworldActivity activity;
}
