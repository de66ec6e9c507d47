/*
 * Client-side binder proxy for the IDaydreamListener interface. Each method writes the interface
 * token and then its arguments into a Parcel in a fixed order, and sends a transaction with a
 * fixed code from 1 to 10. Most calls are one-way. getTargetApiVersion and requestStopTracking
 * wait for a reply parcel, read their result from it and recycle it. The argument order and codes
 * must match the remote side exactly, or it reads wrong values.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class DaydreamListenerProxy extends BinderProxy implements DaydreamListener {
  public DaydreamListenerProxy(IBinder binder) {
    super(binder, "com.google.vr.vrcore.common.api.IDaydreamListener");
  }

  @Override
  public final void applyColorfulFade(int fadeDirection, long duration, int color) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    parcel.writeInt(fadeDirection);
    parcel.writeLong(duration);
    parcel.writeInt(color);
    transactOneway(10, parcel);
  }

  @Override
  public final void applyFade(int fadeDirection, long duration) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    parcel.writeInt(fadeDirection);
    parcel.writeLong(duration);
    transactOneway(3, parcel);
  }

  /**
   * The four floats go under code 8, while the three-float setLensOffset uses code 9, so the two
   * are separate remote calls.
   */
  @Override
  public final void deprecated_setLensOffsets(float offsetX, float offsetY, float scaleX,
                                              float scaleY) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    parcel.writeFloat(offsetX);
    parcel.writeFloat(offsetY);
    parcel.writeFloat(scaleX);
    parcel.writeFloat(scaleY);
    transactOneway(8, parcel);
  }

  @Override
  public final void dumpDebugData() {
    Parcel parcel = obtainAndWriteInterfaceToken();
    transactOneway(5, parcel);
  }

  @Override
  public final int getTargetApiVersion() {
    int resultVal;
    Parcel secondParcel;
    Parcel parcel = obtainAndWriteInterfaceToken();
    secondParcel = transactAndReadException(1, parcel);
    resultVal = secondParcel.readInt();
    secondParcel.recycle();
    return resultVal;
  }

  @Override
  public final void invokeCloseAction() {
    Parcel parcel = obtainAndWriteInterfaceToken();
    transactOneway(7, parcel);
  }

  @Override
  public final void recenterHeadTracking() {
    Parcel parcel = obtainAndWriteInterfaceToken();
    transactOneway(4, parcel);
  }

  @Override
  public final HeadTrackingState requestStopTracking() {
    HeadTrackingState headTrackingState;
    Parcel parcel = obtainAndWriteInterfaceToken();
    parcel = transactAndReadException(2, parcel);
    Parcelable.Creator creator = HeadTrackingState.CREATOR;
    // The returned state is built with the HeadTrackingState creator; resumeHeadTracking writes a
    // state back through the matching ParcelUtils writer.
    headTrackingState = (HeadTrackingState) ParcelUtils.readParcelable(parcel, creator);
    parcel.recycle();
    return headTrackingState;
  }

  @Override
  public final void resumeHeadTracking(HeadTrackingState headTrackingState) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(parcel, headTrackingState);
    transactOneway(6, parcel);
  }

  @Override
  public final void setLensOffset(float scaleX, float scaleY, float scaleZ) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    parcel.writeFloat(scaleX);
    parcel.writeFloat(scaleY);
    parcel.writeFloat(scaleZ);
    transactOneway(9, parcel);
  }
}
