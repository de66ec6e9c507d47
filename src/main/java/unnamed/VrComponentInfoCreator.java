/*
 * Rebuilds a VrComponentInfo through its parcel constructor and makes typed arrays of a given size
 * for the parcel framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator of VrComponentInfo. */
public final class VrComponentInfoCreator implements Parcelable.Creator<VrComponentInfo> {
    @Override
    public final VrComponentInfo createFromParcel(Parcel in) {
        return new VrComponentInfo(in);
    }

    @Override
    public final VrComponentInfo[] newArray(int size) {
        return new VrComponentInfo[size];
    }
}
