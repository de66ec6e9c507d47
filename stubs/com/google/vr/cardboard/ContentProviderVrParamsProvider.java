// Stand-in for the VR SDK's ContentProviderVrParamsProvider: reads and writes the viewer profile,
// display params, recent viewers, SDK configuration and user preferences through a settings
// content provider, one "value" column holding the proto bytes at content://<authority>/<name>.
package com.google.vr.cardboard;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.google.common.logging.Vr$VREvent$SdkConfigurationParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParamsList;
import com.google.vr.sdk.proto.Display$DisplayParams;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.sdk.proto.SdkConfiguration$SdkConfigurationRequest;

import unnamed.GeneratedMessageLite;
import unnamed.InvalidProtoException;

public class ContentProviderVrParamsProvider implements VrParamsProvider {
    private static final String TAG = "ContentProviderVrParamsProvider";
    private final ContentProviderClient client;
    private final String authority;

    public ContentProviderVrParamsProvider(ContentProviderClient client, String authority) {
        this.client = client;
        this.authority = authority;
    }

    @Override
    public CardboardDevice$DeviceParams readDeviceParams() {
        return (CardboardDevice$DeviceParams) read("device_params", null, CardboardDevice$DeviceParams.getDefaultInstance());
    }

    @Override
    public Display$DisplayParams readDisplayParams() {
        return (Display$DisplayParams) read("display_params", null, Display$DisplayParams.getDefaultInstance());
    }

    @Override
    public CardboardDevice$DeviceParamsList readRecentHeadsets() {
        return (CardboardDevice$DeviceParamsList) read("recent_headsets", null, CardboardDevice$DeviceParamsList.getDefaultInstance());
    }

    @Override
    public Preferences$UserPrefs readUserPrefs() {
        return (Preferences$UserPrefs) read("user_prefs", null, Preferences$UserPrefs.getDefaultInstance());
    }

    /** The request goes to the provider Base64-encoded in the selection. */
    @Override
    public Vr$VREvent$SdkConfigurationParams readSdkConfigurationParams(SdkConfiguration$SdkConfigurationRequest request) {
        return (Vr$VREvent$SdkConfigurationParams) read("sdk_configuration_params",
                Base64.encodeToString(request.toByteArray(), Base64.DEFAULT), Vr$VREvent$SdkConfigurationParams.getDefaultInstance());
    }

    /** A null profile deletes the stored one. */
    @Override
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

    @Override
    public boolean updateUserPrefs(Preferences$UserPrefs prefs) {
        return write("user_prefs", prefs);
    }

    @Override
    public void close() {
        if (client != null) {
            client.close();
        }
    }

    private Uri uri(String path) {
        return VrSettingsProviderContract.createUri(authority, path);
    }

    /** Null when there is no provider, no row, no value or unreadable bytes. */
    private GeneratedMessageLite read(String path, String selection, GeneratedMessageLite defaultInstance) {
        if (client == null) {
            return null;
        }
        try (Cursor cursor = client.query(uri(path), null, selection, null, null)) {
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
