package unnamed;

/** The part of BetaSettingsItem that its callers use. */
public interface BetaSettingsTile {
  void launchBetaSettings();

  void setOnClick(Runnable runnable);
}
