/*
 * Copies the is_primary_display_visible Boolean of each event it receives into the tracker's
 * primaryDisplayVisible field.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class DisplayVisibilityListener implements EventListener {
  private final DisplayStateTracker tracker;

  @Override
  public final void onEvent(Event event) {
    tracker.primaryDisplayVisible = ((Boolean) event.getValue("is_primary_display_visible", Boolean.class));
  }

  public DisplayVisibilityListener(DisplayStateTracker tracker) {
    this.tracker = tracker;
  }
}
