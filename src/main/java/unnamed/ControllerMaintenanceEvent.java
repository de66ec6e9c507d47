package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.vr.vrcore.base.api.ParcelableProtoLite;

import java.util.Arrays;

/**
 * Protocol Buffers message for maintenance event.
 */
public final class ControllerMaintenanceEvent extends ParcelableProtoLite {
    /**
     * ControllerMaintenance constructor.
     */
    public ControllerMaintenanceEvent() {
        super();
    }

    /** Construct ControllerMaintenance object from Parcel input. */
    public ControllerMaintenanceEvent(Parcel parcel) {
        super(parcel);
    }

    /**
     * ControllerMaintenance constructor with given protobuf object.
     */
    public ControllerMaintenanceEvent(MaintenanceEvent event) {
        // Wraps the given MaintenanceEvent through ParcelableProtoLite.
        super(event);
    }

    /** ParcelCreator instance for Parcelable. */
    public static final Parcelable.Creator<ControllerMaintenanceEvent> CREATOR = new ControllerMaintenanceEventCreator();

    /** Two events are equal when their serialized data is equal. */
    @Override
    public final boolean equals(Object other) {
        // The identity check skips fetching and comparing the byte arrays.
        if (other == this) {
            return true;
        }

        // Equality compares serialized bytes with Arrays.equals, so two null payloads also count
        // as equal.
        if (other instanceof ControllerMaintenanceEvent) {
            ControllerMaintenanceEvent event = (ControllerMaintenanceEvent) other;
            return Arrays.equals(event.getData(), this.getData());
        } else {
            return false;
        }
    }

    /** Return a readable formatted string. */
    @Override
    public final String toString() {
        int sizeBytes = this.getSizeBytes();
        // 45 is only the initial capacity; a longer string still builds correctly.
        return new StringBuilder(45)
                .append("ControllerMaintenanceEvent[")
                .append(sizeBytes)
                .append(" bytes]")
                .toString();
    }
}
