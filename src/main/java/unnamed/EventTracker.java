package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * When each metric event was last seen, in elapsed realtime.
 */
public final class EventTracker {
  public final Map<String, Long> lastSeen = new HashMap<>();

  public final void track(String id) {
    lastSeen.put(id, SystemClock.elapsedRealtime());
  }
}
