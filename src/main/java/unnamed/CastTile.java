package unnamed;

/** The part of CastItem that its callers use. */
public interface CastTile {
  void reset();

  void setConnected(String name);

  void setDisconnected();

  void setOnClick(Runnable runnable);
}
