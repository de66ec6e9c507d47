/*
 * Applier that writes the confirmed Boolean to its switch and to the fragment's shared preferences
 * under the switch key, so it can turn a switch off as well as on.
 */
package unnamed;

import android.preference.SwitchPreference;

final class SwitchValueApplier implements ValueApplier {
    private final VrSettingsFragment fragment;
    private final SwitchPreference switchPreference;

    public SwitchValueApplier(VrSettingsFragment fragment, SwitchPreference switchPreference) {
        this.fragment = fragment;
        this.switchPreference = switchPreference;
    }

    @Override
    public void apply(Object object) {
        VrSettingsFragment fragment = this.fragment;
        SwitchPreference switchPreference = this.switchPreference;
        // A non-Boolean value throws ClassCastException.
        boolean value = ((Boolean) object).booleanValue();
        switchPreference.setChecked(value);
        fragment.getPreferenceManager().getSharedPreferences().edit()
            .putBoolean(switchPreference.getKey(), value).apply();
    }
}
