/*
 * Parcelable.Creator behind ControllerOrientationEvent.CREATOR: it rebuilds an event through the
 * parcel constructor and allocates typed arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerOrientationEventCreator implements Parcelable.Creator {
  public ControllerOrientationEventCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ControllerOrientationEvent(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ControllerOrientationEvent[i];
  }
}
