package unnamed;

/** Callback that does nothing. */
final class EmptyCallback implements CaptureSurfaceCallback {
  /**
   * The class holds no state, and the private constructor keeps this the only instance.
   */
  static final CaptureSurfaceCallback instance = new EmptyCallback();

  private EmptyCallback() {}
}
