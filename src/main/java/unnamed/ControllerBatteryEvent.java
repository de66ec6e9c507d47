package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stores information of battery remaining on external device and whether charging.
 */
public final class ControllerBatteryEvent extends ControllerEvent {
    /** Remaining battery level. */
    public int batteryLevel;
    /** Battery is in charging cycle. */
    public boolean charging;

    /** Creator of ControllerBatteryEvent. */
    public static final Parcelable.Creator<ControllerBatteryEvent> CREATOR = new ControllerBatteryEventCreator();

    /** Construct empty ControllerBatteryEvent with default value. */
    public ControllerBatteryEvent() {
        super();
    }

    /** Construct ControllerBatteryEvent object from Parcel input. */
    public ControllerBatteryEvent(Parcel in) {
        readFromParcel(in);
    }

    /** Copy ControllerBatteryEvent from a different object. */
    @Override
    public final void copyFrom(ControllerEvent src) {
        // Checked before copying anything, so a wrong source type throws and leaves this event
        // untouched.
        if (!(src instanceof ControllerBatteryEvent)) {
            throw new IllegalStateException(
                    "Cannot copy ControllerBatteryEvent from non-ControllerBatteryEvent instance.");
        }

        super.copyFrom(src);
        ControllerBatteryEvent batteryEvent = (ControllerBatteryEvent) src;
        this.batteryLevel = batteryEvent.batteryLevel;
        this.charging = batteryEvent.charging;
    }

    /** Read value from parcel input and populate ControllerBatteryEvent object. */
    @Override
    public final void readFromParcel(Parcel in) {
        // Base fields come first, so the parcel layout is timestamp, flags, batteryLevel,
        // charging.
        super.readFromParcel(in);
        this.batteryLevel = in.readInt();
        // Charging travels as an int; any nonzero value reads back as true.
        this.charging = in.readInt() != 0;
    }

    /** Write value to parcel. */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.batteryLevel);
        // Written as 1 or 0 after the base timestamp and flags; readFromParcel must keep this
        // order.
        out.writeInt(this.charging ? 1 : 0);
    }

    /** Describe the kinds of special objects in the Parcel. */
    @Override
    public final int describeContents() {
        return 0;
    }
}
