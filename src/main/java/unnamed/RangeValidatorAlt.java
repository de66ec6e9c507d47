/*
 * Accepts k only when AnchorErrorCode.forNumber returns nonzero; Status2's message info uses it.
 */
package unnamed;

final class RangeValidatorAlt implements EnumVerifier {
    static final EnumVerifier INSTANCE = new RangeValidatorAlt();

    private RangeValidatorAlt() {
    }

    @Override
    public final boolean isInRange(int k) {
        return AnchorErrorCode.forNumber(k) != 0;
    }
}
