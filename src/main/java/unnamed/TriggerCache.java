package unnamed;

import android.content.ComponentName;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Component-to-trigger-set map for the manager, kept in access order by the third constructor
 * argument, so reads and writes move a component to the newest end and eviction drops the least
 * recently used one.
 */
final class TriggerCache extends LinkedHashMap {
  final TriggerManager owner;

  public TriggerCache(TriggerManager triggerManager) {
    super(16, 0.75F, true);
    this.owner = triggerManager;
  }

  // Evicts the least recently used component, but never the current one.
  @Override
  protected final boolean removeEldestEntry(Map.Entry entry) {
    boolean z = size() > 16;
    ComponentName componentName = (ComponentName) entry.getKey();
    if (z) {
      TriggerManager triggerManager = this.owner;
      long j = TriggerManager.CHECK_INTERVAL_MILLIS;
      // If the eldest entry is the current component, it is removed and put back, which moves it
      // to the newest end; nothing is evicted this time, so the map may exceed 16 entries.
      if (componentName.equals(triggerManager.component)) {
        remove(componentName);
        put(componentName, (LinkedHashSet) entry.getValue());
        return false;
      }
    }
    return z;
  }
}
