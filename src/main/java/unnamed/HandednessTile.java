package unnamed;

/** The part of HandednessItem that its callers use. */
public interface HandednessTile {
  void setLeftHanded(boolean leftHanded);

  void setOnClick(Runnable runnable);
}
