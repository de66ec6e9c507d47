/*
 * Receives notification callbacks and re-posts each one as a Message to a handler on the looper
 * given to attach(). There, NotificationMessageHandler invokes the attached callback. The handler
 * and callback are swapped under one lock. Posting reads both under the lock and sends outside it.
 * Events that arrive before attach() or after detach() are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * Notification callback that forwards events to a handler on a looper of the caller's choice.
 */
public final class NotificationDispatcher extends NotificationCallbackStub {
    /**
     * The lock guards handler and callback, which change together in attach() and detach().
     */
    private final Object lock = new Object();
    /**
     * One instance is shared by every handler that attach() creates, so dropErrors applies across
     * reattachment.
     */
    private final Handler.Callback messageCallback;
    private Handler handler;
    private NotificationCallback callback;

    public NotificationDispatcher(boolean dropErrors) {
        messageCallback = new NotificationMessageHandler(dropErrors);
    }

    @Override
    public final void onActiveNotificationsListed(StatusBarNotification[] snapshot, NotificationListenerService.RankingMap rankingMap, NotificationService service) {
        // What codes 1 to 4 here must match the cases in NotificationMessageHandler. Ranking
        // updates use code 4 with the map in the first slot.
        postMessage(1, snapshot, rankingMap, service);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification posted, NotificationListenerService.RankingMap rankingMap) {
        post(2, posted, rankingMap);
    }

    @Override
    public void onRankingUpdated(NotificationListenerService.RankingMap rankingMap) {
        post(4, rankingMap,  null);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification removed, NotificationListenerService.RankingMap reason) {
        post(3, removed, reason);
    }

    private void post(int what, Object first, Object second) {
        postMessage(what, first, second, null);
    }

    private void postMessage(int what, Object first, Object second, Object third) {
        Handler h;
        NotificationCallback c;
        synchronized (lock) {
            h = handler;
            c = callback;
        }
        // When not attached, or after detach, the event is discarded rather than queued.
        if (h == null || c == null) {
            return;
        }
        MessagePayload payload = MessagePayload.obtain();
        payload.callback = c;
        payload.first = first;
        payload.second = second;
        payload.third = third;
        Message message = Message.obtain(h, what);
        message.obj = payload;
        message.sendToTarget();
    }

    /**
     * Each call replaces the handler, but messages already queued on an earlier handler are not
     * removed here.
     */
    public final void attach(NotificationCallback callback, Looper deliveryLooper) {
        synchronized (lock) {
            this.callback = callback;
            handler = new Handler(deliveryLooper, messageCallback);
        }
    }

    public final void detach() {
        synchronized (lock) {
            if (handler != null) {
                // Pending deliveries are purged, so nothing still queued reaches the old callback
                // after detach.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            callback = null;
        }
    }
}
