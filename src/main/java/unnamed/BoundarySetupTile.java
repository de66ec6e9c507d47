package unnamed;

/** The part of BoundarySetupItem that its callers use. */
public interface BoundarySetupTile {
  void launchBoundarySetup();

  void setOnClick(Runnable runnable);
}
