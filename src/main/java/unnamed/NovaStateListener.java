package unnamed;

/**
 * A listener for changes in Nova's state.
 */
public interface NovaStateListener {
  /**
   * The listener keeps its own active flag, changed through setActive.
   */
  boolean isActive();

  void onStateChanged(NovaControllerState novaState);

  void setActive(boolean z);
}
