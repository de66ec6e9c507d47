/*
 * Builds the tracking configurations the tracker offers. The static initializer prepares five
 * templates once per class load; they differ in headset pose type, controller count and controller
 * setup. Each factory builds a new TrackingConfiguration from a template and stamps a headset
 * VendorId and a UserTitle; the controller variants first rewrite every controller map for the C7
 * or N3 driver. Titles come from string resources, except for the two C7 variants, which use
 * describeConfig. The helpers write fixed keys into a TrackingConfigMap, and those that return the
 * map allow inline use when adding controllers.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.Context;
import android.os.Build;

import com.google.vr.vrcore.tracking.api.TrackingConfiguration;

import java.util.ArrayList;

public final class TrackingConfigs {

  /**
   * Used as the headset VendorId for the device-specific configurations, in the form
   * MANUFACTURER:MODEL:PRODUCT.
   */
  public static final String fingerprint;

  /**
   * 3DOF headset with guardian and ground tracking types 0 and one Daydream V1 controller.
   */
  public static final TrackingConfiguration baseConfigA;
  /**
   * Same as baseConfigA but with two Daydream V1 controllers.
   */
  public static final TrackingConfiguration baseConfigB;
  /**
   * 6DOF headset with guardian and ground tracking types 0 and one Daydream V1 controller.
   */
  public static final TrackingConfiguration baseDaydreamConfig;
  /**
   * 6DOF headset with two controllers of PoseType 2 that have no vendor or driver yet; the N3
   * factories fill those in. No tracking properties are set.
   */
  public static final TrackingConfiguration baseControllerConfig;
  /**
   * 6DOF headset with two controllers of PoseType 3, completed by the C7 factories; no tracking
   * properties are set.
   */
  public static final TrackingConfiguration baseButtonConfig;

  static {

    fingerprint = Build.MANUFACTURER + ":" + Build.MODEL + ":" + Build.PRODUCT;

    baseConfigA = new TrackingConfiguration();
    baseConfigB = new TrackingConfiguration();
    baseDaydreamConfig = new TrackingConfiguration();
    baseControllerConfig = new TrackingConfiguration();
    baseButtonConfig = new TrackingConfiguration();

    setNoGuardianTracking(baseConfigA.getTrackingProperties());
    setPose3Dof(baseConfigA.getHeadsetProperties());
    baseConfigA.getControllerProperties().add(configureDaydreamControllerV1(new TrackingConfigMap()));

    TrackingConfigMap daydreamTrackingProps = baseDaydreamConfig.getTrackingProperties();
    // These are the same two values setNoGuardianTracking writes, set here directly.
    daydreamTrackingProps.setInt("GuardianType", 0);
    daydreamTrackingProps.setInt("GroundTrackingType", 0);
    setPose6Dof(baseDaydreamConfig.getHeadsetProperties());
    baseDaydreamConfig.getControllerProperties().add(configureDaydreamControllerV1(new TrackingConfigMap()));

    setPose6Dof(baseControllerConfig.getHeadsetProperties());
    // Two separate maps are created so each controller entry can be rewritten independently later.
    baseControllerConfig.getControllerProperties().add(applyPose6Dof(new TrackingConfigMap()));
    baseControllerConfig.getControllerProperties().add(applyPose6Dof(new TrackingConfigMap()));

    setPose6Dof(baseButtonConfig.getHeadsetProperties());
    baseButtonConfig.getControllerProperties().add(applyPoseReserved(new TrackingConfigMap()));
    baseButtonConfig.getControllerProperties().add(applyPoseReserved(new TrackingConfigMap()));

    setNoGuardianTracking(baseConfigB.getTrackingProperties());
    setPose3Dof(baseConfigB.getHeadsetProperties());
    baseConfigB.getControllerProperties().add(configureDaydreamControllerV1(new TrackingConfigMap()));
    baseConfigB.getControllerProperties().add(configureDaydreamControllerV1(new TrackingConfigMap()));
  }

  public static TrackingConfiguration createHypotheticalViewer(Context context) {
    TrackingConfiguration config = new TrackingConfiguration(baseDaydreamConfig);
    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    headsetProperties.setString("VendorId", "HypotheticalViewer");
    config.getTrackingProperties().setString("UserTitle", context.getString(R.string.tracking_hypo_viewer));
    return config;
  }

  public static TrackingConfiguration createVegaMtcViewer(Context context) {
    TrackingConfiguration config = new TrackingConfiguration(baseDaydreamConfig);
    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    headsetProperties.setString("VendorId", "VegaMtcViewer");
    config.getTrackingProperties().setString("UserTitle", context.getString(R.string.tracking_vega_mtc_viewer));
    return config;
  }

  static TrackingConfiguration createVegaMtcC7Config() {
    TrackingConfiguration config = new TrackingConfiguration(baseButtonConfig);

    // Each controller keeps PoseType 3 from baseButtonConfig; only its vendor, driver and buttons
    // change.
    ArrayList controllers = config.getControllerProperties();
    int i = 0;
    int size = controllers.size();
    while (i < size) {
      configureC7Controller((TrackingConfigMap) controllers.get(i));
      i++;
    }

    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    headsetProperties.setString("VendorId", "VegaMtcViewer");
    // The title is derived after the controllers are rewritten, so it lists DRIVER_C7 for both.
    config.getTrackingProperties().setString("UserTitle", describeConfig(config));
    return config;
  }

  static TrackingConfiguration createVegaMtcN3Config(Context context) {
    TrackingConfiguration config = new TrackingConfiguration(baseControllerConfig);

    ArrayList controllers = config.getControllerProperties();
    int i = 0;
    int size = controllers.size();
    // Controllers keep PoseType 2 from baseControllerConfig.
    while (i < size) {
      configureN3Controller((TrackingConfigMap) controllers.get(i));
      i++;
    }

    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    headsetProperties.setString("VendorId", "VegaMtcViewer");
    config.getTrackingProperties().setString("UserTitle", context.getString(R.string.tracking_vega_mtc_n3));
    return config;
  }

  public static TrackingConfiguration createDaydreamBerryConfig(Context context) {
    TrackingConfiguration config = new TrackingConfiguration(baseDaydreamConfig);
    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    headsetProperties.setString("VendorId", "GoogleDaydreamBerry");
    config.getTrackingProperties().setString("UserTitle", context.getString(R.string.tracking_berry));
    return config;
  }

  static TrackingConfiguration createDaydreamViewerV1Base(Context context) {
    TrackingConfiguration config = new TrackingConfiguration(baseConfigA);
    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    headsetProperties.setString("VendorId", "GoogleDaydreamViewerV1");
    config.getTrackingProperties().setString("UserTitle", context.getString(R.string.tracking_q_viewer));
    return config;
  }

  static TrackingConfiguration createDaydreamViewerV1Legacy(Context context) {
    TrackingConfiguration config = new TrackingConfiguration(baseConfigB);
    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    // Shares the VendorId of createDaydreamViewerV1Base but starts from the two-controller
    // template and uses its own title.
    headsetProperties.setString("VendorId", "GoogleDaydreamViewerV1");
    config.getTrackingProperties().setString("UserTitle", context.getString(R.string.tracking_legacy_viewer));
    return config;
  }

  static TrackingConfiguration createFingerprintConfig(Context context) {
    TrackingConfiguration config = new TrackingConfiguration(baseDaydreamConfig);
    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    headsetProperties.setString("VendorId", fingerprint);
    config.getTrackingProperties().setString("UserTitle", context.getString(R.string.tracking_this_viewer));
    return config;
  }

  static TrackingConfiguration createFingerprintC7Config() {
    TrackingConfiguration config = new TrackingConfiguration(baseButtonConfig);

    ArrayList controllers = config.getControllerProperties();
    int i = 0;
    int size = controllers.size();
    while (i < size) {
      configureC7Controller((TrackingConfigMap) controllers.get(i));
      i++;
    }

    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    headsetProperties.setString("VendorId", fingerprint);
    config.getTrackingProperties().setString("UserTitle", describeConfig(config));
    return config;
  }

  static TrackingConfiguration createFingerprintN3Config(Context context) {
    TrackingConfiguration config = new TrackingConfiguration(baseControllerConfig);

    ArrayList controllers = config.getControllerProperties();
    int i = 0;
    int size = controllers.size();
    while (i < size) {
      configureN3Controller((TrackingConfigMap) controllers.get(i));
      i++;
    }

    TrackingConfigMap headsetProperties = config.getHeadsetProperties();
    headsetProperties.setString("VendorId", fingerprint);
    // Uses the same title resource as createVegaMtcN3Config. The tracker adds only one of the
    // pair, chosen by has6DofPose.
    config.getTrackingProperties().setString("UserTitle", context.getString(R.string.tracking_vega_mtc_n3));
    return config;
  }

  // Builds a title such as "Head_6DOF_Controllers_2_DRIVER_C7_DRIVER_C7".
  private static String describeConfig(TrackingConfiguration config) {
    String description;

    // PoseType codes 1, 2 and 3 map to labels; any other value, including one the map returns for
    // a missing key, becomes UNKNOWN.
    switch (config.getHeadsetProperties().getInt("PoseType")) {
      case 1:
        description = "3DOF";
        break;
      case 2:
        description = "6DOF";
        break;
      case 3:
        description = "6DOF_RESERVED";
        break;
      default:
        description = "UNKNOWN";
        break;
    }

    int controllerCount = config.getControllerProperties().size();
    String baseConfig = "Head_" + description + "_Controllers_" + controllerCount;
    ArrayList controllers = config.getControllerProperties();
    int i = 0;
    int size = controllers.size();
    while (i < size) {
      // A controller without ControllerDriver adds "_UNKNOWN". Example: PoseType 1 with two
      // DRIVER_P6 controllers gives "Head_3DOF_Controllers_2_DRIVER_P6_DRIVER_P6"; no controllers
      // gives "Head_3DOF_Controllers_0".
      String driverName = ((TrackingConfigMap) controllers.get(i)).getString("ControllerDriver", "UNKNOWN");
      baseConfig = baseConfig + "_" + driverName;
      i++;
    }

    return baseConfig;
  }

  /**
   * Returns the same map it was given, so the initializer can build and add a controller in one
   * expression.
   */
  public static TrackingConfigMap configureDaydreamControllerV1(TrackingConfigMap controllerProperties) {
    controllerProperties.setInt("PoseType", 1);
    controllerProperties.setString("VendorId", "GoogleDaydreamControllerV1");
    controllerProperties.setString("ControllerDriver", "DRIVER_P6");
    applyButtons(controllerProperties);
    return controllerProperties;
  }

  public static void setPose3Dof(TrackingConfigMap headsetProperties) {
    headsetProperties.setInt("PoseType", 1);
  }

  public static void setNoGuardianTracking(TrackingConfigMap trackingProperties) {
    trackingProperties.setInt("GuardianType", 0);
    trackingProperties.setInt("GroundTrackingType", 0);
  }

  public static TrackingConfigMap applyPose6Dof(TrackingConfigMap properties) {
    properties.setInt("PoseType", 2);
    return properties;
  }

  public static TrackingConfigMap applyPoseReserved(TrackingConfigMap properties) {
    properties.setInt("PoseType", 3);
    return properties;
  }

  public static void setPose6Dof(TrackingConfigMap headsetProperties) {
    headsetProperties.setInt("PoseType", 2);
  }

  /**
   * Sets no PoseType, so the template's pose type for the controller is kept.
   */
  public static void configureC7Controller(TrackingConfigMap controllerProperties) {
    controllerProperties.setString("VendorId", "GoogleDaydreamControllerV4");
    controllerProperties.setString("ControllerDriver", "DRIVER_C7");
    applyButtons(controllerProperties);
  }

  public static void configureN3Controller(TrackingConfigMap controllerProperties) {
    controllerProperties.setString("VendorId", "GoogleDaydreamControllerV3");
    controllerProperties.setString("ControllerDriver", "DRIVER_N3");
    applyButtons(controllerProperties);
  }

  public static TrackingConfigMap applyButtons(TrackingConfigMap properties) {
    // A new array is created on each call, so no two maps share one array instance.
    properties.setIntArray("Buttons", new int[]{1, 2, 3, 4, 5, 6});
    return properties;
  }
}
