package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stores a representation of captured gyro sensor data processed on external device.
 */
public final class ControllerGyroEvent extends ControllerEvent {
    /** Gyroscope of X-axis. */
    public float gyroX;
    /** Gyroscope of Y-axis. */
    public float gyroY;
    /** Gyroscope of Z-axis. */
    public float gyroZ;

    /** Creator of ControllerGyroEvent. */
    public static final Parcelable.Creator<ControllerGyroEvent> CREATOR = new ControllerGyroEventCreator();

    /** Construct empty ControllerGyroEvent with default value. */
    public ControllerGyroEvent() {
        super();
    }

    /** Construct ControllerGyroEvent object from Parcel input. */
    public ControllerGyroEvent(Parcel in) {
        // readFromParcel is final, so calling it from the constructor cannot reach an override.
        readFromParcel(in);
    }

    /** Base size plus the three 4-byte floats that writeToParcel adds. */
    @Override
    public final int getSerializedSize() {
        return 4 + (4 + (4 + super.getSerializedSize()));
    }

    /** Copy ControllerGyroEvent from another ControllerEvent object. */
    @Override
    public final void copyFrom(ControllerEvent src) {
        // Checked before anything is copied, so a wrong source type throws and this event stays
        // unchanged.
        if (!(src instanceof ControllerGyroEvent)) {
            throw new IllegalStateException(
                    "Cannot copy ControllerGyroEvent from non-ControllerGyroEvent instance.");
        }

        // Base timestamp and flags are copied before the three axes.
        super.copyFrom(src);
        ControllerGyroEvent gyroEvent = (ControllerGyroEvent) src;
        this.gyroX = gyroEvent.gyroX;
        this.gyroY = gyroEvent.gyroY;
        this.gyroZ = gyroEvent.gyroZ;
    }

    /** Read value from parcel input and populate ControllerGyroEvent object. */
    @Override
    public final void readFromParcel(Parcel in) {
        // Order must mirror writeToParcel: base timestamp and flags, then gyroX, gyroY, gyroZ as
        // floats.
        super.readFromParcel(in);
        this.gyroX = in.readFloat();
        this.gyroY = in.readFloat();
        this.gyroZ = in.readFloat();
    }

    /** Write value to parcel. */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.gyroX);
        out.writeFloat(this.gyroY);
        out.writeFloat(this.gyroZ);
    }

    /** Describe the kinds of special objects in the Parcel. */
    @Override
    public final int describeContents() {
        return 0;
    }
}
