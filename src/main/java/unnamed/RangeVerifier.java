/*
 * Enum verifier that accepts a number only when PhoneEventType.forNumber returns a nonzero value
 * for it.
 */
package unnamed;

final class RangeVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new RangeVerifier();

    private RangeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return PhoneEventType.forNumber(number) != 0;
    }
}
