package unnamed;

/** The settings dialog's beta settings tile while its group runs. */
public final class SensorToggle {
  public BetaSettingsTile view;
  public boolean started;
}
