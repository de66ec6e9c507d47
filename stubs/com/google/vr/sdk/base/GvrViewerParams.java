// Stand-in for GvrViewerParams of the maker's GVR SDK (com.google.vr.sdk.base): a viewer's
// parameters, held as the viewer-profile DeviceParams message.
package com.google.vr.sdk.base;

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
}
