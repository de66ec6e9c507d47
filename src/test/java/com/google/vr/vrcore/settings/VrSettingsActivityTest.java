package com.google.vr.vrcore.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;

import com.google.vr.vrcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class VrSettingsActivityTest {
    private static MainSettingsFragment mainScreen(VrSettingsActivity activity) {
        MainSettingsFragment fragment =
                (MainSettingsFragment) activity.getFragmentManager().findFragmentByTag("VrSettingsFragment");
        assertNotNull(fragment);
        return fragment;
    }

    @Test
    public void startShowsMainScreenWithVersionAndHidesDeveloperOptions() {
        VrSettingsActivity activity = Robolectric.buildActivity(VrSettingsActivity.class).setup().get();
        MainSettingsFragment fragment = mainScreen(activity);

        assertEquals(activity.getString(R.string.main_settings_title), activity.getTitle().toString());
        Preference version = fragment.findPreference(activity.getString(R.string.version_key));
        assertNotNull(version);
        // The manifest's version name.
        assertEquals("1.0", version.getSummary().toString());
        assertEquals(activity.getString(R.string.no_viewer_paired),
                fragment.findPreference(activity.getString(R.string.pair_viewer_key)).getSummary().toString());
        assertNotNull(fragment.findPreference(activity.getString(R.string.help_key)));
        assertNotNull(fragment.findPreference(activity.getString(R.string.licenses_key)));
        assertNull(fragment.findPreference(activity.getString(R.string.developer_settings_key)));
        // Without the VR mode feature and on a phone that is not a Daydream phone.
        assertNull(fragment.findPreference(activity.getString(R.string.vr_mode_key)));
        assertNull(fragment.findPreference(activity.getString(R.string.controller_settings_key)));
    }

    @Test
    public void sevenTapsOnVersionRevealDeveloperOptions() {
        VrSettingsActivity activity = Robolectric.buildActivity(VrSettingsActivity.class).setup().get();
        MainSettingsFragment fragment = mainScreen(activity);
        Preference version = fragment.findPreference(activity.getString(R.string.version_key));
        String developerKey = activity.getString(R.string.developer_settings_key);

        for (int i = 0; i < 6; i++) {
            fragment.onPreferenceClick(version);
        }
        assertNull(fragment.findPreference(developerKey));

        fragment.onPreferenceClick(version);
        assertNotNull(fragment.findPreference(developerKey));
        assertEquals(activity.getString(R.string.developer_mode_enabled_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSharedPreferences("VrCoreSettings", 0)
                .getBoolean(activity.getString(R.string.developer_options_shown_key), false));
    }
}
