package unnamed;

/** Passed to ScreenCaptureTarget.drawResource; a non-null callback draws the image as a small badge. */
public interface CaptureSurfaceCallback {
}
