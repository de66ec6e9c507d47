package unnamed;

/** Tells whether a wire number is a known value of a closed enum field. */
public interface EnumVerifier {
    boolean isInRange(int number);
}
