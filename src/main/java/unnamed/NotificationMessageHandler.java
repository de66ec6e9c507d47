/*
 * Runs on the delivery looper and turns each queued notification message back into a call on the
 * callback stored in its payload. The what code picks the method and which payload slots hold its
 * arguments. A Throwable from the callback is caught so the payload can be recycled first. The
 * error is then either dropped or rethrown wrapped, depending on dropErrors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

final class NotificationMessageHandler implements Handler.Callback {
    /**
     * When true, callback failures are swallowed; when false, they surface as a RuntimeException
     * on the delivery thread.
     */
    private final boolean dropErrors;

    public NotificationMessageHandler(boolean dropErrors) {
        this.dropErrors = dropErrors;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        MessagePayload payload = (MessagePayload) msg.obj;
        NotificationCallback callback = (NotificationCallback) payload.callback;
        Throwable error = null;
        // The codes mirror NotificationDispatcher: 1 is listed (three slots), 2 is posted, 3 is
        // removed, and 4 is a ranking update (first slot only).
        switch (msg.what) {
            case 1:
                StatusBarNotification[] snapshot = (StatusBarNotification[]) payload.first;
                NotificationListenerService.RankingMap rankingMap = (NotificationListenerService.RankingMap) payload.second;
                NotificationService service = (NotificationService) payload.third;
                try {
                    callback.onActiveNotificationsListed(snapshot, rankingMap, service);
                } catch (Throwable th) {
                    error = th;
                }
                break;
            case 2:
                StatusBarNotification posted = (StatusBarNotification) payload.first;
                NotificationListenerService.RankingMap postRankingMap = (NotificationListenerService.RankingMap) payload.second;
                try {
                    callback.onNotificationPosted(posted, postRankingMap);
                } catch (Throwable th) {
                    error = th;
                }
                break;
            case 3:
                StatusBarNotification removed = (StatusBarNotification) payload.first;
                NotificationListenerService.RankingMap reason = (NotificationListenerService.RankingMap) payload.second;
                try {
                    callback.onNotificationRemoved(removed, reason);
                } catch (Throwable th) {
                    error = th;
                }
                break;
            case 4:
                NotificationListenerService.RankingMap rankingToUpdate = (NotificationListenerService.RankingMap) payload.first;
                try {
                    callback.onRankingUpdated(rankingToUpdate);
                } catch (Throwable th) {
                    error = th;
                }
                break;
            // An unknown code throws immediately, before the payload is recycled.
            default:
                int what = msg.what;
                throw new IllegalStateException(new StringBuilder(35) .append("Unexpected Message.what=").append(what) .toString());
        }
        // The payload is recycled only after the callback returns, because the callback's
        // arguments were read from it.
        payload.recycle();
        // A caught error is dropped when dropErrors is set; otherwise it is rethrown, wrapped with
        // the what code.
        if (error != null && !dropErrors) {
            int what = msg.what;
            throw new RuntimeException(new StringBuilder(64) .append("Exception when forwarding notification callback what=").append(what) .toString(), error);
        }
        // Returning true marks the message as handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
