/*
 * Event listener that inserts the dragged app into the source's disabledApps list at the event's
 * PinnedIndex, then saves that list.
 */
package unnamed;

import android.util.Log;

import com.google.vr.internal.lullaby.Event;

final class PinnedAppAdder implements EventListener {
  private final AppDragCallback callback;

  public PinnedAppAdder(AppDragCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onEvent(Event event) {
    AppDragCallback callback = this.callback;
    Integer integer = (Integer) event.getValue("PinnedIndex", Integer.class);
    if (integer != null) {
      // PinnedIndex is one-based: a missing value, 0 or a negative value is ignored, and 1 inserts
      // at position 0.
      if (integer.intValue() > 0) {
        int index = integer.intValue() - 1;
        VrAppSource source = ((AppDragHandler) callback).session.vrAppSource;
        LaunchableApp app = ((AppDragHandler) callback).session.card.app;
        // An index equal to the list size appends; a larger index only logs an error and leaves
        // the list unchanged.
        if (index < 0 || index > source.disabledApps.size()) {
          Log.e("VrAppSource", new StringBuilder(66).append("Attempted to add pinned app in an out of bounds index: ").append(index).toString());
        } else {
          source.disabledApps.add(index, app);
          source.savePinnedApps(source.disabledApps);
        }
      }
    }
  }
}
