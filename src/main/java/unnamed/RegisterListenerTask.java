package unnamed;

import android.content.SharedPreferences;

/**
 * This {@link Runnable} hands the current value to the callback of the given
 * {@link SettingsChangeListener} and then registers that listener for SharedPreferences changes.
 */
public final class RegisterListenerTask implements Runnable {

  private SettingsStore store;
  private SettingsChangeListener listener;

  public RegisterListenerTask(SettingsStore store, SettingsChangeListener listener) {
    this.store = store;
    this.listener = listener;
  }

  @Override
  public final void run() {
    SettingsChangeListener changeListener = listener;
    SharedPreferences prefs = store.sharedPreferences;
    // The current value is delivered under the listener's lock, so it cannot race clearCallback.
    synchronized (changeListener.lock) {
      if (changeListener.callback != null) {
        changeListener.callback.onValueChanged(changeListener.store.getStoredString());
      }
    }
    // Registered only after the initial delivery. That delivery does not set lastValue, so a first
    // change event may repeat the value.
    store.sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
  }

}
