/*
 * Host of the quick-settings tiles: it hands out five tile views, hides, focuses or unfocuses the
 * panel, and holds one listener.
 */
package unnamed;

public interface ComponentHost {

  HandednessTile getBrightnessTile();

  BatteryTile getVolumeTile();

  WifiInfoSink getSignalTile();

  BetaSettingsTile getWifiTile();

  BoundarySetupTile getBatteryTile();

  void hidePanel();

  void unfocusPanel();

  void setListener(SettingsDialogListener listener);

  void focusPanel();
}
