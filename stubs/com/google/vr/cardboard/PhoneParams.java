// Stand-in for the VR SDK's phone-params reader: a screen PPI override that a developer may place
// beside the legacy viewer profile on external storage (see LegacyVrParamsProvider).
package com.google.vr.cardboard;

import android.content.Context;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.google.vr.sdk.proto.Display$DisplayParams;
import com.google.vrtoolkit.cardboard.proto.nano.Phone$PhoneParams;

import java.io.IOException;

import unnamed.InvalidProtoException;

public final class PhoneParams {
    private PhoneParams() {}

    /** The stored override, or null when there is none. */
    public static Phone$PhoneParams getPpiOverride() {
        byte[] bytes = LegacyVrParamsProvider.read("phone_params");
        if (bytes == null) {
            return null;
        }
        try {
            return MessageNano.mergeFrom(new Phone$PhoneParams(), bytes);
        } catch (IOException e) {
            Log.w("PhoneParams", "Cannot parse stored phone params", e);
            return null;
        }
    }

    /** The same override in its lite form, or null when there is none. */
    public static Display$DisplayParams getPpiOverride(Context context) {
        byte[] bytes = LegacyVrParamsProvider.read("phone_params");
        if (bytes == null) {
            return null;
        }
        try {
            return Display$DisplayParams.parseFrom(bytes);
        } catch (InvalidProtoException e) {
            Log.w("PhoneParams", "Cannot parse stored phone params", e);
            return null;
        }
    }
}
