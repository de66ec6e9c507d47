package unnamed;

/**
 * Told the result of an app env capture: the environment captured, or null when none could be.
 */
public interface AppEnvCaptureListener {
  void onCaptureResult(AppEnvCapturer capturer, AppEnv capture);
}
