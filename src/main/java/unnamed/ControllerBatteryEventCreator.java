/*
 * Builds ControllerBatteryEvent objects and arrays for the CREATOR field of that class when a
 * Parcel is unmarshalled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerBatteryEventCreator implements Parcelable.Creator<ControllerBatteryEvent> {
    public final ControllerBatteryEvent createFromParcel(Parcel in) {
        // Reads timestamp, flags, level, then charging.
        return new ControllerBatteryEvent(in);
    }

    public final ControllerBatteryEvent[] newArray(int size) {
        return new ControllerBatteryEvent[size];
    }

    public ControllerBatteryEventCreator() {}
}
