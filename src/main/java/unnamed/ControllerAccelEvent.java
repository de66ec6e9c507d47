package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stores a representation of captured accel sensor data processed on external device.
 */
public final class ControllerAccelEvent extends ControllerEvent {
    /** Accelerometer of X-axis. */
    public float accelX;
    /** Accelerometer of Y-axis. */
    public float accelY;
    /** Accelerometer of Z-axis. */
    public float accelZ;

    /** Creator of ControllerAccelEvent. */
    public static final Parcelable.Creator<ControllerAccelEvent> CREATOR = new ParcelCreator();

    /** Construct empty ControllerAccelEvent with default value. */
    public ControllerAccelEvent() {
        super();
    }

    /** Construct ControllerAccelEvent object from Parcel input. */
    public ControllerAccelEvent(Parcel in) {
        // readFromParcel is final, so this constructor call cannot reach an override.
        readFromParcel(in);
    }

    /** Copy ControllerAccelEvent from another ControllerEvent object. */
    @Override
    public final void copyFrom(ControllerEvent src) {
        // The type check runs before any field is copied, so a mismatched source leaves this event
        // unchanged.
        if (!(src instanceof ControllerAccelEvent)) {
            throw new IllegalStateException(
                    "Cannot copy ControllerAccelEvent from non-ControllerAccelEvent instance.");
        }

        // Base fields (timestamp, flags) are copied first, then the three axes.
        super.copyFrom(src);
        ControllerAccelEvent accelEvent = (ControllerAccelEvent) src;
        this.accelX = accelEvent.accelX;
        this.accelY = accelEvent.accelY;
        this.accelZ = accelEvent.accelZ;
    }

    /** Read value from parcel input and populate ControllerAccelEvent object. */
    @Override
    public final void readFromParcel(Parcel in) {
        // Read order must match writeToParcel exactly: base timestamp and flags, then X, Y, Z
        // floats.
        super.readFromParcel(in);
        this.accelX = in.readFloat();
        this.accelY = in.readFloat();
        this.accelZ = in.readFloat();
    }

    /** Write value to parcel. */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.accelX);
        out.writeFloat(this.accelY);
        out.writeFloat(this.accelZ);
    }

    /** Describe the kinds of special objects in the Parcel. */
    @Override
    public final int describeContents() {
        return 0;
    }
}
