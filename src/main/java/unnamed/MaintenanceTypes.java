package unnamed;

/**
 * The enums of the controller maintenance messages. Each function takes a wire number and gives
 * the enum's value counted from 1 (wire number plus one), or 0 for a number the enum does not
 * know.
 */
public final class MaintenanceTypes {
    private MaintenanceTypes() {
    }

    private static int valueOf(int number, int highest) {
        return number >= 0 && number <= highest ? number + 1 : 0;
    }

    /** Setup request action: 1 forget, 2 start, 3 cancel. */
    public static int setupRequestType(int number) {
        return valueOf(number, 3);
    }

    /** Update request action: 1 start, 2 cancel, 3 status. */
    public static int updateRequestType(int number) {
        return valueOf(number, 3);
    }

    /** Configure action: 1 USB device attached, 2 detached. */
    public static int configureType(int number) {
        return valueOf(number, 2);
    }

    /** Setup event status. */
    public static int setupEventType(int number) {
        return valueOf(number, 3);
    }

    /** Update event action. */
    public static int updateEventType(int number) {
        return valueOf(number, 5);
    }
}
