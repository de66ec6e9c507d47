package unnamed;

import android.app.PendingIntent;
import android.util.Log;

/** The tray's listener: a clicked notification opens what it names; the rest goes to the host. */
public final class NotificationTrayAdapter implements NotificationTrayListener {
    public final NotificationTrayPresenter host;

    public NotificationTrayAdapter(NotificationTrayPresenter host) {
        this.host = host;
    }

    @Override
    public final void onNotificationClicked(NotificationBase notification) {
        PendingIntent contentIntent = notification.getNotification().contentIntent;
        if (contentIntent != null) {
            try {
                contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                Log.w("NotificationTray", "Notification intent was cancelled", e);
            }
        }
    }
}
