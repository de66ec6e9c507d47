/*
 * Applier that ignores the offered value and turns its switch on, both on screen and in the
 * fragment's shared preferences under the switch key.
 */
package unnamed;

import android.preference.SwitchPreference;

final class EnableSwitchApplier implements ValueApplier {
    private final VrSettingsFragment fragment;
    private final SwitchPreference switchPreference;

    public EnableSwitchApplier(VrSettingsFragment fragment, SwitchPreference switchPreference) {
        this.fragment = fragment;
        this.switchPreference = switchPreference;
    }

    @Override
    public void apply(Object object) {
        VrSettingsFragment fragment = this.fragment;
        SwitchPreference switchPreference = this.switchPreference;
        // The write happens here because onPreferenceChange returned false, so the preference
        // framework stored nothing itself.
        switchPreference.setChecked(true);
        fragment.getPreferenceManager().getSharedPreferences().edit()
            .putBoolean(switchPreference.getKey(), true).apply();
    }
}
