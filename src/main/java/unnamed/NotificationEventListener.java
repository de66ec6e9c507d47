/*
 * Passes notification events to a SystemOverlayController. A posted notification that
 * VrNotificationService rates important is shown as overlay content 1, the heads-up view. Any
 * removal cancels the heads-up view, whichever notification was removed. Connection and ranking
 * updates are ignored.
 */
package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.vr.vrcore.notification.VrNotificationService;

final class NotificationEventListener implements NotificationListener {

  final SystemOverlayController overlay;

  public NotificationEventListener(SystemOverlayController overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {
    if (VrNotificationService.isImportantNotification(sbn, rankingMap)) {
      // Nothing appears while the overlay window is not added.
      overlay.showOverlayContent(1, sbn);
    }
  }

  @Override
  public final void onNotificationRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {
    overlay.compositeView.headsUpView.cancel();
  }

  @Override
  public final void onConnected() {
  }

  @Override
  public final void onRankingUpdate(NotificationListenerService.RankingMap rankingMap) {
  }
}
