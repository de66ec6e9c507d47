/*
 * Builds ControllerCapabilities objects and arrays for that class's CREATOR field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerCapabilitiesCreator
        implements Parcelable.Creator<ControllerCapabilities> {
    public final ControllerCapabilities createFromParcel(Parcel in) {
        // Reads five ints in writeToParcel's order: orientation, gyro, accel, touch, gestures.
        return new ControllerCapabilities(in);
    }

    public final ControllerCapabilities[] newArray(int size) {
        return new ControllerCapabilities[size];
    }

    public ControllerCapabilitiesCreator() {}
}
