// Stand-in for the provision checks of the maker's dependency-injection runtime (Dagger's
// Preconditions), which may not be fetched.
package unnamed;

public final class ProvisionChecks {
    private ProvisionChecks() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** What a @Provides method returned must not be null. */
    public static <T> T checkNotNullFromProvides(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** A component builder must have been given each module it needs. */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
