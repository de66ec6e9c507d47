/*
 * Main-thread task that tells the overlay's NotificationView that one notification was removed.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

import com.google.vr.vrcore.notification.NotificationView;

final class RemoveNotificationTask implements Runnable {
    private final NotificationController controller;
    private final StatusBarNotification notification;

    public RemoveNotificationTask(NotificationController controller, StatusBarNotification notification) {
        this.controller = controller;
        this.notification = notification;
    }

    @Override
    public final void run() {
        NotificationController notificationController = this.controller;
        StatusBarNotification statusBarNotification = this.notification;
        OverlayView overlayView = notificationController.notificationView.getOverlayView();
        // Skipped when no overlay view exists, and the removal is not retried later; the cast
        // relies on the view being built by NotificationViewCreator.
        if (overlayView != null) {
            ((NotificationView) overlayView).onNotificationRemoved(statusBarNotification);
        }
    }
}
