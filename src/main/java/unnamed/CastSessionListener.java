package unnamed;

import android.os.Parcel;

/** Binder stub of ICastSessionListener; subclasses override the states they follow. */
public abstract class CastSessionListener extends BinderStub implements CastSessionListener2 {
  public static final String DESCRIPTOR =
      "com.google.vr.vrcore.capture.cast.api.ICastSessionListener";

  public CastSessionListener() {
    super(DESCRIPTOR);
  }

  /** The local listener for a binder, or a proxy to a remote one. */
  public static CastSessionListener2 asInterface(android.os.IBinder binder) {
    if (binder == null) {
      return null;
    }
    android.os.IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    return local instanceof CastSessionListener2
        ? (CastSessionListener2) local
        : new CastSessionListenerProxy(binder);
  }

  @Override
  public void onDisconnected() {}

  @Override
  public void onConnecting(String deviceName) {}

  @Override
  public void onConnected(String deviceName) {}

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
        onDisconnected();
        return true;
      case 2:
        onConnecting(data.readString());
        return true;
      case 3:
        onConnected(data.readString());
        return true;
      default:
        return false;
    }
  }
}
