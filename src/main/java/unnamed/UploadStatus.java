package unnamed;

/**
 * The status enum of an upload response (EncodedBlock): wire 1 is success, 2 an HTTP error code,
 * 3 a transport failure, 4 an interrupted request.
 */
public final class UploadStatus {
    private UploadStatus() {
    }

    /** The status counted from 1 (wire number plus one), or 0 for an unknown number. */
    public static int forNumber(int number) {
        return number >= 0 && number <= 4 ? number + 1 : 0;
    }
}
