/*
 * Parcelable creator that rebuilds TemperatureReading objects from a parcel and allocates typed
 * arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class SampleCreator implements Parcelable.Creator {
  public SampleCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new TemperatureReading(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TemperatureReading[size];
  }
}
