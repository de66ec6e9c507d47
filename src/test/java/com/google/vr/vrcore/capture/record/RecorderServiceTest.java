/*
 * Starts RecorderService with a command and checks that it posts error notification 8 with the
 * expected text and then stops itself. The helper registers the real capture service's binder for
 * the implicit capture bind intent, so any bind the recorder makes with that action and package
 * reaches an in-process instance. One test sends the recording toggle action with default
 * settings; the other sends the IMAGE command with storage permission denied.
 */
package com.google.vr.vrcore.capture.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.capture.VrScreenCaptureService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class RecorderServiceTest {
    /** As the host does, binding the capture action reaches the app's own capture service. */
    private static void publishCaptureService(Application app) {
        // Robolectric matches bindService calls against this intent, so its action and package
        // must be the ones a capture bind uses.
        Intent bind = new Intent("com.google.vr.vrcore.BIND_CAPTURE_SERVICE").setPackage("com.google.vr.vrcore");
        // An explicit copy is used only to create and bind the real service, since the implicit
        // intent names no class.
        Intent explicit = new Intent(bind).setClassName(app, VrScreenCaptureService.class.getName());
        IBinder binder = Robolectric.buildService(VrScreenCaptureService.class, explicit).create().get().onBind(explicit);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, VrScreenCaptureService.class), binder);
    }

    @Test
    public void chordRecordingWithTheChordSettingOffShowsTheSettingsErrorAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        publishCaptureService(app);
        // No settings are changed first, so the test relies on the default state to produce the
        // settings error.
        Intent intent = new Intent("com.google.vr.vrcore.TOGGLE_SCREEN_RECORDING")
                .setClassName(app, RecorderService.class.getName());
        ServiceController<RecorderService> controller =
                Robolectric.buildService(RecorderService.class, intent).create();

        // Start id 1 is the id isStoppedBySelf checks afterwards.
        controller.startCommand(0, 1);

        NotificationManager notifications =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 8 is used for both errors in this file, with the text telling them apart.
        Notification error = shadowOf(notifications).getNotification(8);
        assertNotNull(error);
        assertEquals(app.getString(R.string.record_error_settings),
                error.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void screenshotWithoutStoragePermissionIsRejected() {
        Application app = RuntimeEnvironment.getApplication();
        publishCaptureService(app);
        // Only this permission is denied, so the rejection below must come from the storage check.
        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // No action is set; the command arrives only as the "command" extra.
        Intent intent = new Intent()
                .setClassName(app, RecorderService.class.getName())
                .putExtra("command", "IMAGE");
        ServiceController<RecorderService> controller =
                Robolectric.buildService(RecorderService.class, intent).create();

        controller.startCommand(0, 1);

        NotificationManager notifications =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification error = shadowOf(notifications).getNotification(8);
        assertEquals(app.getString(R.string.record_error_fs_permission),
                error.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
