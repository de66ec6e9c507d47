package unnamed;

/** The error code enum of a cloud anchor status detail (Status2). */
public final class AnchorErrorCode {
    private AnchorErrorCode() {
    }

    /** The code counted from 1 (wire number plus one), or 0 for an unknown number. */
    public static int forNumber(int number) {
        return number >= 0 && number <= 1 ? number + 1 : 0;
    }
}
