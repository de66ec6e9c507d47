package unnamed;

/**
 * Bind states of VrNotificationService: never connected or unbound, connected inside VR, and
 * connected outside VR while its unbind is pending.
 */
public final class NotificationState {
    public static final int UNBOUND = 0;
    public static final int BOUND = 1;
    public static final int UNBINDING = 2;

    private NotificationState() {
    }
}
