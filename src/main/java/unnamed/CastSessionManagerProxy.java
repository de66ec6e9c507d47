package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;

/** BinderProxy for ICastSessionManager; codes match CastServiceBinder. */
public final class CastSessionManagerProxy extends BinderProxy implements CastSessionManager2 {
  public CastSessionManagerProxy(IBinder remote) {
    super(remote, CastServiceBinder.DESCRIPTOR);
  }

  @Override
  public final boolean registerListener(ComponentName component, CastSessionListener2 listener) {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(data, component);
    ParcelUtils.writeInterface(data, listener);
    Parcel reply = transactAndReadException(1, data);
    boolean added = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return added;
  }

  @Override
  public final void unregisterListener(ComponentName component) {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(data, component);
    transactAndReadExceptionReturnVoid(2, data);
  }

  @Override
  public final void requestStatus() {
    transactAndReadExceptionReturnVoid(3, obtainAndWriteInterfaceToken());
  }

  @Override
  public final void requestDisplays(DisplayListCallback callback) {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelUtils.writeInterface(data, callback);
    transactAndReadExceptionReturnVoid(4, data);
  }

  @Override
  public final void startCasting(CastDevice2 device, boolean tvAudio) {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(data, device);
    ParcelUtils.writeBoolean(data, tvAudio);
    transactAndReadExceptionReturnVoid(5, data);
  }

  @Override
  public final void stopCasting() {
    transactAndReadExceptionReturnVoid(6, obtainAndWriteInterfaceToken());
  }
}
