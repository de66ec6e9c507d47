/*
 * Checks the internal settings provider through the content resolver. URIs are built from the
 * authority, a type segment and an optional key. A boolean, written as true, reads back as 1. An
 * update with a key reports one changed row. A query with no selection arguments asks whether the
 * key is stored, and one with an argument asks for the stored value. A URI without a key changes
 * nothing and gives no cursor.
 */
package com.google.vr.vrcore.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.vr.cardboard.VrSettingsProviderContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VrSettingsProviderInternalTest {
    /**
     * The internal provider's authority; the public one is a separate provider.
     */
    private static final String AUTHORITY = "com.google.vr.vrcore.settings_internal";

    /**
     * Reads the integer in the "value" column of the first row; a missing row fails the test.
     */
    private static int queryInt(ContentResolver resolver, Uri uri, String[] selectionArgs) {
        try (Cursor cursor = resolver.query(uri, null, null, selectionArgs, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        }
    }

    @Test
    public void storesAndServesATypedSetting() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = VrSettingsProviderContract.createUri(AUTHORITY, "boolean_settings", "x");
        // Before any write the key is not stored, so the existence query gives 0.
        assertEquals(0, queryInt(resolver, uri, null));

        ContentValues values = new ContentValues();
        values.put("value", true);
        // A successful typed update reports exactly one changed row.
        assertEquals(1, resolver.update(uri, values, null, null));

        // Without selection args the answer is whether the key is stored; with one, its value.
        assertEquals(1, queryInt(resolver, uri, null));
        // The argument does not override a stored value: true is stored, so the answer is 1 even
        // though "false" is passed.
        assertEquals(1, queryInt(resolver, uri, new String[] {"false"}));
        // Putting "value" again replaces the earlier boolean in the same ContentValues.
        values.put("value", 7L);
        assertEquals(1, resolver.update(VrSettingsProviderContract.createUri(AUTHORITY, "long_settings", "n"), values, null, null));
        // A long read through the integer helper keeps its value while it fits in an int.
        assertEquals(7, queryInt(resolver, VrSettingsProviderContract.createUri(AUTHORITY, "long_settings", "n"), null));
    }

    @Test
    public void aRequestWithoutKeyChangesNothing() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The URI has a type but no key.
        Uri uri = VrSettingsProviderContract.createUri(AUTHORITY, "boolean_settings");
        ContentValues values = new ContentValues();
        values.put("value", true);
        // With no key, the update reports zero changed rows.
        assertEquals(0, resolver.update(uri, values, null, null));
        // A keyless query gets no cursor at all, not an empty one.
        assertNull(resolver.query(uri, null, null, null, null));
    }
}
