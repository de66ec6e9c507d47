/*
 * Parcelable bundle of session entries, string tags, a ControllerInfo array, a version number and
 * a label. The parcel constructor and writeToParcel share one fixed order (entries, tags,
 * controllers, version, label), so a new field must take the same position in both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class ControllerSnapshot implements Parcelable {
  public static final Parcelable.Creator CREATOR = new ControllerSnapshotCreator();
  int version;
  ArrayList entries;
  ArrayList tags;
  ControllerInfo controllers[];
  String label = null;

  public ControllerSnapshot() {}

  /**
   * Lists and the array are built from the parcel, so a null written on the sending side comes
   * back as null rather than empty.
   */
  public ControllerSnapshot(Parcel parcel) {
    entries = parcel.createTypedArrayList(ParcelableSessionInfo.CREATOR);
    tags = parcel.createStringArrayList();
    controllers = (ControllerInfo[]) parcel.createTypedArray(ControllerInfo.CREATOR);
    version = parcel.readInt();
    label = parcel.readString();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeTypedList(entries);
    parcel.writeStringList(tags);
    parcel.writeTypedArray(controllers, i);
    parcel.writeInt(version);
    parcel.writeString(label);
  }
}
