/*
 * Parcelable.Creator that rebuilds a HeadTrackingServiceState from a Parcel and allocates typed
 * arrays of it for array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class HeadTrackingServiceStateCreator implements Parcelable.Creator {
  public HeadTrackingServiceStateCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new HeadTrackingServiceState(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new HeadTrackingServiceState[i];
  }
}
