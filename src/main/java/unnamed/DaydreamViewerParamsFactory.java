/*
 * Builds headset parameter messages per model number. A static initializer fills a map, keyed 3 or
 * 4, with complete parameter sets built over the protobuf defaults. buildParams copies one entry
 * into a builder and overlays values read from the config resolver: the screen-to-lens distance,
 * distortion coefficients with hardcoded fallbacks, and removal of alignment markers listed as
 * disabled. The map is written only during class initialization and each call builds a fresh
 * message, so a call never changes a stored entry. buildDefaultParams is buildParams fixed to
 * model 3.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Log;

import com.google.vr.sdk.proto.CardboardDevice$DaydreamInternalParams;
import com.google.vr.sdk.proto.CardboardDevice$DaydreamInternalParams$Builder;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams$Builder;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams$ButtonType;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams$VerticalAlignmentType;
import com.google.vr.sdk.proto.CardboardDevice$ScreenAlignmentMarker;
import com.google.vr.sdk.proto.CardboardDevice$VignetteParams;
import com.google.vr.sdk.proto.CardboardDevice$VignetteParams$Builder;
import com.google.vr.sdk.proto.CardboardDevice$VignetteParams$VignetteParamsCondition;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Provides Daydream specific {@link CardboardDevice$DeviceParams} by merging device default parameters and Config
 * supplied overrides.
 */
public final class DaydreamViewerParamsFactory {

    // Parameters for the Daydream View headset.
    private static final float[] V1_FOV_ANGLES = {51f, 45f, 44f, 53f};
    private static final CardboardDevice$DeviceParams$VerticalAlignmentType V1_VERTICAL_ALIGNMENT =
            CardboardDevice$DeviceParams$VerticalAlignmentType.BOTTOM;
    /**
     * Two coefficients for model 3; the fallback string in buildParams repeats these values, so a
     * change here needs the same change there.
     */
    private static final float[] V1_DISTORTION_COEFFICIENTS = {0.385f, 0.593f};
    private static final CardboardDevice$DeviceParams$ButtonType V1_PRIMARY_BUTTON = CardboardDevice$DeviceParams$ButtonType.NONE;

    // Parameters for the 2017 Daydream View headset.
    private static final float[] V2_FOV_ANGLES = {53f, 45f, 44f, 53f};
    private static final CardboardDevice$DeviceParams$VerticalAlignmentType V2_VERTICAL_ALIGNMENT =
            CardboardDevice$DeviceParams$VerticalAlignmentType.BOTTOM;
    /**
     * Three coefficients for model 4, likewise repeated as a fallback string in buildParams.
     */
    private static final float[] V2_DISTORTION_COEFFICIENTS = {0.4331f, -0.0856f, 1.4535f};
    private static final CardboardDevice$DeviceParams$ButtonType V2_PRIMARY_BUTTON = CardboardDevice$DeviceParams$ButtonType.NONE;

    /**
     * Only keys 3 and 4 are ever put, and only by the static block; buildParams looks entries up
     * by its deviceIndex argument.
     */
    private static final ArrayMap<Integer, CardboardDevice$DeviceParams> PARAMS_BY_MODEL = new ArrayMap<>();

