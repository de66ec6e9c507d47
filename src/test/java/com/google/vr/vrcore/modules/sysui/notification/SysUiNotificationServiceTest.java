/*
 * Robolectric tests that post a StatusBarNotification to SysUiNotificationService through a
 * NotificationCallbackProxy wrapped around the service's binder. Each test then idles the main
 * looper and inspects the notification source, the heads-up helper or the dashboard's tray. The
 * tray tests first bind the system UI service with a foreground VR app, then find the tray by
 * scanning the source's listeners for a NotificationTrayPresenter. The last test also hooks the
 * tray's dispatcher to record the clear-all button's enable and disable events across a clear-all
 * and two new posts. The post helper builds each notification with its id in the title.
 */
package com.google.vr.vrcore.modules.sysui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.google.vr.vrcore.daydream.AreYouStillThereActivityTest;
import com.google.vr.vrcore.modules.sysui.VrSysUiServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import unnamed.NotificationCallbackProxy;
import unnamed.NotificationSource;
import unnamed.NotificationTrayPresenter;
import unnamed.NotificationTrayUi;
import unnamed.SysUiComponentProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = AreYouStillThereActivityTest.DaydreamPhoneApplication.class)
public class SysUiNotificationServiceTest {

    @Test
    public void postedNotificationReachesTheSourceAndTheHeadsUpState() {
        // A Daydream-ready phone shows heads-up notifications.
        SysUiComponentProvider.from(RuntimeEnvironment.getApplication()).getVrCore().backend
                .setBoolean("is_daydream_ready", true);
        SysUiNotificationService service =
                Robolectric.buildService(SysUiNotificationService.class).create().get();
        // The proxy below is built on this binder, so posts go through the service's bound
        // interface.
        IBinder binder = service.onBind(new Intent());

        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "msg")
                .setContentTitle("Battery low")
                .setContentText("Plug in the phone")
                .build();
        // The tag is null and the id is 7; the assertions compare getKey() values rather than
        // notification objects.
        StatusBarNotification posted = new StatusBarNotification("com.google.vr.vrcore", "com.google.vr.vrcore",
                7, null, Process.myUid(), 0, 0, notification, Process.myUserHandle(), 0L);
        new NotificationCallbackProxy(binder).onNotificationPosted(posted, null);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationSource source = SysUiComponentProvider.from(service).getNotificationSource();
        // The source stores notifications by key, so the posted key must be present.
        assertTrue(source.notificationsByKey.containsKey(posted.getKey()));
        // The heads-up helper's current notification must be this same post.
        assertEquals(posted.getKey(),
                SysUiComponentProvider.from(service).getHeadsUpHelper().currentNotification.getKey());
    }

    @Test
    public void postedNotificationReachesTheDashboardsNotificationTray() {
        // The running system UI's dashboard holds the tray.
        VrSysUiServiceTest.bindWithForegroundApp(RuntimeEnvironment.getApplication(), null,
                new ComponentName("com.example.vr", "com.example.vr.Main"));
        SysUiNotificationService service =
                Robolectric.buildService(SysUiNotificationService.class).create().get();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "msg")
                .setContentTitle("Battery low")
                .setContentText("Plug in the phone")
                .build();
        StatusBarNotification posted = new StatusBarNotification("com.google.vr.vrcore", "com.google.vr.vrcore",
                7, null, Process.myUid(), 0, 0, notification, Process.myUserHandle(), 0L);
        new NotificationCallbackProxy(service.onBind(new Intent())).onNotificationPosted(posted, null);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationTrayUi tray = null;
        // Every listener is scanned and the last tray presenter found is the one kept.
        for (Object listener : SysUiComponentProvider.from(service).getNotificationSource().listeners) {
            if (listener instanceof NotificationTrayPresenter) {
                tray = (NotificationTrayUi) ((NotificationTrayPresenter) listener).tray;
            }
        }
        // The posted key is the tray's first and only entry.
        assertEquals(posted.getKey(), tray.notificationMap.keyAt(0));
        assertEquals(1, tray.notificationMap.size());
    }

    @Test
    public void clearAllButtonWorksAgainWhenLaterPostsShowItsSlot() {
        VrSysUiServiceTest.bindWithForegroundApp(RuntimeEnvironment.getApplication(), null,
                new ComponentName("com.example.vr", "com.example.vr.Main"));
        SysUiNotificationService service =
                Robolectric.buildService(SysUiNotificationService.class).create().get();
        NotificationCallbackProxy proxy = new NotificationCallbackProxy(service.onBind(new Intent()));
        NotificationTrayUi tray = null;
        for (Object listener : SysUiComponentProvider.from(service).getNotificationSource().listeners) {
            if (listener instanceof NotificationTrayPresenter) {
                tray = (NotificationTrayUi) ((NotificationTrayPresenter) listener).tray;
            }
        }
        // What the clear-all button is last told: enabled or disabled.
        String[] buttonState = {null};
        // The dispatcher and the button are private fields of the tray, read by reflection.
        com.google.vr.internal.lullaby.Dispatcher dispatcher = ReflectionHelpers.getField(tray, "dispatcher");
        unnamed.EntityRoot button = ReflectionHelpers.getField(tray, "clearAllButton");
        // buttonState is the connection owner, and each event overwrites slot 0, so it holds only
        // the latest state.
        dispatcher.connect(buttonState, button, "vrcore::sysui::EnableClearAllButtonEvent", event -> buttonState[0] = "enabled");
        dispatcher.connect(buttonState, button, "vrcore::sysui::DisableClearAllButtonEvent", event -> buttonState[0] = "disabled");

        // Ids 7 and 8 give two distinct keys.
        String[] keys = {post(proxy, 7).getKey(), post(proxy, 8).getKey()};
        // Clear all: both slots go, one after the other, and so does the clear-all slot.
        tray.requestRemoval(keys);
        // One call for each of the two requested keys, after which the map is expected to be
        // empty.
        tray.dismissNext();
        tray.dismissNext();
        assertEquals(0, tray.notificationMap.size());

        // Two new notifications show the clear-all slot again, with its button enabled.
        post(proxy, 9);
        // After the second post, the last button event seen must be the enable event.
        post(proxy, 10);
        assertEquals(2, tray.notificationMap.size());
        assertEquals("enabled", buttonState[0]);
    }

    /**
     * Posts one notification with the given id, drains the main looper and returns the posted
     * object so callers can read its key.
     */
    private static StatusBarNotification post(NotificationCallbackProxy proxy, int id) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "msg")
                .setContentTitle("Message " + id)
                .build();
        StatusBarNotification posted = new StatusBarNotification("com.google.vr.vrcore", "com.google.vr.vrcore",
                id, null, Process.myUid(), 0, 0, notification, Process.myUserHandle(), 0L);
        proxy.onNotificationPosted(posted, null);
        shadowOf(Looper.getMainLooper()).idle();
        return posted;
    }
}
