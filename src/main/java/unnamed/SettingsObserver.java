package unnamed;

import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Handler;

import java.util.Collection;

/**
 * Sets up callback mechanism for changes to user settings (e.g. SharedPreferences/ VrSettings).
 * Requires a callback function to handle the change event and a list of keys to listen to.
 */
final class SettingsObserver extends ContentObserver implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final ListenerHandle listenerHandle;
    private final Collection watchedKeys;

    public SettingsObserver(Handler handler, ListenerHandle listenerHandle, Collection watchedKeys) {
        super(handler);
        this.listenerHandle = listenerHandle;
        this.watchedKeys = watchedKeys;
    }

    /**
     * A content change carries no key, so null is passed to mean some watched setting may have
     * changed.
     */
    @Override
    public final void onChange(boolean selfChange) {
        this.listenerHandle.onSettingChanged((String) null);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Preference changes for keys outside the watched set are dropped.
        if (this.watchedKeys.contains(key)) {
            this.listenerHandle.onSettingChanged(key);
        }
    }
}
