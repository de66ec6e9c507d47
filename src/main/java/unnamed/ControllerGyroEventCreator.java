/*
 * Builds ControllerGyroEvent objects and arrays for that class's CREATOR field when a Parcel is
 * unmarshalled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerGyroEventCreator implements Parcelable.Creator<ControllerGyroEvent> {
    public final ControllerGyroEvent createFromParcel(Parcel in) {
        // Reads timestamp, flags, then gyro X, Y, Z.
        return new ControllerGyroEvent(in);
    }

    public final ControllerGyroEvent[] newArray(int size) {
        return new ControllerGyroEvent[size];
    }

    public ControllerGyroEventCreator() {}
}
