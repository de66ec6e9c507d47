package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Stores controller capabilities of the connected peripheral.
 */
public final class ControllerCapabilities
        implements Parcelable {
    /** Format of the readable string. */
    private static final String TOSTRING_PATTERN = "ori=%b, gyro=%b, accel=%b, touch=%b, gestures=%b";

    /** Bitflag value of orientation. */
    public static final int FLAG_ORIENTATION = (1 << 0);
    /** Bitflag value of touchpad. */
    public static final int FLAG_TOUCH = (1 << 1);
    /** Bitflag value of gyroscope. */
    public static final int FLAG_GYRO = (1 << 2);
    /** Bitflag value of accelerometer. */
    public static final int FLAG_ACCEL = (1 << 3);
    /** Bitflag value of touch gestures. */
    public static final int FLAG_GESTURES = (1 << 4);

    /** Indicator of controller supporting orientation. */
    public boolean orientation;
    /** Indicator of controller supporting touchpad. */
    public boolean touch;
    /** Indicator of controller supporting gyroscope. */
    public boolean gyro;
    /** Indicator of controller supporting accelerometer. */
    public boolean accel;
    /** Indicator of controller supporting touch gestures. */
    public boolean gestures;

    /** Creator of ControllerCapabilities. */
    public static final Parcelable.Creator<ControllerCapabilities> CREATOR = new ControllerCapabilitiesCreator();

    /** Constructor of ControllerCapabilities */
    public ControllerCapabilities() {
        /** Allow both orientation and touchpad by default. */
        orientation = true;
        // Gyro, accel and gestures stay false, whereas ControllerCapabilities(0) leaves all five
        // false.
        touch = true;
    }

    /** Constructor of ControllerCapabilities. */
    public ControllerCapabilities(int flags) {
        // Each bit only turns a capability on, and unset bits keep the false default. For example,
        // flags 5 (ORIENTATION | GYRO) gives ori=true, gyro=true and the rest false.
        if ((flags & FLAG_ORIENTATION) != 0) {
            orientation = true;
        }
        if ((flags & FLAG_TOUCH) != 0) {
            touch = true;
        }
        if ((flags & FLAG_GYRO) != 0) {
            gyro = true;
        }
        if ((flags & FLAG_ACCEL) != 0) {
            accel = true;
        }
        if ((flags & FLAG_GESTURES) != 0) {
            gestures = true;
        }
    }

    /** Construct ControllerCapabilities object from Parcel input. */
    protected ControllerCapabilities(Parcel in) {
        // Parcel order is orientation, gyro, accel, touch, gestures, which differs from the flag
        // bit order; writeToParcel must match it.
        this.orientation = in.readInt() != 0;
        this.gyro = in.readInt() != 0;
        this.accel = in.readInt() != 0;
        this.touch = in.readInt() != 0;
        this.gestures = in.readInt() != 0;
    }

    /** Describe the kinds of special objects in the Parcel. */
    @Override
    public final int describeContents() {
        return 0;
    }

    /** Write value to parcel. */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // One int per capability, 1 or 0, in the same order the Parcel constructor reads.
        dest.writeInt(this.orientation ? 1 : 0);
        dest.writeInt(this.gyro ? 1 : 0);
        dest.writeInt(this.accel ? 1 : 0);
        dest.writeInt(this.touch ? 1 : 0);
        dest.writeInt(this.gestures ? 1 : 0);
    }

    /** Return a readable formatted string. */
    @Override
    public final String toString() {
        // Locale.US keeps the output independent of the device locale.
        return String.format(Locale.US,
                TOSTRING_PATTERN, orientation, gyro, accel, touch, gestures);
    }
}
