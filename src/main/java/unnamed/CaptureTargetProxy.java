/*
 * Sends capture-target calls to a remote target as one-way transactions: setSurface is code 1,
 * pause 2 and resume 3, matching CaptureTargetStub's dispatch.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/** BinderProxy for CaptureTarget. */
public final class CaptureTargetProxy extends BinderProxy implements CaptureTarget {

  public CaptureTargetProxy(IBinder remote) {
    super(remote, "com.google.vr.vrcore.capture.api.IVrScreenCaptureTarget");
  }

  @Override
  public final void pauseCapture() {
    transactOneway(2, obtainAndWriteInterfaceToken());
  }

  @Override
  public final void resumeCapture() {
    transactOneway(3, obtainAndWriteInterfaceToken());
  }

  @Override
  public final void setSurface(long clientId, Bundle value) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    // The client ID is written before the Bundle because CaptureTargetStub reads a long first and
    // then the parcelable.
    obtainAndWriteInterfaceToken.writeLong(clientId);
    ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, value);
    transactOneway(1, obtainAndWriteInterfaceToken);
  }
}
