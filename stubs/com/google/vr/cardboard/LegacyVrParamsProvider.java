// Stand-in for the VR SDK's legacy viewer-profile store: the current viewer's device params kept
// in a file on external storage, where older SDK versions look for them. The file holds the
// message's bytes.
package com.google.vr.cardboard;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import unnamed.ExtensionRegistryLite;
import unnamed.InvalidProtoException;

public class LegacyVrParamsProvider {
    private static final String TAG = "LegacyVrParamsProvider";

    public LegacyVrParamsProvider() {}

    public LegacyVrParamsProvider(Context context) {}

    static File file(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), "Cardboard"), name);
    }

    static byte[] read(String name) {
        File file = file(name);
        if (!file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            Log.w(TAG, "Cannot read " + file, e);
            return null;
        }
    }

    /** The stored params, or null when none are stored or they cannot be read. */
    public CardboardDevice$DeviceParams readDeviceParams() {
        byte[] bytes = read("current_device_params");
        if (bytes == null) {
            return null;
        }
        try {
            return CardboardDevice$DeviceParams.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtoException e) {
            Log.w(TAG, "Cannot parse stored device params", e);
            return null;
        }
    }

    public boolean writeDeviceParams(CardboardDevice$DeviceParams deviceParams) {
        File file = file("current_device_params");
        if (deviceParams == null) {
            // Null clears the stored params.
            return !file.exists() || file.delete();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(deviceParams.toByteArray());
            return true;
        } catch (IOException e) {
            Log.w(TAG, "Cannot write " + file, e);
            return false;
        }
    }
}
