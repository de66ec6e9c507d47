/*
 * Runnable that delivers a removed status-bar notification to the service renderer's current view
 * on the UI thread.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

import com.google.vr.cardboard.ThreadUtils;
import com.google.vr.vrcore.notification.NotificationView;
import com.google.vr.vrcore.notification.VrNotificationService;

public final class NotificationRemovedTask implements Runnable
{
    private StatusBarNotification notification;
    private VrNotificationService service;
    
    public NotificationRemovedTask(final VrNotificationService service, final StatusBarNotification notification) {
        this.service = service;
        this.notification = notification;
    }
    
    @Override
    public final void run() {
        final OverlayController renderer = this.service.renderer;
        // Throws unless run on the UI thread, so the task must be posted to the main looper rather
        // than run directly elsewhere.
        ThreadUtils.throwIfNotOnUiThread();
        // With no view at run time the removal is dropped. The renderer is read here, so the view
        // current when the task runs is the one told.
        if (renderer.view != null) {
            ((NotificationView)renderer.view).onNotificationRemoved(this.notification);
        }
    }
}
