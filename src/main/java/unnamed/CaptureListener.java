package unnamed;

import android.os.IInterface;

/** Listens for state changes in the screen capture service. */
public interface CaptureListener extends IInterface {
  /** Called when the capture service is ready to accept surfaces. */
  void onCaptureReady();
  /** Called when capture is paused. */
  void onCapturePaused();
  /** Reports the status of the given capture client. */
  void onCaptureStatus(long clientId, int status);
  /** Called when capture has ended. */
  void onCaptureEnded();
}
