/*
 * Maps controller connection state numbers 0 to 3 to names. Any other number, such as 7, gives
 * "[UNKNOWN STATE: 7]".
 */
package unnamed;

/** Names of the controller connection states that listeners receive. */
public final class ConnectionStates {
    private ConnectionStates() {}

    public static String toName(int state) {
        switch (state) {
            case 0:
                return "DISCONNECTED";
            case 1:
                return "SCANNING";
            case 2:
                return "CONNECTING";
            case 3:
                return "CONNECTED";
            default:
                return new StringBuilder(26).append("[UNKNOWN STATE: ").append(state).append("]").toString();
        }
    }
}
