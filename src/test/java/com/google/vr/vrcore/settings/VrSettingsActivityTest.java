/*
 * Exercises the VR settings activity on a host that reports VR mode and high-performance VR. The
 * setup step turns those features on before the activity starts, because the root screen decides
 * which items to show at creation. Helpers settle pending fragment transactions and the main
 * looper before reading the shown screen, open sub-screens through the root's click handler, and
 * read values back through the internal settings provider. Several tests rebuild the activity to
 * show that choices survive a restart. One test then follows a stored viewer and chosen options
 * into the public settings provider and into the VR listener service. Every screen and store
 * shares one backing store.
 */
package com.google.vr.vrcore.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.service.vr.VrListenerService;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.protobuf.nano.MessageNano;
import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vr.sdk.base.GvrViewerParams;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.common.VrCoreListenerService;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DaydreamInternalParams;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;
import com.google.vrtoolkit.cardboard.proto.nano.Preferences$UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DeveloperSettingsFragment;
import unnamed.DeviceParamsFragment;
import unnamed.NotificationFragment;
import unnamed.SettingsStore;
import unnamed.VrSettingsControllerFragment;
import unnamed.VrSettings;
import unnamed.VrSettingsHomeFragment;

@RunWith(RobolectricTestRunner.class)
public class VrSettingsActivityTest {
    /**
     * Reassigned by tests that rebuild the activity, so the helpers always look up screens and
     * strings on the newest instance.
     */
    private VrSettingsActivity activity;

