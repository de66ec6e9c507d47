/*
 * Maps strings to tracking configurations in access order and drops the least recently used entry
 * once there are more than 256, unless its key equals the owning tracker's currentVendor.
 */
package unnamed;

import com.google.vr.vrcore.tracking.api.TrackingConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

final class ConfigCache extends LinkedHashMap<String, TrackingConfiguration> {

  final ConfigStateTracker owner;

  public ConfigCache(ConfigStateTracker owner) {
    // The true argument selects access order, so each get or put moves that entry to the newest
    // end and the eldest entry is the least recently used.
    super(16, 0.75f, true);
    this.owner = owner;
  }

  @Override
  protected final boolean removeEldestEntry(Map.Entry<String, TrackingConfiguration> eldestEntry) {
    boolean result = size() > 256;
    String eldestKey = eldestEntry.getKey();

    if (result) {
      String currentKey = owner.currentVendor;
      // The entry for the current key is moved to the newest position instead of being evicted.
      if (eldestKey.equals(currentKey)) {
        remove(eldestKey);
        put(eldestKey, eldestEntry.getValue());
        return false;
      }
    }

    return result;
  }
}
