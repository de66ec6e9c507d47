// Stand-in for the VR SDK's ContentProviderVrParamsProvider: reads and writes the viewer profile,
// display params and user preferences through a settings content provider, one "value" column
// holding the proto bytes at content://<authority>/<name>.
package com.google.vr.cardboard;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.Display$DisplayParams;
import com.google.vr.sdk.proto.Preferences$UserPrefs;

import unnamed.GeneratedMessageLite;
import unnamed.InvalidProtoException;

public class ContentProviderVrParamsProvider {
    private static final String TAG = "ContentProviderVrParamsProvider";
    private final ContentProviderClient client;
    private final String authority;

    public ContentProviderVrParamsProvider(ContentProviderClient client, String authority) {
        this.client = client;
        this.authority = authority;
    }

    public CardboardDevice$DeviceParams readDeviceParams() {
        return (CardboardDevice$DeviceParams) read("device_params", CardboardDevice$DeviceParams.getDefaultInstance());
    }

    public Display$DisplayParams readDisplayParams() {
        return (Display$DisplayParams) read("display_params", Display$DisplayParams.getDefaultInstance());
    }

    public Preferences$UserPrefs readUserPrefs() {
        return (Preferences$UserPrefs) read("user_prefs", Preferences$UserPrefs.getDefaultInstance());
    }

    /** A null profile deletes the stored one. */
    public boolean writeDeviceParams(CardboardDevice$DeviceParams params) {
        if (params == null) {
            try {
                return client != null && client.delete(uri("device_params"), null, null) > 0;
            } catch (RemoteException e) {
                Log.e(TAG, "Failed to delete device params", e);
                return false;
            }
        }
        return write("device_params", params);
    }

    public boolean updateUserPrefs(Preferences$UserPrefs prefs) {
        return write("user_prefs", prefs);
    }

    public void close() {
        if (client != null) {
            client.close();
        }
    }

    private Uri uri(String path) {
        return VrSettingsProviderContract.createUri(authority, path);
    }

    /** Null when there is no provider, no row, no value or unreadable bytes. */
    private GeneratedMessageLite read(String path, GeneratedMessageLite defaultInstance) {
        if (client == null) {
            return null;
        }
        try (Cursor cursor = client.query(uri(path), null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            byte[] bytes = cursor.getBlob(cursor.getColumnIndexOrThrow("value"));
            return bytes == null ? null : GeneratedMessageLite.parseFrom(defaultInstance, bytes);
        } catch (RemoteException | IllegalArgumentException | InvalidProtoException e) {
            Log.e(TAG, "Failed to read " + path, e);
            return null;
        }
    }

    private boolean write(String path, GeneratedMessageLite message) {
        if (client == null || message == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("value", message.toByteArray());
        try {
            return client.update(uri(path), values, null, null) > 0;
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to write " + path, e);
            return false;
        }
    }
}
