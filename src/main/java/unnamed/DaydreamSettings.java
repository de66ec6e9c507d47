package unnamed;

import android.content.Context;

/**
 * The Daydream settings of the prepare flow, kept in the app's settings store: skip DON, the
 * controller override and the paired controller's address are the store's own; the two
 * controller-update options below are added to it.
 */
public final class DaydreamSettings extends SettingsStore {

  public DaydreamSettings(Context context) {
    super(context);
  }

  /** Off unless written: controller updates are checked before VR entry. */
  public final boolean isControllerUpdateDisabled() {
    return sharedPreferences.getBoolean(
        appContext.getResources().getString(StringResources.controllerUpdateDisabledKey), false);
  }

  /** The update outcome to simulate, or null when none is written. */
  public final Integer getSimulationMode() {
    String key = appContext.getResources().getString(StringResources.simulationModeKey);
    return sharedPreferences.contains(key) ? sharedPreferences.getInt(key, 0) : null;
  }
}
