/*
 * Carries a list of cast devices over binder as call 1 of IGetCastDisplaysCallback. The proxy
 * writes the list as a typed list and sends it one-way. The stub rebuilds each CastDevice2 with
 * its CREATOR and passes the list to onDisplaysReceived.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import java.util.List;

/** Binder stub of IGetCastDisplaysCallback. */
public abstract class CastDeviceListListener extends BinderStub implements DisplayListCallback {
  public static final String DESCRIPTOR =
      "com.google.vr.vrcore.capture.cast.api.IGetCastDisplaysCallback";

  public CastDeviceListListener() {
    super(DESCRIPTOR);
  }

  /** The local callback for a binder, or a proxy to a remote one. */
  public static DisplayListCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // A binder from this process returns its own callback, so those calls skip parceling.
    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    if (local instanceof DisplayListCallback) {
      return (DisplayListCallback) local;
    }
    return new Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws android.os.RemoteException {
    // Returning false for any other code tells Binder the call was not handled.
    if (code != 1) {
      return false;
    }
    onDisplaysReceived(data.createTypedArrayList(CastDevice2.CREATOR));
    return true;
  }

  private static final class Proxy extends BinderProxy implements DisplayListCallback {
    Proxy(IBinder remote) {
      super(remote, DESCRIPTOR);
    }

    @Override
    public void onDisplaysReceived(List displays) {
      Parcel data = obtainAndWriteInterfaceToken();
      data.writeTypedList(displays);
      // One-way, so the sender doesn't wait for the receiver and gets no reply.
      transactOneway(1, data);
    }
  }
}
