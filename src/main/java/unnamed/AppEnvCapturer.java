package unnamed;

/**
 * A source of the app environment shown behind the dashboard, such as a capture of the last app
 * frame. start and stop bracket its use; one capture is pending at a time.
 */
public interface AppEnvCapturer {
  void start();

  void stop();

  void capture(AppEnvCaptureListener listener);

  void cancel();

  boolean isPending();
}
