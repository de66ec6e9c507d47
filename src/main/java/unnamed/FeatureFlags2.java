package unnamed;

/**
 * Build-time feature switches, by name. This is a release (prod) build, so the development and
 * dogfood-only checks follow the build type.
 */
public final class FeatureFlags2 {
    /** Asserts that each component runs in its own process; a development check. */
    public static final boolean processChecksEnabled = BuildFlags.isDogfood();
    /** Logs failures to bind the VR compositor; a development aid. */
    public static final boolean enabled = BuildFlags.isDogfood();
    /** Reports Daydream support without reading the stored emulator setting; development only. */
    public static final boolean emulationAllowed = BuildFlags.isDogfood();
    /** Logs names as hashes, so release logs hold no package or device names. */
    public static final boolean hashLogs = BuildFlags.isProd();
    /** Treats every package as having the head tracking feature; development only. */
    public static final boolean skipHeadTrackingChecks = BuildFlags.isDogfood();
    /** DefaultSettings' defaults: no simulated sensor data in this build. */
    public static final String defaultSimDataLocation = null;
    public static final String defaultSimDataUrl = null;
    /** DefaultSettings' defaults: the dashboard extras are on in development builds only. */
    public static final boolean defaultDashboardSendUsageEventEnabled = BuildFlags.isDogfood();
    public static final boolean defaultDashboardRecentsEnabled = BuildFlags.isDogfood();
    public static final boolean defaultDistortionCorrectionEnabled = true;
    /** Stored viewer params are always honoured in this build. */
    public static final boolean ignoreStoredDeviceParams = false;

    /** Makes every registered capture target the active one at once. */
    public static final boolean forceActiveCaptureTarget = false;

    /** Lets adb pick the head tracker (SET_TRACKER_TYPE) on dogfood builds. */
    public static final boolean TRACKER_TYPE_OVERRIDE_ALLOWED = BuildFlags.isDogfood();

    /** Raw compositor screenshots by intent are allowed in development builds only. */
    public static final boolean debugBuild = BuildFlags.isDogfood();
    /**
     * The compositor may use a protected GL context; the setting keyed by
     * R.string.protected_context_enabled_key decides.
     */
    public static final boolean useProtectedContext = true;
    /** The compositor fades out on shutdown and may post the shutdown notification. */
    public static final boolean shutdownFadeEnabled = true;
    public static final boolean shutdownNotificationEnabled = true;

    /** The Berry and legacy viewer tracking configs and the N3/C7 controller ones: development only. */
    public static final boolean daydreamBerryEnabled = BuildFlags.isDogfood();
    public static final boolean legacyViewerEnabled = BuildFlags.isDogfood();
    public static final boolean controllerConfigsEnabled = BuildFlags.isDogfood();

    /** The developer intent service runs without its setting on development builds only. */
    public static final boolean developerServiceEnabled = BuildFlags.isDogfood();

    /** The dashboard may cross-fade; the remote flag dashboard_cross_fade_enabled decides. */
    public static final boolean crossFadeFlag = true;
    /**
     * Shows the option keyed by R.string.string_flag_key without its setting; development only.
     */
    public static final boolean alwaysShowFlag = BuildFlags.isDogfood();
    /** Notification options may be offered; the display-notification setting decides. */
    public static final boolean notificationFlag = true;
    /** The system UI notification service hands out its listener binder, not the no-op one. */
    public static final boolean useBinderProvider = false;
    /** USB-attached controllers (beyond direct pairing) are known on development builds only. */
    public static final boolean enableUsbControllers = BuildFlags.isDogfood();

    private FeatureFlags2() {}

    /** Whether the controller screen offers its controller test. */
    public static final boolean featureEnabled = BuildFlags.isDogfood();

    // What the developer "VR settings" screen offers.
    public static final boolean showDriverAutomatedSetting = BuildFlags.isDogfood();
    public static final boolean showDriverSettings = BuildFlags.isDogfood();
    public static final boolean enableGvrPlatformOption = true;
    public static final boolean hideGvrPlatformOption = false;
    public static final boolean headTrackingSupported = true;
    public static final boolean showTrackingToggle = BuildFlags.isDogfood();
    public static final boolean reducedSettings = false;
    public static final boolean hideDashboardSetting = false;
    public static final boolean dashboard2dAppsSupported = true;
    public static final boolean useDaydreamSetupState = true;
    public static final boolean requireSetupForAbout = true;
    /** Whether the N3 and C7 controller drivers are listed beside the P6 one. */
    public static final boolean useExtraDrivers = BuildFlags.isDogfood();

    public static final boolean enableFakeNotifications = false;
    public static final boolean enablePassthrough = true;
    public static final boolean saveLullabyRegistry = false;
    public static final boolean enableOverlayStateTracking = true;
    /** On a Daydream-ready phone the quick-settings Wi-Fi tile opens Wi-Fi settings instead of toggling. */
    public static final boolean wifiSettingsEnabled = true;
}
