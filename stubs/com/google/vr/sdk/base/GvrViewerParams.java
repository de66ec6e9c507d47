// Stand-in for GvrViewerParams of the maker's GVR SDK (com.google.vr.sdk.base): a viewer's
// parameters, held as the viewer-profile DeviceParams message. A viewer URI (this stand-in's own
// form) carries the message's bytes, URL-safe Base64, in its "params" query parameter.
package com.google.vr.sdk.base;

import android.net.Uri;
import android.util.Base64;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

public class GvrViewerParams {
    private final CardboardDevice$DeviceParams params;

    /** A null message stands for a viewer with no parameters set. */
    public GvrViewerParams(CardboardDevice$DeviceParams params) {
        this.params = params == null ? new CardboardDevice$DeviceParams() : params.clone();
    }

    public String getVendor() {
        return params.getVendor();
    }

    public String getModel() {
        return params.getModel();
    }

    /** A copy of the message; changing it leaves these params as they are. */
    public CardboardDevice$DeviceParams toProtobuf() {
        return params.clone();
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
            return new GvrViewerParams(
                    MessageNano.mergeFrom(new CardboardDevice$DeviceParams(), bytes));
        } catch (IllegalArgumentException | InvalidProtocolBufferNanoException e) {
            return null;
        }
    }

    /** True for a viewer with no parameters set. */
    public boolean isDefault() {
        return MessageNano.toByteArray(params).length == 0;
    }
}
