/*
 * Supplies an overlay element for one status-bar notification, keyed by its notification key and
 * marked sticky as NotificationView decides; its bitmap is drawn on demand by NotificationBitmaps.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.vr.vrcore.notification.NotificationView;

public final class NotificationBitmapProvider extends OverlayElement {
    private final Context context;
    private final StatusBarNotification notification;

    public NotificationBitmapProvider(Context context, StatusBarNotification notification) {
        super(notification.getKey(), NotificationView.isStickyNotification(context, notification));
        this.context = context;
        this.notification = notification;
    }

    @Override // unnamed.OverlayElement
    public final Bitmap getBitmap() {
        Context packageContext;
        try {
            // A context for the posting package lets the small icon load from that app's
            // resources; flag 2 is Context.CONTEXT_IGNORE_SECURITY.
            packageContext = this.context.createPackageContext(this.notification.getPackageName(), 2);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("NotificationView", "Error getting the context for the notification.");
            // With no package context the card is still drawn, only without an icon.
            packageContext = null;
        }
        return NotificationBitmaps.createNotificationBitmap(this.notification.getNotification(), this.context.getResources(), packageContext);
    }
}
