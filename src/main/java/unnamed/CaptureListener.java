package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Listens for state changes in the screen capture service. */
public interface CaptureListener extends IInterface {
  /** Called when the capture service is ready to accept surfaces. */
  void onCaptureReady() throws RemoteException;
  /** Called when capture is paused. */
  void onCapturePaused() throws RemoteException;
  /** Reports that a surface was set for the given capture client, with its capture type. */
  void onCaptureStatus(long clientId, int captureType) throws RemoteException;
  /** Called when capture has ended. */
  void onCaptureEnded() throws RemoteException;
}
