package unnamed;

/**
 * The type enum of an emulator phone event (PerformanceReport): 1 motion, 2 gyroscope,
 * 3 accelerometer, 4 depth map, 5 orientation, 6 key.
 */
public final class PhoneEventType {
    private PhoneEventType() {
    }

    /** The type (its wire number), or 0 for an unknown number. */
    public static int forNumber(int number) {
        return number >= 1 && number <= 6 ? number : 0;
    }
}
