/*
 * Supplies a display id; OverlayDisplayListener uses it to pick the display it watches.
 */
package unnamed;

public interface DisplayIdProvider {
  int getDisplayId();
}
