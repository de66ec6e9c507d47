/*
 * Receiving side of the notification callback binder: each incoming transaction is decoded by its
 * code and passed to the matching abstract NotificationCallback method, which a subclass
 * implements. Codes 2 to 5 are listing, posted, removed and ranking updated; any other code
 * returns false with nothing read.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public abstract class NotificationCallbackStub extends BinderStub implements NotificationCallback {
    public NotificationCallbackStub() {
        // The same descriptor string that ForwarderConnection uses when it queries for a local
        // interface.
        super("com.google.vr.vrcore.notification.INotificationCallback");
    }

    @Override // unnamed.BinderStub
    protected final boolean dispatchTransaction(int transactionId, Parcel data, Parcel reply, int flags) {
        switch (transactionId) {
            case 2:
                // Values are read in the order the sender wrote them: notification array, ranking
                // map, then a service binder, so changing only one side corrupts the parcel.
                StatusBarNotification[] notifications = data.createTypedArray(StatusBarNotification.CREATOR);
                NotificationListenerService.RankingMap rankingMap = (NotificationListenerService.RankingMap) ParcelUtils.readParcelable(data, NotificationListenerService.RankingMap.CREATOR);
                IBinder immobileVoiceMatcherBinder = data.readStrongBinder();
                NotificationService immobileVoiceMatcher = null;
                // A null binder gives a null service; a same-process binder yields its local
                // object, and any other binder is wrapped in a NotificationServiceProxy.
                if (immobileVoiceMatcherBinder != null) {
                    IInterface iface = immobileVoiceMatcherBinder.queryLocalInterface("com.google.vr.vrcore.notification.INotificationService");
                    if (iface instanceof NotificationService) {
                        immobileVoiceMatcher = (NotificationService) iface;
                    } else {
                        immobileVoiceMatcher = new NotificationServiceProxy(immobileVoiceMatcherBinder);
                    }
                }
                onActiveNotificationsListed(notifications, rankingMap, immobileVoiceMatcher);
                break;
            case 3:
                // Posted and removed share one layout, a notification followed by a ranking map,
                // each read through ParcelUtils.
                StatusBarNotification notification2 = (StatusBarNotification) ParcelUtils.readParcelable(data, StatusBarNotification.CREATOR);
                NotificationListenerService.RankingMap rankingMap2 = (NotificationListenerService.RankingMap) ParcelUtils.readParcelable(data, NotificationListenerService.RankingMap.CREATOR);
                onNotificationPosted(notification2, rankingMap2);
                break;
            case 4:
                StatusBarNotification notification3 = (StatusBarNotification) ParcelUtils.readParcelable(data, StatusBarNotification.CREATOR);
                NotificationListenerService.RankingMap rankingMap3 = (NotificationListenerService.RankingMap) ParcelUtils.readParcelable(data, NotificationListenerService.RankingMap.CREATOR);
                onNotificationRemoved(notification3, rankingMap3);
                break;
            case 5:
                NotificationListenerService.RankingMap rankingMap4 = (NotificationListenerService.RankingMap) ParcelUtils.readParcelable(data, NotificationListenerService.RankingMap.CREATOR);
                onRankingUpdated(rankingMap4);
                break;
            default:
                return false;
        }
        // Reached only for handled codes, so only they report success.
        reply.writeNoException();
        return true;
    }
}
