/*
 * Calling side of NotificationService: each method writes the interface token and then its
 * argument, and sends a one-way transaction whose codes 2 and 3 match NotificationServiceStub's
 * dispatch, so callers never wait for the cancel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NotificationServiceProxy extends BinderProxy implements NotificationService {
    public NotificationServiceProxy(IBinder remoteObject) {
        super(remoteObject, "com.google.vr.vrcore.notification.INotificationService");
    }

    @Override // unnamed.NotificationService
    public final void cancelNotification(String key) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(key);
        transactOneway(2, data);
    }

    @Override // unnamed.NotificationService
    public final void cancelNotifications(String[] keys) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeStringArray(keys);
        transactOneway(3, data);
    }
}
