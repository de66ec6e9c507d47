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
}
