/*
 * Binder interface for cancelling notifications by key, singly or in batches.
 */
package unnamed;

import android.os.IInterface;

public interface NotificationService extends IInterface {
    void cancelNotification(String key);

    void cancelNotifications(String[] keys);
}
