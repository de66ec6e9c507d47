/*
 * Client side of the head tracking binder interface. Each method writes the interface token and
 * its arguments into a Parcel and sends it under a fixed transaction code that
 * HeadTrackingServiceStub.dispatchTransaction decodes. Calls that return data use
 * transactAndReadException, read the reply in the exact order the stub writes it, and then recycle
 * it. Setter-style calls use transactOneway and read no reply. Codes and field order here and in
 * the stub must change together, or calls would reach the wrong method or misread the parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;

/** Proxy implementation of {@link HeadTrackingServiceInterface}. */
public final class HeadTrackingServiceProxy extends BinderProxy
    implements HeadTrackingServiceInterface {

  public HeadTrackingServiceProxy(IBinder remote) {
    // HeadTrackingServiceStub passes the same descriptor string, so both sides name the same
    // interface.
    super(remote, "com.google.vr.vrcore.tracking.api.IHeadTrackingService");
  }

  @Override
  public final boolean fetchConnectInfo(
      HeadTrackingSharedMem sharedMem, HeadTrackingServiceState serviceState) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    Parcel transactAndReadException = transactAndReadException(1, obtainAndWriteInterfaceToken);
    // The reply holds the boolean result, then a presence int followed by the shared memory
    // fields, then a presence int followed by the service state fields. This matches the stub's
    // writeBoolean and its two writeReturnParcelable calls. A zero presence int leaves the
    // caller's object untouched.
    boolean readBoolean = ParcelUtils.readBoolean(transactAndReadException);
    if (transactAndReadException.readInt() != 0) {
      sharedMem.readFromParcel(transactAndReadException);
    }
    if (transactAndReadException.readInt() != 0) {
      serviceState.readFromParcel(transactAndReadException);
    }
    transactAndReadException.recycle();
    return readBoolean;
  }

  @Override
  public final void setupRoom(byte[] roomSetupBytes) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    obtainAndWriteInterfaceToken.writeByteArray(roomSetupBytes);
    // One-way call: no reply is read, so a room setup the service cannot parse produces no error
    // here.
    transactOneway(9, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void setFlag(boolean enabled) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    ParcelUtils.writeBoolean(obtainAndWriteInterfaceToken, enabled);
    transactOneway(12, obtainAndWriteInterfaceToken);
  }

  @Override
  public final byte[] sendArCoreShimRequest(byte[] request) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    obtainAndWriteInterfaceToken.writeByteArray(request);
    Parcel transactAndReadException = transactAndReadException(11, obtainAndWriteInterfaceToken);
    // If the service returned null, for example for a rejected caller, the service writes a null
    // array and createByteArray yields null.
    byte[] createByteArray = transactAndReadException.createByteArray();
    transactAndReadException.recycle();
    return createByteArray;
  }

  @Override
  public final void setSerializedTrackerState(byte[] serializedTrackerState) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    obtainAndWriteInterfaceToken.writeByteArray(serializedTrackerState);
    transactOneway(4, obtainAndWriteInterfaceToken);
  }

  @Override
  public final byte[] getSerializedTrackerState() {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    Parcel transactAndReadException = transactAndReadException(3, obtainAndWriteInterfaceToken);
    byte[] createByteArray = transactAndReadException.createByteArray();
    transactAndReadException.recycle();
    return createByteArray;
  }

  @Override
  public final boolean unregisterListener(HeadTrackingListener headTrackingListener) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, headTrackingListener);
    Parcel transactAndReadException = transactAndReadException(6, obtainAndWriteInterfaceToken);
    boolean readBoolean = ParcelUtils.readBoolean(transactAndReadException);
    transactAndReadException.recycle();
    return readBoolean;
  }

  @Override
  public final void unregisterSession(ParcelUuid parcelUuid) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, parcelUuid);
    transactOneway(8, obtainAndWriteInterfaceToken);
  }

  @Override
  public final boolean linkListener(HeadTrackingListener headTrackingListener) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    // The service keys registrations by the listener's binder, so linking the same listener a
    // second time returns false.
    ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, headTrackingListener);
    Parcel transactAndReadException = transactAndReadException(5, obtainAndWriteInterfaceToken);
    boolean readBoolean = ParcelUtils.readBoolean(transactAndReadException);
    transactAndReadException.recycle();
    return readBoolean;
  }

  @Override
  public final void setActiveStartSpace(int startSpace) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    obtainAndWriteInterfaceToken.writeInt(startSpace);
    // One-way; the service ignores the value when it has no native tracker handle.
    transactOneway(10, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void resetTracking() {
    transactOneway(2, obtainAndWriteInterfaceToken());
  }
}
