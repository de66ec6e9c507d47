/*
 * Parcelable.Creator behind ProtoLiteMessage.CREATOR: it rebuilds messages through the parcel
 * constructor and allocates arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ProtoLiteCreator implements Parcelable.Creator {
  public ProtoLiteCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ProtoLiteMessage(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ProtoLiteMessage[i];
  }
}
