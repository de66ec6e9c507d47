/*
 * Builds ControllerMaintenanceRequest objects and arrays for that class's CREATOR field; decoding
 * is left to the ParcelableProtoLite parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerMaintenanceRequestCreator implements Parcelable.Creator<ControllerMaintenanceRequest> {
    public final ControllerMaintenanceRequest createFromParcel(Parcel in) {
        return new ControllerMaintenanceRequest(in);
    }

    public final ControllerMaintenanceRequest[] newArray(int size) {
        // Array slots start null until filled.
        return new ControllerMaintenanceRequest[size];
    }

    public ControllerMaintenanceRequestCreator() {}
}
