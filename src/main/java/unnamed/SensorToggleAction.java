package unnamed;

/** The beta settings tile's click: opens the beta settings. */
final class SensorToggleAction implements Runnable {
  private final SensorToggle toggle;

  public SensorToggleAction(SensorToggle toggle) {
    this.toggle = toggle;
  }

  @Override
  public final void run() {
    toggle.view.launchBetaSettings();
  }
}
