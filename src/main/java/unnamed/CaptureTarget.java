package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Remote screen capture target interface, used by the screen capture service. */
public interface CaptureTarget extends IInterface {
  /** Pauses the capture of this target. */
  void pauseCapture() throws RemoteException;

  /** Sets or releases the surface shared with the given capture client. */
  void setSurface(long clientId, Bundle config) throws RemoteException;

  /** Resumes the capture of this target. */
  void resumeCapture() throws RemoteException;
}
