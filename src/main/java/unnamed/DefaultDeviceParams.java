package unnamed;

import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DaydreamInternalParams;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$ScreenAlignmentMarker;

/**
 * This class is used for retrieving hardcoded device params.
 */
public final class DefaultDeviceParams {

  private static final float[] defaultFovAngles = new float[] {55f, 55f, 55f, 55f};
  /**
   * Shared template built once at class load; callers only ever receive clones from
   * getDeviceParams.
   */
  private static final CardboardDevice$DeviceParams defaultParams =
      new CardboardDevice$DeviceParams();

  static {
    defaultParams.setVendor("Example Vendor");
    defaultParams.setModel("Daydream View");
    // Taken from the GConfig default when the class loads; getDeviceParams overrides it per call
    // when a provider is given.
    defaultParams.setScreenToLensDistance(GConfig.getDistortionScreenDistance());
    defaultParams.setInterLensDistance(0.0639f);
    defaultParams.leftEyeFieldOfViewAngles = defaultFovAngles;
    defaultParams.setVerticalAlignment(0);
    defaultParams.setTrayToLensDistance(0.0345f);
    defaultParams.distortionCoefficients = GConfig.getDefaultDistortionCoefficients();
    defaultParams.setPrimaryButton(0);

    defaultParams.daydreamInternal = new CardboardDevice$DaydreamInternalParams();
    defaultParams.daydreamInternal.setVersion(1);
    CardboardDevice$ScreenAlignmentMarker topMarker = new CardboardDevice$ScreenAlignmentMarker();
    topMarker.setHorizontal(0);
    // The two markers share a horizontal position and sit symmetrically at +0.026 and -0.026,
    // 0.052 apart.
    topMarker.setVertical(0.026f);
    CardboardDevice$ScreenAlignmentMarker bottomMarker =
        new CardboardDevice$ScreenAlignmentMarker();
    bottomMarker.setHorizontal(0);
    bottomMarker.setVertical(-0.026f);
    defaultParams.daydreamInternal.alignmentMarkers =
        new CardboardDevice$ScreenAlignmentMarker[] {topMarker, bottomMarker};
  }

  /**
   * Returns a DeviceParams object with all hardcoded device params.
   *
   * @param paramsProvider An optional param whose screen distance and distortion coefficients
   *     override the hardcoded ones in the returned copy.
   * @return A copy of all hardcoded device params, with {@code paramsProvider}'s overrides applied.
   */
  public static CardboardDevice$DeviceParams getDeviceParams(GConfig paramsProvider) {
    // Overrides go on a clone, so the shared template's own fields stay unchanged between calls.
    CardboardDevice$DeviceParams params = defaultParams.clone();
    if (paramsProvider != null) {
      // Float.parseFloat throws NumberFormatException if the flag's string is not a number.
      params.setScreenToLensDistance(Float.parseFloat((String) ((ConfigFlag)
          paramsProvider.stringFlags.get("b6_viewer_distortion_screen_distance")).get()));
      params.distortionCoefficients = paramsProvider.getDistortionCoefficients();
    }
    return params;
  }

}
