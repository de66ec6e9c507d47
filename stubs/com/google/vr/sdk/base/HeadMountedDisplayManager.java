// Stand-in for HeadMountedDisplayManager of the maker's GVR SDK (com.google.vr.sdk.base): reads the
// current viewer from VrCore's settings provider ("device_params": one row, its "value" column
// holding the DeviceParams bytes).
package com.google.vr.sdk.base;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

import unnamed.ExtensionRegistryLite;
import unnamed.InvalidProtoException;

public class HeadMountedDisplayManager {
    private static final String TAG = HeadMountedDisplayManager.class.getSimpleName();
    private static final String AUTHORITY = "com.google.vr.vrcore.settings";
    private final Context context;

    public HeadMountedDisplayManager(Context context) {
        this.context = context;
    }

    /** The viewer as now stored; one with no parameters set when none is. */
    public HeadMountedDisplay getHeadMountedDisplay() {
        return new HeadMountedDisplay(new GvrViewerParams(readDeviceParams()));
    }

    private CardboardDevice$DeviceParams readDeviceParams() {
        Cursor cursor = context.getContentResolver().query(
                VrSettingsProviderContract.createUri(AUTHORITY, "device_params"), null, null, null,
                null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            byte[] bytes = cursor.getBlob(cursor.getColumnIndexOrThrow("value"));
            return bytes == null ? null
                    : CardboardDevice$DeviceParams.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtoException e) {
            Log.w(TAG, "Stored viewer params cannot be parsed.", e);
            return null;
        } finally {
            cursor.close();
        }
    }
}
