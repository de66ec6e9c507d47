/*
 * Reads typed settings from a content provider, with a SettingsSource supplying defaults. Each
 * read builds a provider URI from key, row and column, sends the default as the single selection
 * argument, and takes the "value" column of the first row. A null or empty cursor, or an
 * IllegalArgumentException, leaves the default as the result, and the cursor is closed on every
 * path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.vr.cardboard.VrSettingsProviderContract;

public final class SettingsProviderReader {

    /**
     * Supplies each read's fallback, looked up by the column name, not the key.
     */
    public final SettingsSource defaults;
    public final ContentResolver resolver;

    public SettingsProviderReader(Context context, SettingsSource defaults) {
        this.defaults = defaults;
        this.resolver = context.getContentResolver();
    }


    /**
     * The fallback for both query and result is defaults.getBoolean(column).
     */
    public final boolean readBoolean(String key, String column, String row) {
        return readBooleanWithDefault(key, column, row, defaults.getBoolean(column));
    }

    public final boolean readBooleanWithDefault(String key, String column, String row, boolean fallback) {
        // createUri takes row before column, the reverse of this method's parameter order.
        Uri uri = VrSettingsProviderContract.createUri(key, row, column);
        try {
            ContentResolver contentResolver = this.resolver;
            // The fallback reaches the provider as the text "true" or "false" in the selection
            // arguments.
            String[] strArr = new String[]{String.valueOf(fallback)};
            Cursor query = contentResolver.query(uri, null, null, strArr, null);
            boolean z;
            if (query != null) {
                try {
                    if (query.getCount() != 0 && query.moveToFirst()) {
                        // Only a stored 1 reads as true; 0, 2 or -1 all read as false.
                        if (query.getInt(query.getColumnIndexOrThrow("value")) != 1) {
                            z = false;
                        } else {
                            z = true;
                        }
                        fallback = z;
                        query.close();
                        return fallback;
                    }
                } catch (Throwable th) {
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
            }
            if (query != null) {
                query.close();
            }
        } catch (IllegalArgumentException e) {
            Log.e("ContentResolverHelper", "Error reading params from ContentProvider", e);
        }
        return fallback;
    }

    public final long readLong(String key, String column, String row) {
        Uri uri = VrSettingsProviderContract.createUri(key, row, column);
        // Looked up by column, as in readBoolean.
        long defaultVal = defaults.getLong(column);
        try {
            ContentResolver contentResolver = this.resolver;
            String[] strArr = new String[]{String.valueOf(defaultVal)};
            Cursor query = contentResolver.query(uri, null, null, strArr, null);
            if (query != null) {
                try {
                    if (query.getCount() != 0) {
                        if (query.moveToFirst()) {
                            defaultVal = query.getLong(query.getColumnIndexOrThrow("value"));
                            query.close();
                            return defaultVal;
                        }
                    }
                } catch (Throwable th) {
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
            }
            if (query != null) {
                query.close();
            }
        } catch (IllegalArgumentException e) {
            Log.e("ContentResolverHelper", "Error reading params from ContentProvider", e);
        }
        return defaultVal;
    }

    public final String readString(String authority, String column, String row) {
        String defaultValue;
        defaultValue = defaults.getString(column);
        Uri createUri = VrSettingsProviderContract.createUri(authority, row, column);

        try {
            // String.valueOf turns a null default into the text "null" for the selection argument.
            // The returned default stays null when the provider yields no row.
            Cursor query = this.resolver.query(createUri, null, null, new String[]{String.valueOf(defaultValue)}, null);
            if (query != null) {
                try {
                    if (query.getCount() != 0) {
                        if (query.moveToFirst()) {
                            defaultValue = query.getString(query.getColumnIndexOrThrow("value"));
                            query.close();
                            return defaultValue;
                        }
                    }
                } catch (Throwable th) {
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
            }
            if (query != null) {
                query.close();
            }
        } catch (IllegalArgumentException e) {
            Log.e("ContentResolverHelper", "Error reading params from ContentProvider", e);
        }

        return defaultValue;
    }
}
