package unnamed;

/**
 * Holds a named string value.
 */
final class NamedValue {
    /**
     * Set once at construction; null is not rejected.
     */
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }
}
