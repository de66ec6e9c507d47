/*
 * Overlay element for one status-bar notification, keyed by the notification key and flagged
 * sticky per NotificationView. getBitmap renders it with a package context of the posting app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.vr.vrcore.notification.NotificationView;

public final class StatusNotification extends OverlayElement
{
    private final Context context;
    private final StatusBarNotification notification;
    
    public StatusNotification(final Context context, final StatusBarNotification notification) {
        super(notification.getKey(), NotificationView.isStickyNotification(context, notification));
        this.context = context;
        this.notification = notification;
    }
    
    @Override
    public final Bitmap getBitmap() {
        Context packageContext = null;
        try {
            // The package context gives access to the posting app's resources. If that package is
            // not found, a warning is logged and null is passed on instead.
            packageContext = this.context.createPackageContext(this.notification.getPackageName(), 2);
        }
        catch (PackageManager.NameNotFoundException ex) {
            Log.w(NotificationView.TAG, "Error getting the context for the notification.");
        }
        // The resources passed here are this service's own; only the package context comes from
        // the posting app.
        return NotificationBitmaps.createNotificationBitmap(this.notification.getNotification(), this.context.getResources(), packageContext);
    }
}
