package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** BinderProxy for ICastSessionListener; codes match CastSessionListener. */
public final class CastSessionListenerProxy extends BinderProxy implements CastSessionListener2 {
  public CastSessionListenerProxy(IBinder remote) {
    super(remote, CastSessionListener.DESCRIPTOR);
  }

  @Override
  public void onDisconnected() {
    transactOneway(1, obtainAndWriteInterfaceToken());
  }

  @Override
  public void onConnecting(String deviceName) {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeString(deviceName);
    transactOneway(2, data);
  }

  @Override
  public void onConnected(String deviceName) {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeString(deviceName);
    transactOneway(3, data);
  }
}
