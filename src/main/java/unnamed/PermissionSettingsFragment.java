/*
 * Shows four permission preferences, marks each as granted or missing using SettingsHelper, and
 * orders the screen so missing ones come first. updatePreferenceStates passes each array index to
 * SettingsHelper.isPermissionGranted, so the slot order filled in onCreate must match those
 * checks; the intent array in onCreate is indexed the same way. Two lists hold the current split.
 * onResume refreshes the split and finishes the activity once nothing is missing.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public class PermissionSettingsFragment extends PreferenceFragment {
    /**
     * Slots 0 to 3 are filled only in onCreate, so the refresh methods rely on onCreate having
     * run.
     */
    private final Preference[] preferences;
    /**
     * Together with grantedPreferences, this list splits the preferences seen so far;
     * setPreferenceEnabled keeps each preference in exactly one of the two lists.
     */
    private final ArrayList missingPreferences;
    private final ArrayList grantedPreferences;

    public PermissionSettingsFragment() {
        Preference[] preferenceArr = new Preference[4];
        this.preferences = preferenceArr;
        this.missingPreferences = new ArrayList();
        this.grantedPreferences = new ArrayList();
    }

    /**
     * True when SettingsHelper counts no missing permissions; this is a separate call from the
     * four per-index checks.
     */
    protected boolean isAllGranted() {
        return SettingsHelper.countMissingPermissions(getActivity()) == 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.settings_permissions);
        PreferenceManager preferenceManager = getPreferenceManager();
        Resources resources = getResources();
        Preference[] preferenceArr = this.preferences;
        preferenceArr[3] = preferenceManager.findPreference(resources.getString(R.string.preference_key_storage));
        preferenceArr[2] = preferenceManager.findPreference(resources.getString(R.string.preference_key_notifications));
        preferenceArr[0] = preferenceManager.findPreference(resources.getString(R.string.preference_key_draw_overlay));
        preferenceArr[1] = preferenceManager.findPreference(resources.getString(R.string.preference_key_listen_vr));
        // Each key must exist in settings_permissions, since findPreference gives null for an
        // absent key and setIntent would then throw.
        for (int i = 0; i < 4; i++) {
            Preference preference = this.preferences[i];
            getActivity();
            int sdkVersion = Build.VERSION.SDK_INT;
            // Each preference gets the system settings intent at its own index, so tapping it
            // opens that screen.
            preference.setIntent(new Intent[]{new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"), new Intent("android.settings.VR_LISTENER_SETTINGS"), new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"), new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")}[i]);
        }
    }

    @Override // android.app.Fragment
    public final void onResume() {
        super.onResume();
        // Passing true means coming back from a settings screen closes this screen once every
        // permission is granted.
        refreshOrder(true);
    }

    /** Closes the screen once everything is granted, otherwise lists missing before granted permissions. */
    public final void refreshOrder(boolean finishIfAllGranted) {
        if (finishIfAllGranted && this.isAllGranted()) {
            this.getActivity().finish();
            return;
        }
        this.updatePreferenceStates();
        // Orders run consecutively from 0, missing preferences first in list order and then the
        // granted ones; two missing and two granted give orders 0, 1, 2, 3.
        int order = 0;
        int size = this.missingPreferences.size();
        for (int i = 0; i < size; ++i) {
            ((Preference)this.missingPreferences.get(i)).setOrder(order);
            ++order;
        }
        size = this.grantedPreferences.size();
        for (int i = 0; i < size; ++i) {
            ((Preference)this.grantedPreferences.get(i)).setOrder(order);
            ++order;
        }
    }

    /**
     * A granted item shows the done icon and is disabled; a missing one shows the clear icon and
     * stays tappable.
     */
    protected final void setPreferenceEnabled(Preference preference, boolean granted) {
        if (granted) {
            preference.setIcon(R.drawable.zzz_sysui_ic_done);
        } else {
            preference.setIcon(R.drawable.zzz_sysui_ic_clear);
        }
        preference.setEnabled(!granted);
        boolean wasGranted = this.grantedPreferences.contains((Object)preference);
        // On first sight a preference goes to the end of the list that matches its state; after
        // that, only a change of state moves it.
        if (!wasGranted && !this.missingPreferences.contains((Object)preference)) {
            if (!granted) {
                this.missingPreferences.add((Object)preference);
            } else {
                this.grantedPreferences.add((Object)preference);
            }
        } else {
            // A newly granted preference goes to the front of the granted list, so it sorts right
            // after the missing ones; a newly missing one goes to the end of the missing list.
            if (granted && !wasGranted) {
                this.missingPreferences.remove((Object)preference);
                this.grantedPreferences.add(0, (Object)preference);
                return;
            }
            if (!granted && wasGranted) {
                this.grantedPreferences.remove((Object)preference);
                this.missingPreferences.add((Object)preference);
            }
        }
    }

    protected void updatePreferenceStates() {
        for (int i = 0; i < 4; ++i) {
            this.setPreferenceEnabled(this.preferences[i], SettingsHelper.isPermissionGranted(this.getActivity(), i));
        }
    }
}
