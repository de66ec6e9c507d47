/*
 * Parcelable.Creator that rebuilds a HeadTrackingState from a Parcel and allocates typed arrays of
 * it for array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class HeadTrackingStateCreator implements Parcelable.Creator {
  public HeadTrackingStateCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new HeadTrackingState(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new HeadTrackingState[i];
  }
}
