package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.vr.vrcore.base.api.ParcelableProtoLite;

import java.util.Arrays;

/**
 * Protocol Buffers message for maintenance request.
 */
public final class ControllerMaintenanceRequest extends ParcelableProtoLite {
    /**
     * ControllerMaintenanceRequest constructor.
     */
    public ControllerMaintenanceRequest() {
        super();
    }

    /** Construct ControllerMaintenanceRequest object from Parcel input. */
    public ControllerMaintenanceRequest(Parcel parcel) {
        // All parcel decoding happens in ParcelableProtoLite.
        super(parcel);
    }

    /** ParcelCreator instance for Parcelable. */
    public static final Parcelable.Creator<ControllerMaintenanceRequest> CREATOR =
            new ControllerMaintenanceRequestCreator();

    /** Two requests are equal when their serialized data is equal. */
    @Override
    public final boolean equals(Object other) {
        // The same instance is equal without reading either payload.
        if (other == this) {
            return true;
        }

        // Compared by serialized bytes via Arrays.equals, so two null payloads count as equal.
        if (other instanceof ControllerMaintenanceRequest) {
            ControllerMaintenanceRequest request = (ControllerMaintenanceRequest) other;
            return Arrays.equals(request.getData(), this.getData());
        } else {
            return false;
        }
    }

    /** Return a readable formatted string. */
    @Override
    public final String toString() {
        int sizeBytes = this.getSizeBytes();
        // 47 is an initial capacity hint only; the builder grows if needed.
        return new StringBuilder(47)
                .append("ControllerMaintenanceRequest[")
                .append(sizeBytes)
                .append(" bytes]")
                .toString();
    }
}
