package unnamed;

import java.util.BitSet;

/**
 * Which quick-settings tiles the dashboard shows, by index: 0 cast, 1 volume, 2 notifications
 * (Do-Not-Disturb), 3 Wi-Fi, 4 handedness, 5 feedback, 6 battery, 7 2D app library, 8 beta
 * settings, 9 boundary setup. The bar shows barTiles, the settings dialog enabledTiles.
 */
public final class QuickSettingsConfig {
  public final BitSet barTiles;
  public final BitSet enabledTiles;
  /** Whether the settings dialog offers the button that opens the phone's settings. */
  public final boolean showAllSettingsButton;

  public QuickSettingsConfig(BitSet barTiles, BitSet enabledTiles, boolean showAllSettingsButton) {
    this.barTiles = barTiles;
    this.enabledTiles = enabledTiles;
    this.showAllSettingsButton = showAllSettingsButton;
  }

  /** Whether the bar shows the tile. */
  public final boolean isEnabled(int tile) {
    return barTiles.get(tile);
  }

  /** Whether the settings dialog shows the tile. */
  public final boolean isTileEnabled(int tile) {
    return enabledTiles.get(tile);
  }
}
