package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.MetaworldActivity;

/** Abstract EventListener to delegate event handling to the main thread. */
public abstract class MetaworldEventPoster implements EventListener, Runnable {
  
  // Class: MetaworldEventPoster
  MetaworldEventPoster(MetaworldActivity paramMetaworldActivity) {

    this.activity = paramMetaworldActivity;
  }
  
  @Override
  public final void onEvent(Event paramEvent) {

    // The event is dropped, and run() executes later on the UI thread, where subclasses read
    // activity state.
    this.activity.runOnUiThread(this);
  }
  
  private MetaworldActivity activity;
}
