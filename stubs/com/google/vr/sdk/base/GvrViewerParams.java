// Stand-in for GvrViewerParams of the maker's GVR SDK (com.google.vr.sdk.base): a viewer's
// parameters, held as the viewer-profile DeviceParams message. A viewer URI (this stand-in's own
// form) carries the message's bytes, URL-safe Base64, in its "params" query parameter.
package com.google.vr.sdk.base;

import android.net.Uri;
import android.util.Base64;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

import unnamed.ExtensionRegistryLite;
import unnamed.InvalidProtoException;

public class GvrViewerParams {
    private final CardboardDevice$DeviceParams params;

    /** A null message stands for a viewer with no parameters set. */
    public GvrViewerParams(CardboardDevice$DeviceParams params) {
        this.params = params == null ? CardboardDevice$DeviceParams.getDefaultInstance() : params;
    }

    public String getVendor() {
        return params.getVendor();
    }

    public String getModel() {
        return params.getModel();
    }

    /** The message; messages are immutable, so it can be handed out. */
    public CardboardDevice$DeviceParams toProtobuf() {
        return params;
    }

    /** True when the URI carries a viewer's params. */
    public static boolean isGvrUri(Uri uri) {
        return uri != null && uri.isHierarchical() && uri.getQueryParameter("params") != null;
    }

    /** The params a viewer URI carries; null when it carries none or they don't parse. */
    public static GvrViewerParams createFromUri(Uri uri) {
        if (!isGvrUri(uri)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(uri.getQueryParameter("params"),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new GvrViewerParams(CardboardDevice$DeviceParams.parseFrom(bytes,
                    ExtensionRegistryLite.getEmptyRegistry()));
        } catch (IllegalArgumentException | InvalidProtoException e) {
            return null;
        }
    }

    /** True for a viewer with no parameters set. */
    public boolean isDefault() {
        return params.toByteArray().length == 0;
    }
}
