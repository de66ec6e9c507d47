// Stand-in for the Play services client library's Preconditions: argument checks.
package unnamed;

public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
