/*
 * Backs up the VR settings through BackupAgent, wipes them, and restores from the entities that
 * the backup wrote. Boolean, string and long values must come back. The calibration key keeps the
 * value set on this device after the wipe, not the value it held at backup time.
 */
package com.google.vr.vrcore.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.backup.BackupDataOutput;
import android.content.SharedPreferences;

import com.google.vr.vrcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowBackupDataOutput;

import unnamed.VrSettingsStorage;

@RunWith(RobolectricTestRunner.class)
public class BackupAgentTest {
    @Test
    public void settingsRoundTripWithoutTheDeviceSpecificKeys() throws Exception {
        BackupAgent agent = Robolectric.buildBackupAgent(BackupAgent.class).create().get();
        SharedPreferences settings = VrSettingsStorage.getSettings(agent);
        // This key's value is set differently before backup and before restore, to show that
        // restore leaves it alone.
        String calibrationKey = agent.getString(R.string.pref_key_calibration_needed);
        settings.edit()
                .putBoolean("vr_mode_enabled", true)
                .putString("viewer_name", "Viewer A")
                .putLong("last_sync", 42L)
                .putBoolean(calibrationKey, true)
                .commit();

        BackupDataOutput output = BackupDataOutputFactory.newInstance();
        // No old or new state descriptors are passed.
        agent.onBackup(null, output, null);
        // Clears everything and gives the calibration key a different local value, so restore must
        // rebuild the rest without overwriting this key.
        settings.edit().clear().putBoolean(calibrationKey, false).commit();

        BackupDataInputBuilder input = BackupDataInputBuilder.newBuilder();
        // Feeds back every entity the backup wrote, in the same order, as restore input.
        for (BackupDataEntity entity : ((ShadowBackupDataOutput) Shadow.extract(output)).getEntities()) {
            input.addEntity(entity);
        }
        // Passes 7 as the app version code.
        agent.onRestore(input.build(), 7, null);

        assertTrue(settings.getBoolean("vr_mode_enabled", false));
        assertEquals("Viewer A", settings.getString("viewer_name", null));
        // The long is restored as a long; a different stored type would not read back as 42 here.
        assertEquals(42L, settings.getLong("last_sync", 0));
        // The device-specific key keeps this device's value.
        assertFalse(settings.getBoolean(calibrationKey, true));
    }
}
