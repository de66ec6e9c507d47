/*
 * End-to-end Robolectric test that a notification posted to VrNotificationService reaches the
 * system UI's notification source. The test registers the SysUiNotificationService binder for
 * bindService, binds the listener service with the notification listener interface intent, gives
 * it a connected VR component and calls onListenerConnected before posting. After the post, it
 * drains the forwarder's handler thread and then the main looper, in that order, so that work
 * handed from the thread to the main looper has run.
 */
package com.google.vr.vrcore.notification;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.modules.sysui.notification.SysUiNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.SysUiComponentProvider;

@RunWith(RobolectricTestRunner.class)
public class VrNotificationForwardingTest {

    @Test
    public void notificationPostedOnThePhoneReachesTheSystemUi() {
        // Overlay permission is granted before the services are built.
        ShadowSettings.setCanDrawOverlays(true);
        // The system UI's notification service is reachable by bindService, as on the phone.
        SysUiNotificationService sysUi = Robolectric.buildService(SysUiNotificationService.class).create().get();
        // Any bindService call for this component receives the binder of sysUi.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(sysUi, SysUiNotificationService.class), sysUi.onBind(new Intent()));
        VrNotificationService service = Robolectric.buildService(VrNotificationService.class,
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setComponent(VrNotificationService.COMPONENT))
                .create().bind().get();
        VrCoreApplication.fromService(service).sharedState
                .setConnectedComponent(new ComponentName("com.example.vr", "com.example.vr.Game"));
        service.onListenerConnected();
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = new Notification.Builder(service, "msg").setContentTitle("Battery low").build();
        StatusBarNotification posted = new StatusBarNotification("com.google.vr.vrcore", "com.google.vr.vrcore", 5,
                null, Process.myUid(), 0, 0, notification, Process.myUserHandle(), 0L);
        service.onNotificationPosted(posted);
        // The thread's looper is drained first, and the main looper after it.
        shadowOf(service.forwarder.handlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SysUiComponentProvider.from(service).getNotificationSource()
                .notificationsByKey.containsKey(posted.getKey()));
    }
}
