/*
 * Accepts k only when UploadStatus.forNumber returns nonzero; EncodedBlock's message info uses it.
 */
package unnamed;

final class RangeValidator implements EnumVerifier {
    static final EnumVerifier INSTANCE = new RangeValidator();

    private RangeValidator() {
    }

    @Override
    public final boolean isInRange(int k) {
        return UploadStatus.forNumber(k) != 0;
    }
}
