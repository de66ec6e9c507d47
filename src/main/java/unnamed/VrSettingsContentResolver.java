/*
 * Settings store backed by content providers. Typed key lookups go through SettingsProviderReader
 * to the internal authority's boolean, long and string tables, with DefaultSettings supplying
 * fallbacks. Writes build a URI from authority, table and key, and update a "value" column.
 * Device, display and user prefs go through a ContentProviderVrParamsProvider created for each
 * call on the public settings authority and closed afterwards. Observers are registered directly
 * on the resolver.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.vr.cardboard.ContentProviderVrParamsProvider;
import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParamsList;
import com.google.vr.sdk.proto.Display$DisplayParams;
import com.google.vr.sdk.proto.Preferences$UserPrefs;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

final class VrSettingsContentResolver implements VrSettingsStore
{
  /**
   * Built with the same DefaultSettings instance; getStringSet and the setters use this reader's
   * resolver and defaults fields directly.
   */
  private final SettingsProviderReader settingsAccessor;
  private final Context context;
  private final DefaultSettings defaults;

  public VrSettingsContentResolver(Context context)
  {
    this.context = context;
    defaults = new DefaultSettings(context);
    settingsAccessor = new SettingsProviderReader(context, defaults);
  }

  @Override
  public final void appendSummary(StringBuilder builder, String prefix)
  {
    // Writes only the prefix and a fixed line; no stored values are dumped.
    builder.append(prefix);
    builder.append("VrSettingsContentResolver is used. No dump info is provided.");
  }

  @Override
  public final boolean hasKey(String key)
  {
    return settingsAccessor.readBoolean("com.google.vr.vrcore.settings_internal", key, "boolean_settings");
  }

  @Override
  public final boolean getBoolean(String key, boolean defaultValue)
  {
    // The caller's default is passed to the reader along with the key and table.
    return settingsAccessor.readBooleanWithDefault(
        "com.google.vr.vrcore.settings_internal", key, "boolean_settings", defaultValue);
  }

  @Override
  public final long getLong(String key)
  {
    return settingsAccessor.readLong("com.google.vr.vrcore.settings_internal", key, "long_settings");
  }

  @Override
  public final CardboardDevice$DeviceParamsList getRecentHeadsets()
  {
    // Does not query any provider; it logs an error and returns the empty default list.
    Log.e("VrSettingsContentResolver", "getRecentHeadsets unimplemented for VrSettingsContentResolver.");
    return CardboardDevice$DeviceParamsList.getDefaultInstance();
  }

  @Override
  public final Set getStringSet(String key)
  {
    SettingsProviderReader tempAccessor = settingsAccessor;
    Uri uri = VrSettingsProviderContract.createUri(
        "com.google.vr.vrcore.settings_internal", "string_set_settings", key);
    // The built-in default set is looked up first. It is sent to the provider as the selection
    // arguments and is also the fallback result.
    Set defaultValue = tempAccessor.defaults.getStringSet(key);
    // try-with-resources closes the cursor even when a row set is returned, and it skips close
    // when query returns null.
    try (Cursor cursor = tempAccessor.resolver.query(uri, null, null,
        defaultValue != null ? (String[]) defaultValue.toArray(new String[defaultValue.size()]) : null, null)) {
      // A null cursor or zero rows falls through to the default. For the debug flags key that is
      // an empty set; for an unregistered key it is null.
      if (cursor != null && cursor.getCount() != 0) {
        HashSet values = new HashSet<>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          // getColumnIndexOrThrow throws IllegalArgumentException if there is no "value" column,
          // and the catch below turns that into the default. Rows with the same value collapse
          // into one set entry.
          values.add(cursor.getString(cursor.getColumnIndexOrThrow("value")));
          cursor.moveToNext();
        }
        return values;
      }
    } catch (IllegalArgumentException e) {
      Log.e("ContentResolverHelper", "Error reading params from ContentProvider", e);
    }
    // Nothing stored (or the provider failed): fall back to the built-in default.
    return defaultValue;
  }

  @Override
  public final String getString(String key)
  {
    return settingsAccessor.readString("com.google.vr.vrcore.settings_internal", key, "string_settings");
  }

  @Override
  public final boolean isEmulated()
  {
    // Reads the dashboard-enabled key from the public settings authority rather than the internal
    // one used by the other scalar getters.
    String key = context.getResources().getString(R.string.pkey_dashboard_enabled);
    return settingsAccessor.readBoolean("com.google.vr.vrcore.settings", key, "dashboard_enabled");
  }

  @Override
  public final boolean isDaydreamReady()
  {
    String key = context.getResources().getString(R.string.pkey_daydream_ready);
    // Like isEmulated, this goes to the public authority, here with the daydream_setup table.
    return settingsAccessor.readBoolean("com.google.vr.vrcore.settings", key, "daydream_setup");
  }

  @Override
  public final CardboardDevice$DeviceParams getDeviceParams()
  {
    // A new provider client is acquired for each call and released by close() after the single
    // read.
    VrParamsProvider vrParamsProvider = new ContentProviderVrParamsProvider
        (settingsAccessor.resolver.acquireContentProviderClient("com.google.vr.vrcore.settings"),
            "com.google.vr.vrcore.settings");
    CardboardDevice$DeviceParams deviceParams = vrParamsProvider.readDeviceParams();
    vrParamsProvider.close();
    return deviceParams;
  }

  @Override
  public final Display$DisplayParams getDisplayParams()
  {
    VrParamsProvider vrParamsProvider = new ContentProviderVrParamsProvider
        (settingsAccessor.resolver.acquireContentProviderClient("com.google.vr.vrcore.settings"),
            "com.google.vr.vrcore.settings");
    Display$DisplayParams displayParams = vrParamsProvider.readDisplayParams();
    vrParamsProvider.close();
    return displayParams;
  }

  @Override
  public final Preferences$UserPrefs getUserPrefs()
  {
    VrParamsProvider vrParamsProvider = new ContentProviderVrParamsProvider
        (settingsAccessor.resolver.acquireContentProviderClient("com.google.vr.vrcore.settings"),
            "com.google.vr.vrcore.settings");
    Preferences$UserPrefs userPrefs = vrParamsProvider.readUserPrefs();
    vrParamsProvider.close();
    return userPrefs;
  }

  @Override
  public final void addObservers(SettingsObserver observer, Collection uris)
  {
    // The collection is cast to Uri without a check. Passing true for descendants means changes to
    // URIs below each one also notify the observer.
    for (Uri uri : (Collection<Uri>) uris) {
      settingsAccessor.resolver.registerContentObserver(uri, true, observer);
    }
  }

  @Override
  public final void setBoolean(String key, boolean value)
  {
    SettingsProviderReader tempAccessor = settingsAccessor;
    Uri uri = VrSettingsProviderContract.createUri(
        "com.google.vr.vrcore.settings_internal", "boolean_settings", key);
    ContentValues contentValues = new ContentValues();
    // Booleans, longs and strings all go into a single "value" column; only the table in the URI
    // differs.
    contentValues.put("value", value);
    tempAccessor.resolver.update(uri, contentValues, null, null);
  }

  @Override
  public final void setLong(String key, long value)
  {
    SettingsProviderReader tempAccessor = settingsAccessor;
    Uri uri = VrSettingsProviderContract.createUri(
        "com.google.vr.vrcore.settings_internal", "long_settings", key);
    ContentValues contentValues = new ContentValues();
    contentValues.put("value", value);
    tempAccessor.resolver.update(uri, contentValues, null, null);
  }

  @Override
  public final void setStringSet(String key, Set value)
  {
    SettingsProviderReader tempAccessor = settingsAccessor;
    Uri uri = VrSettingsProviderContract.createUri(
        "com.google.vr.vrcore.settings_internal", "string_set_settings", key);
    // Deletes first so the stored set is replaced as a whole; a null or empty value leaves the key
    // with no entries.
    tempAccessor.resolver.delete(uri, null, null);
    if (value != null && !value.isEmpty()) {
      // Each entry of the set is stored under its own value as the key.
      ContentValues contentValues = new ContentValues();
      for (String item : (Set<String>) value) {
        contentValues.put(item, item);
      }
      // All items go in one update; for example, {"a","b"} is sent as columns a=a and b=b.
      tempAccessor.resolver.update(uri, contentValues, null, null);
    }
  }

  @Override
  public final void setString(String key, String value)
  {
    SettingsProviderReader tempAccessor = settingsAccessor;
    Uri uri = VrSettingsProviderContract.createUri("com.google.vr.vrcore.settings_internal", "string_settings", key);
    ContentValues contentValues = new ContentValues();
    contentValues.put("value", value);
    tempAccessor.resolver.update(uri, contentValues, null, null);
  }

  @Override
  public final void removeObserver(SettingsObserver observer)
  {
    // ContentResolver drops this observer from every URI it was registered on through
    // addObservers.
    settingsAccessor.resolver.unregisterContentObserver(observer);
  }

  @Override
  public final boolean setDeviceParams(CardboardDevice$DeviceParams params)
  {
    VrParamsProvider vrParamsProvider = new ContentProviderVrParamsProvider
        (settingsAccessor.resolver.acquireContentProviderClient("com.google.vr.vrcore.settings"),
            "com.google.vr.vrcore.settings");
    // Returns the provider's success flag unchanged.
    boolean hasOk = vrParamsProvider.writeDeviceParams(params);
    vrParamsProvider.close();
    return hasOk;
  }

  @Override
  public final boolean updateUserPrefs(Preferences$UserPrefs prefs)
  {
    VrParamsProvider vrParamsProvider = new ContentProviderVrParamsProvider
        (settingsAccessor.resolver.acquireContentProviderClient("com.google.vr.vrcore.settings"),
            "com.google.vr.vrcore.settings");
    // Same pattern as setDeviceParams: one short-lived client, and the provider's result is passed
    // through.
    boolean hasOk = vrParamsProvider.updateUserPrefs(prefs);
    vrParamsProvider.close();
    return hasOk;
  }
}
