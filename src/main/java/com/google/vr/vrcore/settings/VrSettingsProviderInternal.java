/*
 * Exposes VR settings and config values to other apps through a content provider keyed by path.
 * attachInfo maps each path under the provider's authority to a match code and registers the
 * listed setting keys with a SettingsUriRegistry, which shutdown later unregisters. query and
 * update dispatch on the match code. Settings paths read or write VrSettingsData, gconfig paths
 * only read from a SharedPreferencesConfigResolver, and the bare authority lists every stored
 * setting. Each keyed path needs a "key" query parameter; without it, query returns null and
 * update returns 0.
 */
package com.google.vr.vrcore.settings;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.vr.vrcore.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import unnamed.SharedPreferencesConfigResolver;
import unnamed.SettingsUriRegistry;
import unnamed.VrSettingsData;
import unnamed.VrUtils;

public class VrSettingsProviderInternal extends ContentProvider {
  public ContentResolver contentResolver;
  private SharedPreferencesConfigResolver configResolver;
  public VrSettingsData settings;
  public String authority2;
  private SettingsUriRegistry uriRegistry;
  /**
   * match yields -1 for URIs that were never added, so they fall to the default cases and are only
   * logged.
   */
  private final UriMatcher uriMatcher = new UriMatcher(-1);

  @Override
  public final void shutdown() {
    if (this.uriRegistry != null) {
      // Unregisters from the same settings object used at registration in attachInfo, then drops
      // the registry so a second shutdown does nothing.
      this.uriRegistry.unregister(this.uriRegistry.providerInternal.settings);
      this.uriRegistry = null;
    }
  }

  /**
   * A boolean is stored as the Integer 1 or 0 in a one-row cursor with a single "value" column.
   */
  private static Cursor createBooleanCursor(boolean value) {
    return createSingleValueCursor(Integer.valueOf(value ? 1 : 0));
  }

  private static Cursor createSingleValueCursor(Object value) {
    MatrixCursor matrixCursor = new MatrixCursor(new String[] {"value"});
    matrixCursor.addRow(new Object[] {value});
    return matrixCursor;
  }

