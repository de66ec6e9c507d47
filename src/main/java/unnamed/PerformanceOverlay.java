package unnamed;

/** An interface for performance overlay implementations. */
public interface PerformanceOverlay {
  /**
   * Stops the overlay from updating and releases allocated resources. Called from
   * {@link PerformanceOverlayExtensionManager#shutdown()}.
   */
  void release();

  /**
   * Starts the overlay.
   */
  void start();

  /**
   * Stops the overlay from updating.
   */
  void stop();

  /**
   * Returns the version string of the performance overlay implementation.
   */
  String getVersion();
}
