/*
 * Base preference fragment that keeps its host VrSettingsActivity from attach to detach. On create
 * it builds a VrSettings from the activity's application context and points preference storage at
 * the private "VrCoreSettings" file. Subclasses read activity, vrSettings and preferenceManager,
 * so they rely on onAttach and onCreate having run in that order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.settings.VrSettingsActivity;

class BaseSettingsFragment extends PreferenceFragment {
    protected VrSettings vrSettings;

    protected static final DaydreamSupportChecker defaultSettings = new DaydreamSupportChecker(null);

    /**
     * Returns true on every platform version.
     */
    protected static final boolean isAlwaysSupported() {
        int sdkInt = Build.VERSION.SDK_INT;
        return true;
    }

    /**
     * Needs an attached activity; onDetach sets it back to null.
     */
    protected final boolean isVrCoreInstalled() {
        VrCoreApplication app = VrCoreApplication.fromActivity(this.activity);
        return defaultSettings.isSupported(app);
    }

    protected VrSettingsActivity activity;

    public BaseSettingsFragment() {
        super();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        this.activity = (VrSettingsActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.vrSettings = new VrSettings(this.activity.getApplicationContext());
        this.preferenceManager = this.getPreferenceManager();
        int storageMode = VrSettingsStorage.mode;
        this.preferenceManager.setSharedPreferencesName("VrCoreSettings");
        this.preferenceManager.setSharedPreferencesMode(Context.MODE_PRIVATE);
        int sdkInt = Build.VERSION.SDK_INT;
        // Device-protected storage lets these preferences be read before the user unlocks the
        // device.
        this.preferenceManager.setStorageDeviceProtected();
    }

    @Override
    public final void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    protected PreferenceManager preferenceManager;
}
