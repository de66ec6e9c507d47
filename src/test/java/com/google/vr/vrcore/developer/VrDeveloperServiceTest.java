/*
 * Tests the developer service's intent actions, which run only after the developer_service_enabled
 * setting is written true through the internal settings provider. USE_RECORDER_SERVICE forwards
 * its command extra to RecorderService. UPDATE_SETTINGS reads a text file of setting lines and
 * writes them to the provider. With the setting left unset, nothing is started. The start helper
 * creates the service and calls onHandleIntent directly on the test thread.
 */
package com.google.vr.vrcore.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.capture.record.RecorderService;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VrDeveloperServiceTest {
    private static final String AUTHORITY = "com.google.vr.vrcore.settings_internal";

    /**
     * Sets the boolean_settings row, keyed by the resource string, to true through the provider
     * under the internal authority.
     */
    private static void enableDeveloperService(Application app) {
        ContentValues values = new ContentValues();
        values.put("value", true);
        app.getContentResolver().update(VrSettingsProviderContract.createUri(
                AUTHORITY, "boolean_settings", app.getString(R.string.developer_service_enabled_key)), values, null, null);
    }

    private static VrDeveloperService start(Application app, Intent intent) {
        VrDeveloperService service = Robolectric.buildService(VrDeveloperService.class, intent).create().get();
        // The IntentService's worker thread hands each start intent to onHandleIntent.
        service.onHandleIntent(intent);
        return service;
    }

    @Test
    public void recorderCommandsAreForwardedToTheRecorderService() {
        Application app = RuntimeEnvironment.getApplication();
        enableDeveloperService(app);
        Intent intent = new Intent().setClassName(app, VrDeveloperService.class.getName())
                .putExtra("action", "USE_RECORDER_SERVICE")
                .putExtra("command", "IMAGE");

        start(app, intent);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RecorderService.class.getName(), started.getComponent().getClassName());
        assertEquals("IMAGE", started.getStringExtra("command"));
    }

    @Test
    public void settingsFileIsWrittenThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        enableDeveloperService(app);
        File file = File.createTempFile("vr_settings", ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            // The file holds one setting per line. The test reads back only answer from
            // long_settings, expecting the l line's 0x10 to be stored as 16.
            writer.write("# comment\nl answer 0x10\nx skipped line\n");
        }
        Intent intent = new Intent().setClassName(app, VrDeveloperService.class.getName())
                .putExtra("action", "UPDATE_SETTINGS")
                .putExtra("vr_settings_path", file.getPath());

        start(app, intent);

        ContentResolver resolver = app.getContentResolver();
        Uri uri = VrSettingsProviderContract.createUri(AUTHORITY, "long_settings", "answer");
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            // Moves to the stored row before its value column is read as an int.
            cursor.moveToFirst();
            assertEquals(16, cursor.getInt(cursor.getColumnIndexOrThrow("value")));
        }
    }

    @Test
    public void disabledServiceDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, VrDeveloperService.class.getName())
                .putExtra("action", "USE_RECORDER_SERVICE");

        start(app, intent);

        // enableDeveloperService was never called here, so the setting is unset and no service is
        // started.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
