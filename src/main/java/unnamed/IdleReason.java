/*
 * Enum of four constants numbered 0 to 3, each reported by getNumber.
 */
package unnamed;

public enum IdleReason
    implements EnumLite {
    UNKNOWN_IDLE_REASON(0),
    TRACKING(1),
    MOTION(2),
    CONTROLLER(3);

    public final int number;

    private IdleReason(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        // Prints the number, not the name, so CONTROLLER.toString() gives "3".
        return Integer.toString(this.number);
    }
}
