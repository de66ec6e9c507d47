/*
 * Shows important notifications in an overlay when the hosting service lacks VR support, and
 * reports posted and removed events to the app dispatcher in either case. Adding or removing a
 * notification and relaying out for orientation are posted as tasks on the service's main handler;
 * start, stop and configuration changes call the overlay directly. The overlay is created only in
 * the constructor, so with VR support it stays null and every overlay step is skipped.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.notification.VrNotificationService;

public final class NotificationController implements NotificationListener2, ThermalListener {
    final VrNotificationService service;
    public final Runnable orientationTask;
    /**
     * Null whenever the service has VR support, and each use here checks for null first.
     */
    public UiOverlayManager notificationView;

    public NotificationController(VrNotificationService service) {
        this.service = service;
        this.orientationTask = new OrientationUpdateTask(this);
        Context applicationContext = service.getApplicationContext();
        if (!service.hasVrSupport) {
            this.notificationView = new NotificationViewCreator(applicationContext, "VrNotifications", applicationContext);
        }
    }

    @Override // unnamed.NotificationListener2
    public final void onRankingUpdated(NotificationListenerService.RankingMap map) {
    }

    @Override // unnamed.NotificationListener2
    public final void onConfigurationChanged(Configuration config) {
        if (this.notificationView != null) {
            this.notificationView.onConfigurationChanged(config);
        }
    }

    @Override // unnamed.NotificationListener2
    public final void onStart() {
        if (this.notificationView != null) {
            // Shows the overlay laid out for the service's current orientation.
            this.notificationView.show(this.service.getResources().getConfiguration().orientation);
        }
    }

    @Override // unnamed.NotificationListener2
    public final void onStop() {
        if (this.notificationView != null) {
            this.notificationView.hide();
        }
    }

    @Override // unnamed.ThermalListener
    public final void onThermalEvent() {
    }

    @Override // unnamed.ThermalListener
    public final void onThermalReset() {
    }

    @Override // unnamed.NotificationListener2
    public final void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.RankingMap ranking) {
        // Unimportant notifications are dropped entirely, with no overlay update, event or log.
        if (VrNotificationService.isImportantNotification(sbn, ranking)) {
            // Posts to the overlay only when it exists and is visible; the event and the log below
            // still happen while it is hidden.
            if (!(this.notificationView == null || !this.notificationView.visible)) {
                this.service.mainHandler.post(new PostNotificationTask(this, sbn));
            }
            this.service.appDispatcher.dispatch(DaydreamEventType.VRCORE_NOTIFICATION_POSTED);
            VrNotificationService.logPostedNotification(sbn);
        }
    }

    @Override // unnamed.NotificationListener2
    public final void onNotificationRemoved(StatusBarNotification notification, NotificationListenerService.RankingMap ranking) {
        // Removals are not filtered by importance, so a removed event is dispatched for every
        // notification, including ones never shown.
        if (this.notificationView != null && this.notificationView.visible) {
            VrNotificationService vrNotificationService = this.service;
            Runnable runnable = new RemoveNotificationTask(this, notification);
            ComponentName componentName = VrNotificationService.COMPONENT_NAME;
            vrNotificationService.mainHandler.post(runnable);
        }
        VrNotificationService vrNotificationService2 = this.service;
        DaydreamEventType daydreamEventType = DaydreamEventType.VRCORE_NOTIFICATION_REMOVED;
        ComponentName componentName2 = VrNotificationService.COMPONENT_NAME;
        vrNotificationService2.appDispatcher.dispatch(daydreamEventType);
    }

    @Override // unnamed.ThermalListener
    public final void onActivityChanged(ComponentName component) {
        // When the VR dashboard activity becomes current, the overlay is relaid out for the
        // current orientation on the main thread.
        if (Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME.equals(component) && this.notificationView != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            VrNotificationService vrNotificationService = this.service;
            Runnable runnable = this.orientationTask;
            ComponentName componentName = VrNotificationService.COMPONENT_NAME;
            vrNotificationService.mainHandler.post(runnable);
        }
    }
}
