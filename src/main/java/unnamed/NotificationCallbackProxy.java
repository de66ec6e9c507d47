/*
 * Sends each notification callback across Binder to a remote object. Every method writes the
 * interface token, then its arguments in a fixed order, then transacts with its own code and reads
 * back any exception. The codes are 2 for listed, 3 for posted, 4 for removed and 5 for ranking.
 * The receiving side must read the arguments in the same order under the same code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public final class NotificationCallbackProxy extends BinderProxy implements NotificationCallback {
    public NotificationCallbackProxy(IBinder remote) {
        // This descriptor is written as the interface token on every call and must equal the one
        // the receiving side checks.
        super(remote, "com.google.vr.vrcore.notification.INotificationCallback");
    }

    @Override
    public final void onActiveNotificationsListed(StatusBarNotification[] snapshot, NotificationListenerService.RankingMap rankingMap, NotificationService service) {
        Parcel data = obtainAndWriteInterfaceToken();
        // The snapshot is written as a typed array with flags 0. The service is written as a
        // Binder interface rather than as parcelled data.
        data.writeTypedArray(snapshot, 0);
        ParcelUtils.writeParcelable(data, rankingMap);
        ParcelUtils.writeInterface(data, service);
        transactAndReadExceptionReturnVoid(2, data);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification posted, NotificationListenerService.RankingMap rankingMap) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, posted);
        ParcelUtils.writeParcelable(data, rankingMap);
        transactAndReadExceptionReturnVoid(3, data);
    }

    @Override
    public final void onRankingUpdated(NotificationListenerService.RankingMap rankingMap) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, rankingMap);
        transactAndReadExceptionReturnVoid(5, data);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification removed, NotificationListenerService.RankingMap reason) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, removed);
        ParcelUtils.writeParcelable(data, reason);
        transactAndReadExceptionReturnVoid(4, data);
    }
}
