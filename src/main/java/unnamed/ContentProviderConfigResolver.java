/*
 * Reads flags from a settings content provider, each value type from its own table under the same
 * authority. Blobs are queried here directly, and the other types go through
 * SettingsProviderReader.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.vr.cardboard.VrSettingsProviderContract;

final class ContentProviderConfigResolver implements ConfigResolver {
  private final DaydreamFlags cache;
  private final SettingsProviderReader resolver;

  public ContentProviderConfigResolver(Context context) {
    this.cache = new DaydreamFlags(context);
    this.resolver = new SettingsProviderReader(context, this.cache);
  }

  @Override
  public byte[] getBytes(String key) {
    Uri uri =
        VrSettingsProviderContract.createUri("com.google.vr.vrcore.settings_internal", "blob_gconfig", key);
    byte[] result = null;
    try (Cursor cursor = this.resolver.resolver.query(uri, null, null, null, null)) {
      // A null cursor, zero rows or a failed move all mean the flag is absent, so null is
      // returned; try-with-resources closes the cursor either way.
      if (cursor == null || cursor.getCount() == 0 || !cursor.moveToFirst()) {
        return null;
      }
      result = cursor.getBlob(cursor.getColumnIndexOrThrow("value"));
    } catch (IllegalArgumentException e) {
      Log.e("ContentResolverHelper", "Error reading params from ContentProvider", e);
    }
    return result;
  }

  @Override
  public boolean getBoolean(String key) {
     return this.resolver.readBoolean("com.google.vr.vrcore.settings_internal", key,
           "boolean_gconfig");
  }

  @Override
  public long getLong(String key) {
          return this.resolver.readLong("com.google.vr.vrcore.settings_internal", key, "long_gconfig");
  }

  @Override
  public String getString(String key) {
          return this.resolver.readString("com.google.vr.vrcore.settings_internal", key, "string_gconfig");
  }
}
