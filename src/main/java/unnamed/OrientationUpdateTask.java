/*
 * Main-thread task that relays out the notification overlay for the service's current orientation;
 * it is posted only after the overlay has been checked to be non-null.
 */
package unnamed;

final class OrientationUpdateTask implements Runnable {
    private final NotificationController controller;

    public OrientationUpdateTask(NotificationController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        NotificationController notificationController = this.controller;
        notificationController.notificationView.relayout(notificationController.service.getResources().getConfiguration().orientation);
    }
}
