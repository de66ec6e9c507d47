package unnamed;

import android.net.Uri;
import android.util.Log;

import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vr.vrcore.settings.VrSettingsProviderInternal;

import java.util.HashMap;
import java.util.Map;

public final class SettingsUriRegistry extends ListenerHandle {
  public final VrSettingsProviderInternal providerInternal;
  public final Map uris = new HashMap();

  public SettingsUriRegistry(VrSettingsProviderInternal providerInternal) {
    this.providerInternal = providerInternal;
  }

  /**
   * Adds a setting to a map which is used to determine which {@link Uri} should be notified for
   * each setting.
   *
   * @param key The key of a setting name.
   * @param setting The actual setting name.
   */
  public final void registerUri(String key, String setting) {
    // Only the key is checked here. A null key is logged and not registered, and setting goes to
    // createUri as given.
    if (key != null) {
      Uri uri = VrSettingsProviderContract.createUri(this.providerInternal.authority2, setting, key);
      // Registering the same key again replaces its earlier Uri.
      this.uris.put(key, uri);
    } else {
      Log.e("VrSettingsProviderInternal", "key or uriSetting was null");
    }
  }

  @Override
  public final void onSettingChanged(String key) {
    // Null keys and keys that were never registered notify nothing.
    if (key != null) {
      Uri uri = (Uri) this.uris.get(key);
      if (uri != null) {
        this.providerInternal.contentResolver.notifyChange(uri, null, false);
      }
    }
  }
}
