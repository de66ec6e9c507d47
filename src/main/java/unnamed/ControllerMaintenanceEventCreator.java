/*
 * Builds ControllerMaintenanceEvent objects and arrays for that class's CREATOR field; decoding is
 * left to the ParcelableProtoLite parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerMaintenanceEventCreator implements Parcelable.Creator<ControllerMaintenanceEvent> {
    public final ControllerMaintenanceEvent createFromParcel(Parcel in) {
        return new ControllerMaintenanceEvent(in);
    }

    public final ControllerMaintenanceEvent[] newArray(int size) {
        // Array slots start null.
        return new ControllerMaintenanceEvent[size];
    }

    public ControllerMaintenanceEventCreator() {}
}
