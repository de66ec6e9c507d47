package unnamed;

/**
 * Build-time feature switches, by name. This is a release (prod) build, so the development and
 * dogfood-only checks follow the build type.
 */
public final class FeatureFlags2 {
    /** Asserts that each component runs in its own process; a development check. */
    public static final boolean processChecksEnabled = BuildFlags.isDogfood();

    private FeatureFlags2() {}
}
