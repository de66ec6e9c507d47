/*
 * Runnable that first syncs the watcher's cached driver name and notifies its callback under the
 * watcher's lock. It then registers the watcher for the device-type setting URI through the host's
 * backend and handler.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.net.Uri;

import com.google.vr.cardboard.VrSettingsProviderContract;

import java.util.Arrays;
import java.util.HashSet;

/** Refreshes the watcher's cached value and registers it for the device type setting. */
public final class SettingsRegistrationTask implements Runnable {
    final VrSettings host;
    final SettingWatcher handle;

    public SettingsRegistrationTask(VrSettings host, SettingWatcher settingWatcher) {
        this.host = host;
        this.handle = settingWatcher;
    }

    @Override
    public final void run() {
        SettingWatcher watcher = this.handle;
        // Holding the lock keeps this refresh from interleaving with onSettingChanged, which
        // updates the same cache under the same lock.
        synchronized (watcher.lock) {
            if (watcher.callback != null) {
                watcher.lastValue = watcher.host.getDriverName();
                watcher.callback.onSettingsChanged();
            }
        }
        Uri uri =
                VrSettingsProviderContract.createUri(
                        "com.google.vr.vrcore.settings",
                        "string_settings",
                        this.host.context.getResources().getString(R.string.user_button_device_type_key));
        ListenerHandle listener = this.handle;
        VrSettings host = this.host;
        // register watches the key query parameter of each URI it is given.
        listener.register(host.backend, host.handler, new HashSet(Arrays.asList(uri)));
    }
}
