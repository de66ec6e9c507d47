package unnamed;

/** The settings dialog's boundary setup tile while its group runs. */
public final class PowerToggle {
  public BoundarySetupTile view;
  public boolean started;
}
