package unnamed;

/** Ties a head pose result to the capture it was requested for. */
final class CaptureRequest implements HeadPoseCallback {
  /**
   * Binds the session so a late pose can be checked against the client's current session.
   */
  public final ScreenCaptureClient capturer;
  public final CaptureSession capture;

  public CaptureRequest(ScreenCaptureClient capturer, CaptureSession capture) {
    this.capturer = capturer;
    this.capture = capture;
  }
}
