package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.Collection;
import java.util.HashSet;

/**
 * Implements a listener that can be activated and deactivated in combination with the {@link
 * VrSettings} component to receive updates. Implements custom callbacks based on the key for the
 * setting.
 */
public abstract class ListenerHandle {
    /**
     * Stays null whenever the handle is not registered.
     */
    private SettingsObserver observer = null;

    public abstract void onSettingChanged(String key);

    /** Turn on callback mechanism. */
    public final void register(VrSettingsStore store, Handler handler, Collection uris) {
        // Watched keys come from each URI's "key" query parameter. A URI without one adds null to
        // the set.
        Collection<String> keys = new HashSet(uris.size());
        for (Uri uri : (Collection<Uri>) uris) {
            keys.add(uri.getQueryParameter("key"));
        }
        observer = new SettingsObserver(handler, this, keys);
        store.addObservers(observer, uris);
    }

    /** Turn off callback mechanism. */
    public final void unregister(VrSettingsStore store) {
        // Unregistering while not registered only logs an error and returns.
        if (observer == null) {
            Log.e("ListenerHandle", "VrSettingObserver is invalid to unregister.");
            return;
        }
        store.removeObserver(observer);
        // Clearing the observer makes a second unregister a logged no-op.
        observer = null;
    }
}
