/*
 * Converts the SDK's two built-in cardboard viewer parameter sets to protobuf form once, at class
 * initialization, and exposes them as shared constants.
 */
package unnamed;

import com.google.vr.sdk.base.GvrViewerParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

/** Default viewer parameters for Cardboard viewers. */
public final class ViewerParamsDefaults {
    public static final CardboardDevice$DeviceParams CARDBOARD_V1_PARAMS =
            GvrViewerParams.cardboardV1ViewerParams().toProtobuf();
    public static final CardboardDevice$DeviceParams CARDBOARD_V2_PARAMS =
            GvrViewerParams.cardboardV2ViewerParams().toProtobuf();
}
