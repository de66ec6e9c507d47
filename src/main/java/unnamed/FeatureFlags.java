package unnamed;

/**
 * Provides access to various flags that control features, depending on the build type and
 * test environment.
 */
public class FeatureFlags {
    public static final boolean isDogfoodFlagB;
    public static final boolean isDogfoodFlagC;
    public static final boolean isDogfoodFlagD;
    public static final boolean isDogfoodFlagE;
    public static final boolean isDogfoodNotTestFlagF;
    public static final boolean isDogfoodFlagG;
    public static final boolean isDogfoodNotTestFlagH;
    public static final boolean isDogfoodFlagI;
    public static final boolean isDogfoodFlagL;

    static {
        // Evaluated once at class load. The first call runs build-type detection, and if that
        // throws, FeatureFlags fails to initialize.
        isDogfoodFlagB = BuildFlags.isDogfood();
        isDogfoodFlagC = BuildFlags.isDogfood();
        isDogfoodFlagD = BuildFlags.isDogfood();
        isDogfoodFlagE = BuildFlags.isDogfood();
        // False under Robolectric, even on a dogfood build.
        isDogfoodNotTestFlagF = BuildFlags.isDogfood() && !BuildFlags.isRobolectric();
        isDogfoodFlagG = BuildFlags.isDogfood();
        isDogfoodNotTestFlagH = BuildFlags.isDogfood() && !BuildFlags.isRobolectric();
        isDogfoodFlagI = BuildFlags.isDogfood();
        isDogfoodFlagL = BuildFlags.isDogfood();
    }
    public static final boolean isTestEnvironment = BuildFlags.isTestHarness() || BuildFlags.isRobolectric();
    public static final boolean isExperimentalFlag = BuildFlags.isExperimental;
    /**
     * True under Robolectric whatever the build type, but isProd runs first and can still throw.
     */
    public static final boolean isProdOrTestFlagK = BuildFlags.isProd() || BuildFlags.isRobolectric();
    public static final boolean isProdOrTestFlagM = BuildFlags.isProd() || BuildFlags.isRobolectric();
    /** Build switches VrSettings reads: the Daydream settings exist in every build. */
    public static final boolean daydreamModeSetting = true;
    public static final boolean daydreamSupported = true;
    public static final boolean skipDonRequiresSetup = true;
    /** Development-only switches: forced Daydream support, debug level, setup and DON skipping. */
    public static final boolean daydreamForced = BuildFlags.isDogfood();
    public static final boolean debugLevelSetting = BuildFlags.isDogfood();
    public static final boolean skipSetupSetting = BuildFlags.isDogfood();
    public static final boolean skipDonWithoutSetup = BuildFlags.isDogfood();
    /** The Daydream binder's viewer (NFC) calls accept only system apps in a release build. */
    public static final boolean enforceSystemAppCaller = BuildFlags.isProd();
    /** The two-finger debug overlay of the DON screen is a development feature. */
    public static final boolean twoFingerOverlayEnabled = BuildFlags.isDogfood();
    /** Debug-only intents, such as a simulated viewer scan, are honoured in development builds. */
    public static final boolean debugEnabled = BuildFlags.isDogfood();
    /** Controller debug data (orientation dump on a long press of the app button) in dogfood builds. */
    public static final boolean FEATURE_DOGFOOD_SETTINGS = BuildFlags.isDogfood();
    /** Scripting clients may take controller events in dogfood builds. */
    public static final boolean ALLOW_SCRIPTING_CLIENTS = BuildFlags.isDogfood();
    /** Controller sensor reports and resets are logged in dogfood builds. */
    public static final boolean isDogfood = BuildFlags.isDogfood();
}
