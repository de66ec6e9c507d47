/*
 * Declares a settings store with typed getters and setters for booleans, longs, strings and string
 * sets, key checks and observer registration. It also reads and writes device params and user
 * preferences and reads display params and recent headsets.
 */
package unnamed;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParamsList;
import com.google.vr.sdk.proto.Display$DisplayParams;
import com.google.vr.sdk.proto.Preferences$UserPrefs;

import java.util.Collection;
import java.util.Set;

public interface VrSettingsStore {
  void removeObserver(SettingsObserver observer);

  void addObservers(SettingsObserver settingsObserver, Collection collection);

  void setLong(String key, long value);

  void setString(String key, String value);

  void setStringSet(String key, Set value);

  boolean setDeviceParams(CardboardDevice$DeviceParams deviceParams);

  boolean updateUserPrefs(Preferences$UserPrefs userPrefs);

  boolean hasKey(String key);

  boolean getBoolean(String key, boolean defaultValue);

  /**
   * Unlike getBoolean, getLong takes no caller-supplied default.
   */
  long getLong(String key);

  Display$DisplayParams getDisplayParams();

  void setBoolean(String key, boolean value);

  CardboardDevice$DeviceParams getDeviceParams();

  String getString(String key);

  Set getStringSet(String key);

  boolean isEmulated();

  /**
   * Appends text about the given key to the caller's builder.
   */
  void appendSummary(StringBuilder builder, String key);

  CardboardDevice$DeviceParamsList getRecentHeadsets();

  boolean isDaydreamReady();

  Preferences$UserPrefs getUserPrefs();
}
