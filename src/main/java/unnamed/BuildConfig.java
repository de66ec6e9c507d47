package unnamed;

/** Features this build of the app is made with. */
final class BuildConfig {
    /** The calibration activity is built and declared in the manifest. */
    static final boolean FEATURE_CALIBRATION = true;

    private BuildConfig() {}
}
