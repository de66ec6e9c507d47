package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base class of a controller event representation.
 */
public abstract class ControllerEvent implements Parcelable {
    /** Timestamp of the event. */
    public long timestamp;

    /** Flags for event. */
    public int flags = 0;

    /** Bytes this event takes in a parcel: the timestamp (8) and the flags (4). */
    public int getSerializedSize() {
        return 8 + 4;
    }

    /** A generic copy function. */
    public void copyFrom(ControllerEvent src) {
        this.timestamp = src.timestamp;
        this.flags = src.flags;
    }

    /** Read value from parcel input and populate the object. */
    public void readFromParcel(Parcel in) {
        // Each subclass here calls this first and appends its own fields, so these two lead the
        // parcel.
        this.timestamp = in.readLong();
        this.flags = in.readInt();
    }

    /** Generic write implementation for inherited class implementation. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(timestamp);
        // this.flags is required because the parameter named flags shadows the field.
        out.writeInt(this.flags);
    }
}
