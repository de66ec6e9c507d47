/*
 * Client side of the capture service interface. Each method writes the interface token and then
 * its arguments, and sends a one-way transaction whose code CaptureServiceStub.dispatchTransaction
 * maps back to the same method: addListener 1, removeListener 2, registerTarget 3,
 * unregisterTarget 4, setSurface 5, setActiveVrComponent 6, pauseCapture 7, resumeCapture 8. No
 * method here reads a reply.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/** BinderProxy for ScreenCaptureService. */
public final class CaptureServiceProxy extends BinderProxy implements CaptureService {

  public CaptureServiceProxy(IBinder remote) {
    super(remote, "com.google.vr.vrcore.capture.api.IVrScreenCaptureService");
  }

  @Override
  public final void addListener(CaptureListener listener, ComponentName componentName) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    // The listener binder goes first and the component second. The stub reads them in that order,
    // so swapping them would misparse the call.
    ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, listener);
    ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, componentName);
    transactOneway(1, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void pauseCapture() {
    // Calls with no arguments send only the interface token.
    transactOneway(7, obtainAndWriteInterfaceToken());
  }

  @Override
  public final void registerTarget(CaptureTarget target) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, target);
    transactOneway(3, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void removeListener(CaptureListener listener) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, listener);
    transactOneway(2, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void resumeCapture() {
    transactOneway(8, obtainAndWriteInterfaceToken());
  }

  @Override
  public final void setActiveVrComponent(ComponentName component) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, component);
    transactOneway(6, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void setSurface(long clientId, Bundle surfaceConfig) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    // The long must precede the Bundle because the stub calls readLong before reading the
    // parcelable.
    obtainAndWriteInterfaceToken.writeLong(clientId);
    ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, surfaceConfig);
    transactOneway(5, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void unregisterTarget(CaptureTarget target) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, target);
    transactOneway(4, obtainAndWriteInterfaceToken);
  }
}