    /** A phone with VR mode and the Daydream feature, so the VR items show. */
    @Before
    public void startAsVrPhone() {
        // The system features must be set before the activity is built, because the root screen
        // checks them when it is created.
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_VR_MODE, true);
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE, true);
        activity = Robolectric.buildActivity(VrSettingsActivity.class).setup().get();
    }

    /**
     * Returns the fragment shown in android.R.id.content after running pending fragment
     * transactions and idling the looper, so a screen opened by a click is already in place.
     */
    private PreferenceFragment shown() {
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Looks an item up by the string resource that holds its key, not by a literal key.
     */
    private Preference item(PreferenceFragment fragment, int keyId) {
        return fragment.findPreference(activity.getString(keyId));
    }

    /** Opens a root item and returns the screen it shows. */
    private PreferenceFragment open(int keyId) {
        // Opening works only from the root screen; the cast fails if a sub-screen is still shown.
        VrSettingsHomeFragment root = (VrSettingsHomeFragment) shown();
        assertTrue(root.onPreferenceClick(item(root, keyId)));
        return shown();
    }

    /**
     * Reads one stored value from the internal provider. A single selection argument asks for the
     * value rather than whether the key exists, and the result comes back as text, so a true
     * boolean reads as "1".
     */
    private String readInternal(String type, int keyId) {
        Uri uri = VrSettingsProviderContract.createUri(
                "com.google.vr.vrcore.settings_internal", type, activity.getString(keyId));
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, new String[] {""}, null)) {
            // An empty cursor would mean the provider had no row for this type and key.
            assertTrue(cursor.moveToFirst());
            return cursor.getString(cursor.getColumnIndexOrThrow("value"));
        }
    }

    @Test
    public void rootListsItsItems() {
        PreferenceFragment root = shown();
        assertTrue(root instanceof VrSettingsHomeFragment);
        assertEquals(activity.getString(R.string.title_settings), activity.getTitle().toString());
        // No viewer has been stored yet, so the viewer item shows the no-viewer summary.
        assertEquals(activity.getString(R.string.summary_no_viewer), item(root, R.string.pref_viewer).getSummary().toString());
        assertEquals("1.0", item(root, R.string.pref_version).getSummary().toString());
        // No special permission is granted here; radios count only for a Daydream viewer.
        assertEquals("Missing permissions: 4", item(root, R.string.pref_cardboard).getSummary().toString());
        for (int key : new int[] {R.string.pref_controllers, R.string.pref_notification, R.string.pref_permissions,
                R.string.pref_calibration, R.string.pref_help, R.string.pref_os_licenses}) {
            assertNotNull(item(root, key));
        }
        // Controller and keyboard need a Daydream viewer.
        assertFalse(item(root, R.string.pref_controllers).isEnabled());
        // Developer options are hidden until they are unlocked.
        assertNull(item(root, R.string.pref_developer));
    }

    @Test
    public void sevenTapsOnVersionRevealDeveloperOptions() {
        VrSettingsHomeFragment root = (VrSettingsHomeFragment) shown();
        Preference version = item(root, R.string.pref_version);
        // Six taps are one short of the threshold, so the developer item must stay hidden.
        for (int i = 0; i < 6; i++) {
            root.onPreferenceClick(version);
        }
        assertNull(item(root, R.string.pref_developer));

        // The seventh tap unlocks developer options, shows a toast and stores the flag.
        root.onPreferenceClick(version);
        assertNotNull(item(root, R.string.pref_developer));
        assertEquals(activity.getString(R.string.toast_developer_enabled), ShadowToast.getTextOfLatestToast());
        // The unlock flag is stored through the same backing store, so the internal provider reads
        // it as "1".
        assertEquals("1", readInternal("boolean_settings", R.string.pref_development_enabled));

        PreferenceFragment developer = open(R.string.pref_developer);
        assertTrue(developer instanceof DeveloperSettingsFragment);
        ((CheckBoxPreference) item(developer, R.string.pref_key_sensor_logging_enabled)).setChecked(true);
        // The checkbox writes straight into the store that SettingsStore reads.
        assertTrue(new SettingsStore(activity).getBooleanOrDefault(false));
    }

    @Test
    public void viewerScreenSavesTheChosenViewer() {
        // Two viewers paired before; the second is the current one.
        VrSettings settings = new VrSettings(activity);
        // Storing two viewer parameter sets in a row leaves the second as the current viewer.
        settings.updateDeviceParams(GvrViewerParams.cardboardV1ViewerParams().toProtobuf());
        settings.updateDeviceParams(GvrViewerParams.cardboardV2ViewerParams().toProtobuf());
        // The activity is rebuilt so the root screen is created again from the stored viewers.
        activity = Robolectric.buildActivity(VrSettingsActivity.class).setup().get();
        // The summary is the vendor and model joined by a space.
        assertEquals("Google, Inc. Cardboard v2", item(shown(), R.string.pref_viewer).getSummary().toString());

        PreferenceFragment viewers = open(R.string.pref_viewer);
        assertTrue(viewers instanceof DeviceParamsFragment);
        assertEquals(activity.getString(R.string.title_viewers), activity.getTitle().toString());
        // Each viewer row is keyed by vendor and model joined by an underscore.
        Preference first = viewers.findPreference("Google, Inc._Cardboard v1");
        // Clicking a row makes that viewer current and names it in a toast.
        assertTrue(((Preference.OnPreferenceClickListener) viewers).onPreferenceClick(first));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Google, Inc. Cardboard v1"));

        // The settings opened again show the chosen viewer.
        activity = Robolectric.buildActivity(VrSettingsActivity.class).setup().get();
        // The choice survives a restart because it was stored, not just held by the screen.
        assertEquals("Google, Inc. Cardboard v1", item(shown(), R.string.pref_viewer).getSummary().toString());
    }

    @Test
    public void controllerScreenStoresTheMode() {
        PreferenceFragment controller = open(R.string.pref_controllers);
        assertTrue(controller instanceof VrSettingsControllerFragment);
        // Before any change the mode reads as right-handed.
        ListPreference mode = (ListPreference) item(controller, R.string.pkey_controller_mode);
        assertEquals("Right-handed", mode.getSummary().toString());

        // Value "1" is the left-handed entry, and its label becomes the summary.
        mode.setValue("1");
        assertEquals("Left-handed", mode.getSummary().toString());
        // The new value is stored as a string setting and reads back as "1".
        assertEquals("1", readInternal("string_settings", R.string.pkey_controller_mode));
    }

    @Test
    public void notificationScreenStoresTheSwitch() {
        PreferenceFragment notifications = open(R.string.pref_notification);
        assertTrue(notifications instanceof NotificationFragment);
        SwitchPreference legacy = (SwitchPreference) item(notifications, R.string.pref_notification_legacy_switch);

        // The change listener is called directly; returning true means the new value is accepted.
        assertTrue(((Preference.OnPreferenceChangeListener) notifications).onPreferenceChange(legacy, true));
        // Turning the switch on stores true under the legacy headset mode key.
        assertEquals("1", readInternal("boolean_settings", R.string.legacy_headset_mode));

        // Going back rebuilds the root item summary from the stored value.
        activity.getFragmentManager().popBackStackImmediate();
        assertEquals(activity.getString(R.string.summary_notification_disabled),
                item(shown(), R.string.pref_notification).getSummary().toString());
    }

    @Test
    public void settingsAndTheSettingsProviderShareOneStore() throws Exception {
        // A Daydream viewer stored as the NFC scan stores it: through the app's own settings provider.
        Uri provider = Uri.parse("content://com.google.vr.vrcore.settings");
        // The provider only accepts writes from an allowed caller, so the calling package is set
        // to this app before the update.
        shadowOf(ShadowContentResolver.getProvider(provider)).setCallingPackage(activity.getPackageName());
        CardboardDevice$DeviceParams viewer = new CardboardDevice$DeviceParams().setVendor("Google").setModel("Daydream View");
        // The internal parameters mark the stored viewer as a Daydream viewer.
        viewer.daydreamInternal = new CardboardDevice$DaydreamInternalParams();
        ContentValues values = new ContentValues();
        values.put("value", MessageNano.toByteArray(viewer));
        // The serialized viewer goes in the "value" column; the update must report exactly one
        // changed row.
        assertEquals(1, activity.getContentResolver().update(Uri.withAppendedPath(provider, "device_params"), values, null, null));
        // The activity is rebuilt so the root reads the viewer written through the provider.
        activity = Robolectric.buildActivity(VrSettingsActivity.class).setup().get();
        assertEquals("Google Daydream View", item(shown(), R.string.pref_viewer).getSummary().toString());
        // With a Daydream viewer paired, the controller item becomes enabled.
        assertTrue(item(shown(), R.string.pref_controllers).isEnabled());

        // The mode picked on the controller screen is what VR apps are served.
        ((ListPreference) item(open(R.string.pref_controllers), R.string.pkey_controller_mode)).setValue("1");
        // The user preferences come back as one serialized blob in the first column.
        try (Cursor cursor = activity.getContentResolver().query(Uri.withAppendedPath(provider, "user_prefs"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // Handedness 1 matches the mode value "1" just chosen on the controller screen.
            assertEquals(1, MessageNano.mergeFrom(new Preferences$UserPrefs(), cursor.getBlob(0)).getControllerHandedness());
        }

        // The notifications switch shows on; turned off, the next VR entry lets only alarms through.
        activity.getFragmentManager().popBackStackImmediate();
        PreferenceFragment notifications = open(R.string.pref_notification);
        SwitchPreference legacy = (SwitchPreference) item(notifications, R.string.pref_notification_legacy_switch);
        // The switch starts checked, so turning it off is a real change.
        assertTrue(legacy.isChecked());
        assertTrue(((Preference.OnPreferenceChangeListener) notifications).onPreferenceChange(legacy, false));
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Without notification policy access the service could not add a do-not-disturb rule.
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
        // The bind intent names the VR listener interface and the app's own listener service.
        Intent bind = new Intent(VrListenerService.SERVICE_INTERFACE).setComponent(new ComponentName(activity, VrCoreListenerService.class));
        // Entering VR with a new current activity applies the stored notification choice.
        Robolectric.buildService(VrCoreListenerService.class, bind).create().bind().get()
                .onCurrentVrActivityChanged(new ComponentName("com.example.vrapp", "Main"));
        // With the switch off, the rule added on VR entry lets only alarms through.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS,
                manager.getAutomaticZenRules().values().iterator().next().getInterruptionFilter());
    }

    @Test
    public void licencesListThePackagesAndShowTheirText() {
        VrSettingsHomeFragment root = (VrSettingsHomeFragment) shown();
        // The licences item starts a separate activity instead of changing the shown screen.
        assertTrue(root.onPreferenceClick(item(root, R.string.pref_os_licenses)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseMenuActivity.class.getName(), started.getComponent().getClassName());

        // The licence screen is built from the exact intent the settings started.
        Activity licences = Robolectric.buildActivity(LicenseMenuActivity.class, started).setup().get();
        // The list is the first child of the content view.
        ListView list = (ListView) ((ViewGroup) licences.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("javax.inject:javax.inject:1 (JSR-330 dependency injection annotations)",
                list.getItemAtPosition(0));
        // Clicking the first entry shows its licence text in a dialog.
        list.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Apache License"));
    }
}
