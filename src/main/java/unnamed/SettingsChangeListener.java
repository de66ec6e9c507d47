package unnamed;

import android.content.SharedPreferences;

/**
 * A listener that invokes the injected callback when the supported settings have changed. This
 * class provides a thread safe way to control the callback throughout its lifecycle.
 */
public final class SettingsChangeListener
    implements SharedPreferences.OnSharedPreferenceChangeListener, OtaService2 {

  final SettingsStore store;
  final Object lock;

  /**
   * Guarded by lock; null after clearCallback, which stops all deliveries.
   */
  PreferenceOwner callback;

  private final String watchedKey;
  private String lastValue;

  public SettingsChangeListener(SettingsStore store, PreferenceOwner callback) {
    this.store = store;
    lock = new Object();
    watchedKey = store.appContext.getString(StringResources.storedStringKey);
    this.callback = callback;
  }

  public final void clearCallback() {
    synchronized (lock) {
      callback = null;
    }
  }

  @Override public final void onSharedPreferenceChanged(
      SharedPreferences prefs, String key) {
    // Only the stored-string key matters; a null key never matches.
    if (watchedKey.equals(key)) {
      String value = store.getStoredString();
      // Repeated values are dropped. lastValue advances only when a callback actually received the
      // value.
      if (!SettingsStore.equalsNullSafe(value, lastValue)) {
        synchronized (lock) {
          if (callback != null) {
            callback.onValueChanged(value);
            lastValue = value;
          }
        }
      }
    }
  }

}
