/*
 * Checks, under Robolectric, that viewer parameters saved through SettingsStore can be read back
 * through the settings content provider. Each test writes with the store, then queries the
 * provider's URIs through the application's ContentResolver. The tests cover reading a stored
 * viewer, clearing it with a null write, and update and delete calls leaving it unchanged.
 */
package com.google.vr.vrcore.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.protobuf.nano.MessageNano;
import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class VrSettingsProviderTest {
    private static final String AUTHORITY = "com.google.vr.vrcore.settings";

    /**
     * Fails unless the cursor has a first row, so a null result means the row exists but its value
     * column is null.
     */
    private static byte[] queryValue(ContentResolver resolver, String path) {
        try (Cursor cursor = resolver.query(VrSettingsProviderContract.createUri(AUTHORITY, path), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getBlob(cursor.getColumnIndexOrThrow("value"));
        }
    }

    @Test
    public void servesTheStoredViewerToOtherApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // Nothing is stored yet, so the provider still returns a row, but its blob is null.
        assertNull(queryValue(resolver, "device_params"));

        // Writes through the store, not the provider, so this checks that the provider serves what
        // the store saved.
        new SettingsStore(app).writeDeviceParams(new CardboardDevice$DeviceParams().setVendor("Acme").setModel("Viewer 2"));

        CardboardDevice$DeviceParams served =
                MessageNano.mergeFrom(new CardboardDevice$DeviceParams(), queryValue(resolver, "device_params"));
        assertEquals("Acme", served.getVendor());
        assertEquals("Viewer 2", served.getModel());
        try (Cursor cursor = resolver.query(VrSettingsProviderContract.createUri(AUTHORITY, "daydream_setup"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // Only the first column is read; with nothing set up, it is expected to hold 0.
            assertEquals(0, cursor.getInt(0));
        }
    }

    @Test
    public void clearsTheStoredViewerWhenStorageMayBeWritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The clear is exercised with WRITE_EXTERNAL_STORAGE granted.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsStore store = new SettingsStore(app);
        store.writeDeviceParams(new CardboardDevice$DeviceParams().setModel("Old"));

        // A null write clears the stored viewer and reports success.
        assertTrue(store.writeDeviceParams(null));

        assertNull(queryValue(app.getContentResolver(), "device_params"));
    }

    @Test
    public void refusesWritesFromAnUnidentifiedCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        new SettingsStore(app).writeDeviceParams(new CardboardDevice$DeviceParams().setModel("Kept"));
        Uri uri = VrSettingsProviderContract.createUri(AUTHORITY, "device_params");

        ContentValues values = new ContentValues();
        values.put("value", MessageNano.toByteArray(new CardboardDevice$DeviceParams().setModel("Other")));
        // Update and delete through the resolver each report zero affected rows.
        assertEquals(0, resolver.update(uri, values, null, null));
        assertEquals(0, resolver.delete(uri, null, null));

        // The model written before is still served unchanged.
        assertEquals("Kept", MessageNano.mergeFrom(new CardboardDevice$DeviceParams(), queryValue(resolver, "device_params")).getModel());
    }
}
