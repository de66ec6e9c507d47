/*
 * Main VR settings screen. It loads the preference XML, removes switches the device cannot use and
 * attaches a confirmation rule to each guarded switch that remains. A change to a guarded switch
 * is refused at first and shown as a dialog. Only the OK button runs the rule's applier, which
 * sets the switch and writes shared preferences itself.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class VrSettingsFragment extends BaseSettingsFragment implements Preference.OnPreferenceChangeListener {
    public static final int placeholder = 0;

    /**
     * Maps each preference key to its rule; only keys found here get this fragment as their change
     * listener.
     */
    final Map preferenceRules = new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.settings_vrcore_fragment);

        SwitchPreference backPress = (SwitchPreference) this.preferenceManager.findPreference(this.getString(R.string.settings_back_press_enabled_key));
        // Back press asks for confirmation only when turning on, and its applier always writes
        // true.
        this.preferenceRules.put(backPress.getKey(), new PreferenceRule(backPress, BooleanValueCheck.instance, this.getString(R.string.pref_back_press_dialog_title), this.getString(R.string.pref_back_press_notification), new EnableSwitchApplier(this, backPress)));
        SwitchPreference dayDreamModePreference = (SwitchPreference) this.preferenceManager.findPreference(this.getString(R.string.daydream_mode_enabled_key));
        PreferenceScreen preferenceScreen = this.getPreferenceScreen();
        // When VR mode is unavailable the switch is removed and no rule is registered for it.
        if (!this.vrSettings.isVrModeAvailable()) {
            preferenceScreen.removePreference(dayDreamModePreference);
        } else {
            this.preferenceRules.put(dayDreamModePreference.getKey(), new PreferenceRule(dayDreamModePreference, BooleanFlagCheck.instance, this.getString(R.string.apply_settings_dialog_title), this.getString(R.string.apply_settings_please_save_notification), new EnableFeatureSwitchApplier(this, dayDreamModePreference)));
        }

        // The back-press local is reused for the see-through switch.
        backPress = (SwitchPreference) this.preferenceManager.findPreference(this.getString(R.string.settings_see_through_key));
        if (!this.vrSettings.isSeeThroughSupported()) {
            preferenceScreen.removePreference(backPress);
        } else {
            // Every see-through change is confirmed, with on or off text chosen by the new value,
            // and that value is then applied.
            TwoStateMessage seeThroughMessage = new TwoStateMessage(backPress, AlwaysTrueChecker.instance, this.getString(R.string.pref_see_through_dialog_title), this.getString(R.string.pref_see_through_notification), this.getString(R.string.pref_see_through_disable_dialog_title), this.getString(R.string.pref_see_through_disable_notification), new SwitchValueApplier(this, backPress));
            this.preferenceRules.put(backPress.getKey(), seeThroughMessage);
        }

        Collection<PreferenceRule> rules = this.preferenceRules.values();
        for (PreferenceRule rule : rules) {
            rule.preference.setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object object) {
        PreferenceRule handler = (PreferenceRule) this.preferenceRules.get(preference.getKey());
        if (handler != null &&
            handler.checker.check(object)) {

            String message = handler.titleFor(object);
            // The text from titleFor becomes the dialog message, and the text from summaryFor
            // becomes the title.
            String title = handler.summaryFor(object);
            ConfirmClickListener listener = new ConfirmClickListener(handler, object);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.V66_Theme_VRCore_Dialog_Alert);
            builder.setMessage(message).setTitle(title).setNegativeButton(this.getString(android.R.string.cancel), null).setCancelable(true).setPositiveButton(this.getString(android.R.string.ok), listener).create().show();

            // False refuses the change, so the switch keeps its old state. Cancel leaves it that
            // way, and OK applies the value through the listener.
            return false;
        }

        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the host activity's title each time this fragment resumes.
        this.activity.setTitle(this.getString(R.string.settings_vr_settings_title));
    }
}
