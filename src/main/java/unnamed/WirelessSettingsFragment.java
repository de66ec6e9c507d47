/*
 * Settings screen showing four permission entries, each tied by its index 0 to 3 to a permission
 * that DaydreamPermissions can request and check. onCreate finds the entries, gives each its
 * request intent and, when attached to an activity, registers a receiver for Bluetooth and NFC
 * adapter state changes, which calls reorderPreferences(false). onDestroy unregisters that
 * receiver, and the permission overrides combine the base checks with this screen's four
 * permissions.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

public final class WirelessSettingsFragment extends SpecialPermissionsFragment {
    /**
     * Slot i holds the entry for permission index i, the same index passed to
     * createPermissionIntent and checkPermission.
     */
    private Preference[] preferences = new Preference[4];

    private final BroadcastReceiver receiver = new StateChangeReceiver(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(CompatUtils.permissionPreferences);
        PreferenceManager preferenceManager = getPreferenceManager();
        Resources resources = getResources();
        this.preferences[0] = preferenceManager.findPreference(resources.getString(StringIds.firstPermissionKey));
        this.preferences[1] = preferenceManager.findPreference(resources.getString(StringIds.secondPermissionKey));
        this.preferences[2] = preferenceManager.findPreference(resources.getString(StringIds.thirdPermissionKey));
        this.preferences[3] = preferenceManager.findPreference(resources.getString(StringIds.fourthPermissionKey));
        // Every key must resolve to an entry in the loaded resource, since setIntent is called on
        // each slot without a null check.
        for (int i = 0; i < 4; i++) {
            this.preferences[i].setIntent(
                    DaydreamPermissions.createPermissionIntent(getActivity(), i));
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.nfc.action.ADAPTER_STATE_CHANGED");
        // Registration is skipped when the fragment has no activity.
        if (getActivity() != null) {
            getActivity().registerReceiver(this.receiver, intentFilter);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(this.receiver);
        }
    }

    @Override
    public final boolean allPermissionsGranted() {
        // Needs both the base check and a missing-permission count of zero.
        return super.allPermissionsGranted()
                && DaydreamPermissions.countMissingPermissions(getActivity()) == 0;
    }

    @Override
    public final void updatePermissionStates() {
        // Base states are refreshed first, then each of the four entries gets its own granted
        // flag.
        super.updatePermissionStates();
        for (int i = 0; i < 4; i++) {
            setPermissionGranted(this.preferences[i],
                    DaydreamPermissions.checkPermission(getActivity(), i));
        }
    }
}
