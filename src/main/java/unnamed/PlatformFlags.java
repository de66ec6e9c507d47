package unnamed;

/**
 * Platform switches fixed at build time. This is a release build, so the development-only switch
 * is off.
 */
public final class PlatformFlags {
    /** When set, metaworld calibration is never skipped for Ithaca, whatever the config says. */
    public static final boolean disableSkipMetaworldCalibration = BuildFlags.isDogfood();

    private PlatformFlags() {}
}
