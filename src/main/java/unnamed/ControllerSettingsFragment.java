/*
 * Shows the controller settings screen: a summary of the paired viewer and the dominant hand
 * choice. onCreate loads the layout and finds the two preferences that refresh fills in. onResume
 * refreshes and then registers for shared preference changes, and onPause unregisters, so each
 * stored change made while the screen is resumed runs refresh again. getDeviceSummary is static
 * and is also called by the main settings screen to build the same text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.text.TextUtils;

import com.google.vr.ndk.base.DaydreamUtils;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;
import com.google.vrtoolkit.cardboard.proto.nano.Preferences$UserPrefs;

/**
 * Fragment class for the Controller Settings screen.
 *
 * <p>This fragment shows the summary of the paired device and the dominant hand setting.
 */
public final class ControllerSettingsFragment extends SettingsFragment implements
    SharedPreferences.OnSharedPreferenceChangeListener {
  private Preference deviceModelPref;
  private ListPreference handednessPref;
  /**
   * Read again on every refresh and used only to pick the device summary.
   */
  private CardboardDevice$DeviceParams deviceParams;

  private void refresh() {
    this.activity.setTitle(this.getString(StringResources.controllerTitle));

    deviceParams = this.settingsStore.paramsProvider.readDeviceParams();
    String deviceSummary = getDeviceSummary(this.getContext(),
        this.settingsStore, deviceParams);
    deviceModelPref.setSummary(deviceSummary);

    // The identity preference may be absent from the layout. When it is present and the flag is
    // on, it is enabled only if an identity is stored. With the flag off it is removed from the
    // screen.
    Preference deviceIdentityPref = this.findPreference(
        this.getString(StringResources.deviceIdentityKey));
    if (deviceIdentityPref != null) {
      if (FeatureFlags.isDogfoodFlagC) {
        deviceIdentityPref.setEnabled(!TextUtils.isEmpty(this.settingsStore.getDeviceIdentity()));
      } else {
        this.getPreferenceScreen().removePreference(deviceIdentityPref);
      }
    }

    // The stored hand falls back to the default handedness of the user prefs.
    SettingsStore store = this.settingsStore;
    // The stored string is parsed and then formatted again, so a stored "01" becomes "1" and can
    // match an entry value. A stored value that is not a number throws NumberFormatException here.
    this.handednessPref.setValue(
        Integer.toString(Integer.parseInt(store.sharedPreferences.getString(
            store.appContext.getResources().getString(StringResources.handednessKey),
            Integer.toString(new Preferences$UserPrefs().getControllerHandedness())))));
    // getEntry gives the label for the value just set, or null when no entry value matches it.
    this.handednessPref.setSummary(this.handednessPref.getEntry());
  }

  /**
   * Get the string displayed as summary to describe the connected device.
   */
  static String getDeviceSummary(Context context, SettingsStore settingsStore,
      CardboardDevice$DeviceParams deviceParams) {
    String viewerId = settingsStore.getDeviceIdentity();
    String viewerModel = settingsStore.getLastDeviceId();
    // How the summary is chosen: params that fail isDaydreamViewer give the not-compatible text. A
    // viewer with no stored identity keeps the not-paired text. With an identity, the model is
    // added only when a last device id is stored.
    String summary = context.getString(StringResources.notPairedSummary);
    if (DaydreamUtils.isDaydreamViewer(deviceParams)) {
      if (!TextUtils.isEmpty(viewerId)) {
        if (TextUtils.isEmpty(viewerModel)) {
          summary = context.getString(StringResources.pairedNameSummary,
              viewerId);
        } else {
          summary = context.getString(StringResources.pairedModelSummary,
              viewerId, viewerModel);
        }
      }
    } else {
      summary = context.getString(StringResources.notDaydreamSummary);
    }
    return summary;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(AnimatorRes.controllerSettings);

    this.deviceModelPref = this.preferenceManager.findPreference(
        this.getString(StringResources.deviceModelKey));

    this.handednessPref =
        (ListPreference) this.preferenceManager.findPreference(
            this.getString(StringResources.handednessKey));
  }

  @Override
  public void onResume() {
    super.onResume();
    this.refresh();
    // Paired with the unregister in onPause, so stored changes refresh this screen only while it
    // is resumed.
    this.preferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onPause() {
    this.preferenceManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onPause();
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // The key is not checked, so any stored change re-reads the device params and the hand value.
    this.refresh();
  }
}
