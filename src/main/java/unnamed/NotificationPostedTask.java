/*
 * Runnable that delivers a posted status-bar notification to the service renderer's current view
 * on the UI thread.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

import com.google.vr.cardboard.ThreadUtils;
import com.google.vr.vrcore.notification.NotificationView;
import com.google.vr.vrcore.notification.VrNotificationService;

public final class NotificationPostedTask implements Runnable
{
    private StatusBarNotification notification;
    private VrNotificationService service;
    
    public NotificationPostedTask(final VrNotificationService service, final StatusBarNotification notification) {
        this.service = service;
        this.notification = notification;
    }
    
    @Override
    public final void run() {
        final OverlayController renderer = this.service.renderer;
        // Throws unless run on the UI thread, so the task must be posted to the main looper rather
        // than run directly elsewhere.
        ThreadUtils.throwIfNotOnUiThread();
        // With no view at run time the notification is dropped. The renderer is read here, not at
        // construction, so a view created after posting still receives it.
        if (renderer.view != null) {
            ((NotificationView)renderer.view).onNotificationPosted(this.notification);
        }
    }
}