  @Override
  public final boolean onCreate() {
    VrUtils.setProcessName("VrCoreMain");
    // Existing settings and resolver objects are kept; only missing ones are created.
    if (this.settings == null) {
      this.settings = new VrSettingsData(getContext());
    }
    if (this.configResolver == null) {
      this.configResolver = new SharedPreferencesConfigResolver(getContext());
    }
    this.contentResolver = getContext().getContentResolver();
    return true;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    String queryParameter;
    switch (this.uriMatcher.match(uri)) {
      case 500:
        // Keys go through a TreeSet so rows come out sorted by name. Each row carries the key, the
        // simple class name of the value (such as Boolean or String), and the value itself.
        Map<String, ?> all = this.settings.prefs.getAll();
        TreeSet treeSet = new TreeSet();
        treeSet.addAll(all.keySet());
        MatrixCursor matrixCursor =
            new MatrixCursor(new String[] {"setting", "type", "value"});
        Iterator iterator = treeSet.iterator();
        while (iterator.hasNext()) {
          String key = (String) iterator.next();
          Object value = all.get(key);
          matrixCursor.addRow(new Object[] {key, value.getClass().getSimpleName(), value});
        }
        return matrixCursor;
      case 501:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          // Without selection arguments, the cursor answers whether the key exists; with them, the
          // first argument is the default. Boolean.parseBoolean yields true only for "true" in any
          // letter case, so "yes" gives a default of false.
          if (selectionArgs == null || selectionArgs.length <= 0) {
            return createBooleanCursor(this.settings.hasKey(queryParameter));
          }
          return createBooleanCursor(this.settings.getBoolean(queryParameter, Boolean.parseBoolean(selectionArgs[0])));
        }
        break;
      case 502:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          // Same pattern: with no selection arguments the key is read plainly, otherwise the first
          // argument is the default value.
          if (selectionArgs == null || selectionArgs.length <= 0) {
            return createSingleValueCursor(this.settings.getString(queryParameter));
          }
          return createSingleValueCursor(this.settings.getString(queryParameter, selectionArgs[0]));
        }
        break;
      case 503:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          Set stringSet = this.settings.getStringSet(queryParameter);
          MatrixCursor setCursor = new MatrixCursor(new String[] {"value"});
          // A null set gives a cursor with no rows; null is returned only when the key parameter
          // is missing.
          if (stringSet != null) {
            Iterator setIterator = stringSet.iterator();
            while (setIterator.hasNext()) {
              setCursor.addRow(new Object[] {(String) setIterator.next()});
            }
          }
          return setCursor;
        }
        break;
      case 504:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          return createSingleValueCursor(Long.valueOf(this.settings.getLong(queryParameter)));
        }
        break;
      // Config keys are read-only here: update has no cases for 505 to 508, so writes to them
      // return 0.
      case 505:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          return createBooleanCursor(this.configResolver.getBoolean(queryParameter));
        }
        break;
      case 506:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          return createSingleValueCursor(this.configResolver.getString(queryParameter));
        }
        break;
      case 507:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          return createSingleValueCursor(Long.valueOf(this.configResolver.getLong(queryParameter)));
        }
        break;
      case 508:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          return createSingleValueCursor(this.configResolver.getBytes(queryParameter));
        }
        break;
      default:
        String uriString = String.valueOf(uri);
        Log.w("VrSettingsProviderInternal", new StringBuilder(uriString.length() + 37).append("Received query with unsupported uri: ").append(uriString).toString());
        break;
    }
    return null;
  }

  @Override
  public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
    String queryParameter;
    switch (this.uriMatcher.match(uri)) {
      case 501:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          // Each single-value write takes the "value" entry and reports one row changed.
          this.settings.setBoolean(queryParameter, contentValues.getAsBoolean("value").booleanValue());
          return 1;
        }
        break;
      case 502:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          this.settings.setString(queryParameter, contentValues.getAsString("value"));
          return 1;
        }
        break;
      case 503:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          // Every entry of the content values is taken, whatever its name. Null and empty strings
          // are dropped, duplicates collapse, and the returned count is the set's size; for
          // example, {a:"x", b:"x", c:""} stores {"x"} and returns 1.
          HashSet hashSet = new HashSet();
          Iterator iterator = contentValues.keySet().iterator();
          while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String asString = contentValues.getAsString(key);
            if (asString != null && !asString.isEmpty()) {
              hashSet.add(asString);
            }
          }
          this.settings.setStringSet(queryParameter, hashSet);
          return hashSet.size();
        }
        break;
      case 504:
        queryParameter = uri.getQueryParameter("key");
        if (queryParameter != null) {
          this.settings.setLong(queryParameter, contentValues.getAsLong("value").longValue());
          return 1;
        }
        break;
      default:
        String uriString = String.valueOf(uri);
        Log.w("VrSettingsProviderInternal", new StringBuilder(uriString.length() + 38).append("Received update with unsupported uri: ").append(uriString).toString());
        break;
    }
    return 0;
  }

  /**
   * Deletes, inserts and type lookups are not supported and just return 0 or null.
   */
  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues contentValues) {
    return null;
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  @Override
  public final void attachInfo(Context context, ProviderInfo providerInfo) {
    // The platform's attachInfo calls onCreate, so settings already exists when the registry below
    // reads it.
    super.attachInfo(context, providerInfo);
    // With no provider info, no paths are added and no registry is made, so every query and update
    // reaches the default case.
    if (providerInfo == null) {
      Log.e("VrSettingsProviderInternal", "Invalid attachment info");
      return;
    }
    this.authority2 = providerInfo.authority;
    this.uriMatcher.addURI(this.authority2, "boolean_settings", 501);
    this.uriMatcher.addURI(this.authority2, "string_settings", 502);
    this.uriMatcher.addURI(this.authority2, "string_set_settings", 503);
    this.uriMatcher.addURI(this.authority2, "long_settings", 504);
    this.uriMatcher.addURI(this.authority2, "boolean_gconfig", 505);
    this.uriMatcher.addURI(this.authority2, "string_gconfig", 506);
    this.uriMatcher.addURI(this.authority2, "long_gconfig", 507);
    this.uriMatcher.addURI(this.authority2, "blob_gconfig", 508);
    // A null path matches the bare authority URI, which lists all settings.
    this.uriMatcher.addURI(this.authority2, null, 500);
    this.uriRegistry = new SettingsUriRegistry(this);
    // Each resource id is resolved to its key string and paired with the path for its type. The
    // collected URIs are then registered together with the settings object and the main-looper
    // handler.
    for (int id : booleanSettingIds) {
      this.uriRegistry.registerUri(getContext().getResources().getString(id), "boolean_settings");
    }
    for (int id : stringSettingIds) {
      this.uriRegistry.registerUri(getContext().getResources().getString(id), "string_settings");
    }
    SettingsUriRegistry registry = this.uriRegistry;
    registry.register(registry.providerInternal.settings, registry.providerInternal.mainHandler, registry.uris.values());
  }

  /**
   * Built with the main looper when the provider is constructed, before attachInfo passes it to
   * the registry.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  // String resource ids of the boolean setting keys.
  static final int[] booleanSettingIds = {R.string.boolean_setting_tracking_key,
      R.string.boolean_setting_dashboard_key, R.string.compositor_boolean_setting_key,
      R.string.pref_key_sensor_logging_enabled};
  // String resource ids of the string setting keys.
  static final int[] stringSettingIds = {R.string.string_setting_tracking_config_key,
      R.string.string_setting_driver_key, R.string.compositor_string_setting_key,
      R.string.compatibility_ui_settings_key};
}
