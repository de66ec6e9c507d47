/*
 * Parcelable.Creator that builds ControllerTouchEvent instances through their parcel constructor
 * and allocates ControllerTouchEvent arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerTouchEventCreator implements Parcelable.Creator {
  public ControllerTouchEventCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ControllerTouchEvent(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ControllerTouchEvent[i];
  }
}
