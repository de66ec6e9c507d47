/*
 * Builds ControllerButtonEvent objects and arrays for that class's CREATOR field when a Parcel is
 * unmarshalled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerButtonEventCreator implements Parcelable.Creator<ControllerButtonEvent> {
    public final ControllerButtonEvent createFromParcel(Parcel in) {
        // Reads timestamp, flags, button id, then pressed state.
        return new ControllerButtonEvent(in);
    }

    public final ControllerButtonEvent[] newArray(int size) {
        return new ControllerButtonEvent[size];
    }

    public ControllerButtonEventCreator() {}
}