    static {
        // Start both Daydream View models (3: 2016, 4: 2017) from the default params
        PARAMS_BY_MODEL.put(3, CardboardDevice$DeviceParams.getDefaultInstance());
        // These placeholder entries are read back below as builder sources and are then
        // overwritten with the finished messages.
        PARAMS_BY_MODEL.put(4, CardboardDevice$DeviceParams.getDefaultInstance());

        // Construct Daydream View 2016 defaults
        CardboardDevice$DeviceParams$Builder view2016Params = (CardboardDevice$DeviceParams$Builder) PARAMS_BY_MODEL.get(3).toBuilder();
        // Each clear before an addAll matters because adding to a repeated field appends; without
        // it the new values would follow whatever the source message already held.
        view2016Params
                .setVendor("Google, Inc.")
                .setModel("Daydream View")
                .setScreenToLensDistance(0.0393f)
                .setInterLensDistance(0.0639f)
                .clearLeftEyeFieldOfViewAngles()
                .addAllLeftEyeFieldOfViewAngles(ArrayUtils.toFloatList(V1_FOV_ANGLES))
                .setVerticalAlignment(V1_VERTICAL_ALIGNMENT)
                .setTrayToLensDistance(0.0345f)
                .clearDistortionCoefficients()
                .addAllDistortionCoefficients(ArrayUtils.toFloatList(V1_DISTORTION_COEFFICIENTS))
                .setPrimaryButton(V1_PRIMARY_BUTTON);

        // Model 3 internals: version 1, two markers on the vertical axis at plus and minus 0.026,
        // and rotational alignment correction turned off.
        CardboardDevice$DaydreamInternalParams$Builder v1Internals = CardboardDevice$DaydreamInternalParams.newBuilder();
        v1Internals.setVersion(1);

        // Build the center screen alignment markers
        CardboardDevice$ScreenAlignmentMarker point1 =
                CardboardDevice$ScreenAlignmentMarker.newBuilder().setHorizontal(0).setVertical((float) 0.026).build();
        CardboardDevice$ScreenAlignmentMarker point2 =
                CardboardDevice$ScreenAlignmentMarker.newBuilder().setHorizontal(0).setVertical((float) -0.026).build();
        // Marker order sets the index space used by the disabled touch dot indices in buildParams:
        // index 0 is the +0.026 marker and index 1 the -0.026 marker.
        v1Internals.addAlignmentMarkers(point1);
        v1Internals.addAlignmentMarkers(point2);
        v1Internals.setUseRotationalAlignmentCorrection(false);
        view2016Params.setDaydreamInternal(v1Internals);
        // Replaces the placeholder, so model 3 lookups get the finished message.
        PARAMS_BY_MODEL.put(3, view2016Params.build());

        // Construct Daydream View 2017 defaults
        CardboardDevice$DeviceParams$Builder view2017Params =
                (CardboardDevice$DeviceParams$Builder) PARAMS_BY_MODEL.get(4).toBuilder();
        view2017Params
                .setVendor("Google, Inc.")
                .setModel("Daydream View (2017)")
                .setScreenToLensDistance(0.03994f)
                .setInterLensDistance(0.0635f)
                .clearLeftEyeFieldOfViewAngles()
                .addAllLeftEyeFieldOfViewAngles(ArrayUtils.toFloatList(V2_FOV_ANGLES))
                .setVerticalAlignment(V2_VERTICAL_ALIGNMENT)
                .setTrayToLensDistance(0.0345f)
                .clearDistortionCoefficients()
                .addAllDistortionCoefficients(ArrayUtils.toFloatList(V2_DISTORTION_COEFFICIENTS))
                .setPrimaryButton(V2_PRIMARY_BUTTON);

        // Model 4 differs from model 3: markers at plus and minus 0.02536, rotational correction
        // turned on, and vignette params.
        CardboardDevice$DaydreamInternalParams$Builder v2Internals = CardboardDevice$DaydreamInternalParams.newBuilder();
        v2Internals.setVersion(1);

        // Build the center screen alignment markers
        CardboardDevice$ScreenAlignmentMarker point1_v2 =
                CardboardDevice$ScreenAlignmentMarker.newBuilder().setHorizontal(0).setVertical((float) 0.02536).build();
        CardboardDevice$ScreenAlignmentMarker point2_v2 =
                CardboardDevice$ScreenAlignmentMarker.newBuilder().setHorizontal(0).setVertical((float) -0.02536).build();
        v2Internals.addAlignmentMarkers(point1_v2);
        v2Internals.addAlignmentMarkers(point2_v2);
        v2Internals.setUseRotationalAlignmentCorrection(true);

        // Construct vignette parameters
        CardboardDevice$VignetteParams$Builder vignetteBuilder = CardboardDevice$VignetteParams.newBuilder();
        // Only model 4 carries vignette params, with this condition and a value of 0.056.
        vignetteBuilder.setCondition(
                CardboardDevice$VignetteParams$VignetteParamsCondition.HORIZ_DIMEN_LESS_THAN_METER);
        vignetteBuilder.setValue(0.056f);
        v2Internals.setVignetteParams(vignetteBuilder.build());

        view2017Params.setDaydreamInternal(v2Internals);
        PARAMS_BY_MODEL.put(4, view2017Params.build());
    }

