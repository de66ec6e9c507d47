/*
 * Parcelable.Creator that unmarshals TimestampEvent instances from a parcel and allocates
 * TimestampEvent arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ExtraEventCreator implements Parcelable.Creator {
  public ExtraEventCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new TimestampEvent(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new TimestampEvent[i];
  }
}
