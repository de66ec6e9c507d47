// Stand-in for GvrViewerParams of the maker's GVR SDK (com.google.vr.sdk.base): a viewer's
// parameters, held as the viewer-profile DeviceParams message. A viewer URI (this stand-in's own
// form) carries the message's bytes, URL-safe Base64, in its "params" query parameter. The two
// Cardboard viewers' optics are this stand-in's own values.
package com.google.vr.sdk.base;

import android.net.Uri;
import android.util.Base64;

import java.util.Arrays;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams$Builder;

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

    /** The first Cardboard viewer, as this stand-in describes it. */
    public static GvrViewerParams cardboardV1ViewerParams() {
        return cardboard("Cardboard v1", 0.042f, 0.060f, 40f, 0.441f, 0.156f);
    }

    /** The second Cardboard viewer, as this stand-in describes it. */
    public static GvrViewerParams cardboardV2ViewerParams() {
        return cardboard("Cardboard v2", 0.039f, 0.064f, 60f, 0.34f, 0.55f);
    }

    private static GvrViewerParams cardboard(String model, float screenToLens, float interLens,
            float fovAngle, float k1, float k2) {
        return new GvrViewerParams((CardboardDevice$DeviceParams) ((CardboardDevice$DeviceParams$Builder)
                CardboardDevice$DeviceParams.getDefaultInstance().toBuilder())
                .setVendor("Google, Inc.")
                .setModel(model)
                .setScreenToLensDistance(screenToLens)
                .setInterLensDistance(interLens)
                .addAllLeftEyeFieldOfViewAngles(Arrays.asList(fovAngle, fovAngle, fovAngle, fovAngle))
                .setTrayToLensDistance(0.035f)
                .addAllDistortionCoefficients(Arrays.asList(k1, k2))
                .build());
    }

    /** True for a viewer with no parameters set. */
    public boolean isDefault() {
        return params.toByteArray().length == 0;
    }
}
