/*
 * Parcelable wrapper for a head-tracking service state, held as raw bytes in ParcelableProtoLite.
 * Two instances are equal when their byte arrays have the same content, and toString reports only
 * the byte size. CREATOR rebuilds instances from a Parcel through the Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.vr.vrcore.base.api.ParcelableProtoLite;

import java.util.Arrays;

public final class HeadTrackingServiceState extends ParcelableProtoLite {
  public static final Parcelable.Creator CREATOR = new HeadTrackingServiceStateCreator();

  public HeadTrackingServiceState() {}

  public HeadTrackingServiceState(Parcel parcel) {
    super(parcel);
  }

  @Override
  public final boolean equals(Object object) {
    boolean result;
    // Arrays.equals also treats two null arrays as equal.
    if (object != this) {
      boolean instanceOf = object instanceof HeadTrackingServiceState;
      if (!instanceOf) {
        return false;
      }
      HeadTrackingServiceState headTrackingServiceState = (HeadTrackingServiceState) object;
      byte[] stateData = headTrackingServiceState.getData();
      byte[] internalData = this.getData();
      result = Arrays.equals(stateData, internalData);
    } else {
      result = true;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder(43);
    int sizeBytes = this.getSizeBytes();
    stringBuilder.append("HeadTrackingServiceState[").append(sizeBytes).append(" bytes]");
    return stringBuilder.toString();
  }
}
