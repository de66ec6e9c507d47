package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.google.vr.vrcore.settings.VrSettingsActivity;

/**
 * Base class for "settings fragments"; i.e. PreferenceFragments shown in the VR settings activity.
 * Provides some common fields and methods.
 */
class SettingsFragment extends PreferenceFragment {
  /**
   * Static, so one checker is shared by every settings fragment.
   */
  public static DaydreamUtilsCompat daydreamChecker = new DaydreamUtilsCompat();

  public VrSettingsActivity activity;
  public PreferenceManager preferenceManager;
  public SettingsStore settingsStore;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the host is not a VrSettingsActivity.
    this.activity = (VrSettingsActivity) activity;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // activity is set in onAttach, which runs before onCreate.
    settingsStore = new SettingsStore(activity.getApplicationContext());
    preferenceManager = getPreferenceManager();
    // Must match the file and storage SettingsStore opens, so preference screens read and write
    // the same values.
    preferenceManager.setSharedPreferencesName("VrCoreSettings");
    preferenceManager.setStorageDeviceProtected();
  }

  @Override
  public void onDetach() {
    // Cleared on detach, so isDaydreamPhone afterwards passes null.
    activity = null;
    super.onDetach();
  }

  protected final boolean isDaydreamPhone() {
    return daydreamChecker.isDaydreamPhone(activity);
  }

  protected static boolean isNougatOrLater() {
    // N is API 24, the same threshold as SpecialPermissions.isNougatOrLater.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }
}
