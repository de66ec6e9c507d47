/*
 * Checks that VrPermissionsActivity chooses its screen by the action of its intent and places it
 * as the fragment in android.R.id.content. The VR permissions action shows the special permissions
 * screen. On this host none of those permissions are granted, so the screen stays and each row
 * opens its Settings page. The Daydream permissions action shows the wireless screen with eight
 * rows, including an NFC row that opens the NFC settings page.
 */
package com.google.vr.vrcore.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;

import com.google.vr.vrcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SpecialPermissionsFragment;
import unnamed.StringResources;
import unnamed.WirelessSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class VrPermissionsActivityTest {

    @Test
    public void permissionsActionShowsDeniedRowsLinkingToSettings() {
        // An explicit package and class are set along with the action, as a caller from another
        // app would send.
        Intent intent = new Intent("com.google.intent.action.vr.VR_PERMISSIONS")
                .setPackage("com.google.vr.vrcore")
                .setClass(RuntimeEnvironment.getApplication(), VrPermissionsActivity.class);
        VrPermissionsActivity activity =
                Robolectric.buildActivity(VrPermissionsActivity.class, intent).setup().get();
        // The activity adds its screen in place of the whole content view, so it is found under
        // android.R.id.content.
        PreferenceFragment fragment =
                (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof SpecialPermissionsFragment);
        // Nothing is granted here, so the screen stays and every row opens its Settings page.
        assertFalse(activity.isFinishing());
        Preference overlay = fragment.findPreference(activity.getString(StringResources.overlayPermissionKey));
        // The overlay row is enabled because the permission is not yet granted.
        assertTrue(overlay.isEnabled());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getIntent().getAction());
        Preference listener = fragment.findPreference(activity.getString(StringResources.notificationListenerPermissionKey));
        // The expected action is a string literal, matching the Settings page for notification
        // listeners.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", listener.getIntent().getAction());
    }

    @Test
    public void daydreamPermissionsAddTheWirelessRows() {
        // No package is set here; the class alone routes the intent to the activity.
        Intent intent = new Intent("com.google.intent.action.vr.DAYDREAM_PERMISSIONS")
                .setClass(RuntimeEnvironment.getApplication(), VrPermissionsActivity.class);
        VrPermissionsActivity activity =
                Robolectric.buildActivity(VrPermissionsActivity.class, intent).setup().get();
        PreferenceFragment fragment =
                (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof WirelessSettingsFragment);
        // The wireless screen is expected to hold exactly eight rows; adding or removing one
        // changes this count.
        assertEquals(8, fragment.getPreferenceScreen().getPreferenceCount());
        Preference nfc = fragment.findPreference(activity.getString(R.string.nfc_permission_key));
        // The NFC row links to the system NFC settings page.
        assertEquals(Settings.ACTION_NFC_SETTINGS, nfc.getIntent().getAction());
    }
}
