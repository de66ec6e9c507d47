/*
 * Robolectric tests for VrNotificationService bound as a notification listener while a VR app is
 * connected. bindInVr grants overlay permission, creates and binds the service, sets the connected
 * component in shared state and calls onListenerConnected. The tests check the overlay window, and
 * that a notification from this app's own package queues main-looper work while one from another
 * package does not. They also check that unbinding removes the overlay. The post helper builds a
 * notification with uid 1000 and passes no ranking.
 */
package com.google.vr.vrcore.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.WindowManager;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class VrNotificationServiceTest {
    private ServiceController<VrNotificationService> controller;
    private VrNotificationService service;

    @Before
    public void bindInVr() {
        // Granted before create, so the service sees overlay permission as soon as it starts.
        ShadowSettings.setCanDrawOverlays(true);
        Intent intent = new Intent(NotificationListenerService.SERVICE_INTERFACE)
                .setComponent(VrNotificationService.COMPONENT);
        controller = Robolectric.buildService(VrNotificationService.class, intent).create().bind();
        service = controller.get();
        // A VR app is in front: the application's shared state is bound to it.
        VrCoreApplication app = VrCoreApplication.fromService(service);
        app.sharedState.setConnectedComponent(new ComponentName("com.example.vr", "com.example.vr.Game"));
        // Called after the connected component is set, so the listener connects while a VR app is
        // in front.
        service.onListenerConnected();
    }

    private static StatusBarNotification post(String pkg, int id) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle("Title").setContentText("Text").build();
        return new StatusBarNotification(pkg, pkg, id, null, 1000, 0, 0, notification,
                Process.myUserHandle(), 0L);
    }

    @Test
    public void inVrShowsOverlayAndForwardsOwnNotificationUntilUnbound() {
        assertTrue(service.renderer.shown);
        WindowManager wm = (WindowManager) service.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        // Exactly one window view, the notification overlay.
        assertEquals(1, views.size());
        assertTrue(views.get(0) instanceof NotificationView);
        assertEquals(2002, ((WindowManager.LayoutParams) views.get(0).getLayoutParams()).type);

        // Drains earlier work so that the isIdle checks see only what the post queued.
        shadowOf(Looper.getMainLooper()).idle();
        service.onNotificationPosted(post("com.google.vr.vrcore", 3));
        // Not idle: posting a notification from the service's own package queued main-looper work.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();

        controller.unbind();
        // Unbinding hides the renderer and removes the overlay view.
        assertFalse(service.renderer.shown);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().isEmpty());
    }

    @Test
    public void otherAppNotificationWithoutRankingIsDropped() {
        shadowOf(Looper.getMainLooper()).idle();
        service.onNotificationPosted(post("com.example.chat", 7));
        // Still idle: a post from another package with no ranking queued nothing.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
