package unnamed;

/**
 * ControllerSharedState calls this under its own lock, iterating a copy of its listener set.
 */
public interface StateChangeListener {
  /** Called when the controller state changes. */
  void onStateChanged(int state, boolean connected);
}
