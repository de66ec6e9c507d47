package unnamed;

/** The boundary setup tile's click: starts boundary setup. */
final class PowerToggleAction implements Runnable {
  private final PowerToggle toggle;

  public PowerToggleAction(PowerToggle toggle) {
    this.toggle = toggle;
  }

  @Override
  public final void run() {
    toggle.view.launchBoundarySetup();
  }
}
