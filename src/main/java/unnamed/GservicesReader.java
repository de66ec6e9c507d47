/*
 * Reads Gservices values through GservicesProvider: one method checks a long against a fixed
 * range, the other reads a boolean through a shared cache. Both share one flag: after any
 * SecurityException, every later call skips the provider and returns false.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

final class GservicesReader {
  /**
   * Set once reading fails with a SecurityException and never cleared; volatile so other threads
   * see it on their next call.
   */
  private volatile boolean gservicesUnavailable;

  public GservicesReader() {
  }

  /**
   * Long.MAX_VALUE stands for a missing key or unavailable Gservices. It lies outside the range,
   * so both cases give false.
   */
  final boolean isValueInRange(Context context, String key) {
    long value = Long.MAX_VALUE;
    if (!gservicesUnavailable) {
      try {
        value = GservicesProvider.getLong(context.getContentResolver(), key, Long.MAX_VALUE);
      } catch (SecurityException e) {
        this.gservicesUnavailable = true;
        Logger.error("GservicesWrapper", "Failed to read GServices.", e, new Object[0]);
      }
    }
    // Only 1 through 283847215 pass; for example 0, negatives and the default all return false.
    if (value <= 0 || value > 283847215) {
      return false;
    }
    return true;
  }

  final boolean getBooleanFlag(Context context, String key) {
    boolean result = false;
    if (!gservicesUnavailable) {
      try {
        ContentResolver contentResolver = context.getContentResolver();
        Object cacheToken = GservicesProvider.getCacheToken(contentResolver);
        // A non-null cached entry is returned directly; only a miss reads the raw string.
        Boolean cached = (Boolean) GservicesProvider.getCachedBoolean(GservicesProvider.booleanCache, key, Boolean.valueOf(false));
        if (cached == null) {
          String value = GservicesProvider.getString(contentResolver, key);
          // A missing or empty value, or one matching neither pattern, gives false and leaves
          // cached null before it is stored.
          if (value == null || value.equals("")) {
            result = false;
          } else if (GservicesProvider.TRUE_PATTERN.matcher(value).matches()) {
            cached = Boolean.valueOf(true);
            result = true;
          } else if (GservicesProvider.FALSE_PATTERN.matcher(value).matches()) {
            cached = Boolean.valueOf(false);
          } else {
            Log.w("Gservices", "attempt to read gservices key " + key + " (value \"" + value + "\") as boolean");
            result = false;
          }
          // The cache token is fetched before the read so the store can be tied to that cache
          // state.
          GservicesProvider.putCachedBoolean(cacheToken, GservicesProvider.booleanCache, key, cached);
        } else {
          result = cached.booleanValue();
        }
      } catch (SecurityException e) {
        this.gservicesUnavailable = true;
        Logger.error("GservicesWrapper", "Failed to read GServices.", e, new Object[0]);
      }
    }
    return result;
  }
}
