/*
 * Receives incoming capture-listener transactions and routes each code to a callback that a
 * subclass implements. Codes 1 to 4 map to ready, paused, status and ended, the same numbering
 * VrScreenCaptureListenerProxy sends.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/** BinderStub for CaptureListener. */
public abstract class CaptureListenerStub extends BinderStub implements CaptureListener {

  public CaptureListenerStub() {
    super("com.google.vr.vrcore.capture.api.IVrScreenCaptureListener");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
      throws RemoteException {
    switch (code) {
      case 1:
        onCaptureReady();
        return true;
      case 2:
        onCapturePaused();
        return true;
      case 3:
        // Arguments are read in the order the proxy writes them: the client ID as a long, then the
        // capture type as an int.
        onCaptureStatus(in.readLong(), in.readInt());
        return true;
      case 4:
        onCaptureEnded();
        return true;
      // Unknown codes report false, so the transaction is not treated as handled.
      default:
        return false;
    }
  }
}