    /** Replaces default params for Daydream headsets with device specific corrections from Config. */
    public static CardboardDevice$DeviceParams buildParams(final GConfigManager config, int deviceIndex) {
        // deviceIndex must be 3 or 4, since any other key gives null from the map and toBuilder
        // then throws. The builder is a copy, so edits below leave the stored entry untouched.
        CardboardDevice$DeviceParams$Builder paramsBuilder = (CardboardDevice$DeviceParams$Builder) PARAMS_BY_MODEL.get(deviceIndex).toBuilder();
        // With a null config, the parameters built in the static block are returned unchanged.
        if (config != null) {
            // Model 4 reads the d4 key and every other index reads the b6 key. This parse sits
            // outside the try below, so a value parseFloat rejects propagates out of buildParams.
            paramsBuilder.setScreenToLensDistance(
                    Float.parseFloat(
                            config.resolver.getString(
                                    deviceIndex == 4
                                            ? "d4_screen_to_lens_distance"
                                            : "b6_viewer_distortion_screen_distance")));
            // Try to parse the viewer distortion coefficients, but fall back on default values.
            float[] coefficients;
            // Any exception while reading or parsing the coefficient string falls back to the
            // model's default list: three values for model 4, two for any other index.
            try {
                coefficients =
                        VrManagerHelper.parseFloatList(
                                config.resolver.getString(
                                        deviceIndex == 4
                                                ? "d4_distortion_coefficients"
                                                : "b6_viewer_distortion_coefficients"));
            } catch (Exception e) {
                Log.w("GConfigManager", "Exception thrown while parsing distortion coefficients. Reverting to defaults");
                coefficients =
                        (deviceIndex != 4)
                                ? VrManagerHelper.parseFloatList("0.385, 0.593")
                                : VrManagerHelper.parseFloatList("0.4331, -0.0856, 1.4535");
            }
            // Clearing first is needed because adding would append; defaults 0.385, 0.593 plus
            // config values 0.4, 0.6 would otherwise give four terms.
            paramsBuilder.clearDistortionCoefficients();
            paramsBuilder.addAllDistortionCoefficients(ArrayUtils.toFloatList(coefficients));

            // Remove disabled touch points
            CardboardDevice$DaydreamInternalParams$Builder v2Internals =
                    (CardboardDevice$DaydreamInternalParams$Builder) paramsBuilder.getDaydreamInternal().toBuilder();
            // This choice tests for model 3 instead of model 4, giving b6 for 3 and d4 otherwise,
            // which is the same pairing as above for 3 and 4.
            long[] disabledDots =
                    VrManagerHelper.parseLongList(
                            config.resolver.getString(
                                    deviceIndex == 3 ? "b6_disabled_touch_dot_indices" : "d4_disabled_touch_dot_indices"));
            // With no disabled indices, the marker list stays as it is.
            if (disabledDots.length != 0) {
                // Sorting ascending and then walking from the end removes higher indices first, so
                // lower pending indices keep their positions. Example: markers [m0, m1] with
                // config "1,0" sort to [0, 1]; removing 1 and then 0 empties the list, whereas
                // removing 0 first would shift m1 to position 0 and leave index 1 out of range.
                Arrays.sort(disabledDots);
                ArrayList<CardboardDevice$ScreenAlignmentMarker> alignmentMarkers =
                        new ArrayList<>(v2Internals.getAlignmentMarkersList());
                for (int i = disabledDots.length - 1; i >= 0; i--) {
                    // An index at or past the current list size is logged and skipped; no
                    // exception is thrown.
                    if (disabledDots[i] < alignmentMarkers.size()) {
                        alignmentMarkers.remove((int) disabledDots[i]);
                    } else {
                        Log.e("DaydreamViewerParamsFac", new StringBuilder(36).append("Invalid touch dot index: ").append(disabledDots[i]).toString());
                    }
                }
                v2Internals.clearAlignmentMarkers();
                v2Internals.addAllAlignmentMarkers(alignmentMarkers);
            }
            // The internal params are written back on every config path, even when no marker was
            // removed.
            paramsBuilder.setDaydreamInternal(v2Internals.clone());
        }
        return paramsBuilder.build();
    }

    /** Builds parameters for the 2016 Daydream View. */
    public static CardboardDevice$DeviceParams buildDefaultParams(GConfigManager config) {
        // Fixes the model to 3.
        return buildParams(config, 3);
    }
}
