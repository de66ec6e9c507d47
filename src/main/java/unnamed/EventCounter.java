package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * How often each metric event happened in one dashboard session.
 */
public final class EventCounter {
  public final Map<String, Integer> counts = new HashMap<>();

  final void count(MetricEventSpec event) {
    Integer count = counts.get(event.id);
    counts.put(event.id, count == null ? 1 : count + 1);
  }
}
