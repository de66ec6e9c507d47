/*
 * Clears every clearable notification when the tray's clear event fires: it collects their keys in
 * ranking order, asks the tray to remove them, then asks the notification service to cancel them.
 * Missing ranking data gives an empty key list instead of an error, and a missing service or a
 * failed cancel is only logged. Nothing happens while the tray has no listener.
 */
package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;

import java.util.ArrayList;

final class NotificationClearListener implements EventListener {
  private final NotificationTrayUi tray;

  public NotificationClearListener(NotificationTrayUi tray) {
    this.tray = tray;
  }

  @Override
  public final void onEvent(Event event) {
    NotificationTrayListener notificationTrayListener = tray.listener;
    if (notificationTrayListener != null) {
      // Clear all removable notifications
      String[] notificationKeys;
      NotificationListenerService.RankingMap rankingMap =
          ((NotificationTrayAdapter) notificationTrayListener).host.source.rankingMap;
      // Without a ranking map there is no order to follow, so the key list is empty.
      if (rankingMap == null) {
        boolean connected = ((NotificationTrayAdapter) notificationTrayListener).host.source.connected;
        Log.w("NotificationSource", new StringBuilder(71).append("getOrderedClearableKeys called when rankingMap is null, connected=").append(connected).toString());
        notificationKeys = new String[0];
      } else {
        String[] orderedKeys = rankingMap.getOrderedKeys();
        if (orderedKeys == null) {
          Log.e("NotificationSource", "null orderedKeys");
          notificationKeys = new String[0];
        } else {
          int length = orderedKeys.length;
          ArrayList<String> arrayList = new ArrayList<>(length);
          for (int i = 0; i < length; i++) {
            String str = orderedKeys[i];
            StatusBarNotification notification = (StatusBarNotification) ((NotificationTrayAdapter) notificationTrayListener).host.source.notificationsByKey.get(str);
            // Keys with no stored notification, or whose notification is not clearable, are
            // skipped; for keys a, b, c where only b is clearable, the result is [b].
            if (notification != null && notification.isClearable()) {
              arrayList.add(str);
            }
          }
          notificationKeys = arrayList.toArray(new String[arrayList.size()]);
        }
      }

      ((NotificationTrayAdapter) notificationTrayListener).host.tray.requestRemoval(notificationKeys);
      // The tray removal request above has already been sent, even when the service is null and
      // the method returns here.
      NotificationService source = ((NotificationTrayAdapter) notificationTrayListener).host.source.service;
      if (source == null) {
        boolean connected = ((NotificationTrayAdapter) notificationTrayListener).host.source.connected;
        Log.w("NotificationSource", new StringBuilder(79).append("cancelNotifications requested when notificationService is null, connected=").append(connected).toString());
        return;
      }

      // Any exception from the service is caught and logged, so it does not propagate out of
      // onEvent.
      try {
        source.cancelNotifications(notificationKeys);
      } catch (Throwable th) {
        Log.e("NotificationSource", "Exception thrown when clearing notifications", th);
      }
    }
  }
}
