/*
 * Exposes the quick settings panel's focus controls and one getter per tile, so callers reach a
 * tile without knowing the panel class.
 */
package unnamed;

/** The part of QuickSettingsPanel that its callers use. */
public interface QuickSettingsView {
  void unfocus();

  void setFocusListener(FocusOwner focusOwner);

  void restoreFocus();

  void focusNow();

  CastTile getCastItem();

  ProgressListener getSecondaryItem();

  NotificationsTile getNotificationsItem();

  WifiInfoSink getExtraItem();

  HandednessTile getHandednessItem();

  BatteryTile getBatteryItem();

  Scheduler getAppLibraryItem();
}
