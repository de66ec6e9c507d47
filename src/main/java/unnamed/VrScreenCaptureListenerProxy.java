/*
 * Forwards listener callbacks to a remote listener as one-way transactions numbered 1 to 4, the
 * codes CaptureListenerStub dispatches.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** BinderProxy for CaptureListener. */
public final class VrScreenCaptureListenerProxy extends BinderProxy implements CaptureListener {

  public VrScreenCaptureListenerProxy(IBinder remote) {
    super(remote, "com.google.vr.vrcore.capture.api.IVrScreenCaptureListener");
  }

  @Override
  public final void onCaptureReady() {
    transactOneway(1, obtainAndWriteInterfaceToken());
  }

  @Override
  public final void onCapturePaused() {
    transactOneway(2, obtainAndWriteInterfaceToken());
  }

  @Override
  public final void onCaptureStatus(long clientId, int captureType) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    // clientId is written before captureType to match the stub's readLong followed by readInt.
    obtainAndWriteInterfaceToken.writeLong(clientId);
    obtainAndWriteInterfaceToken.writeInt(captureType);
    transactOneway(3, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void onCaptureEnded() {
    transactOneway(4, obtainAndWriteInterfaceToken());
  }
}
