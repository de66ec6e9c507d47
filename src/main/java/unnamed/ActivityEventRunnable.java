/*
 * Base for listeners that react to any event by reposting their own run() on the activity's UI
 * thread. Subclasses supply run(), and the event itself is not used.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.MetaworldActivity;

abstract class ActivityEventRunnable implements Runnable, EventListener {
  final MetaworldActivity activity;

  public ActivityEventRunnable(MetaworldActivity metaworldActivity) {
    this.activity = metaworldActivity;
  }

  @Override
  public final void onEvent(Event event) {
    this.activity.runOnUiThread(this);
  }
}
