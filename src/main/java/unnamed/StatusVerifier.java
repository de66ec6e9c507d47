package unnamed;

/**
 * Used by SensorEnvelope for its enum field 1, whose default is 6; numbers 0 to 6 are accepted.
 */
final class StatusVerifier implements EnumVerifier {
    static final EnumVerifier instance = new StatusVerifier();

    private StatusVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return number >= 0 && number <= 6;
    }
}
