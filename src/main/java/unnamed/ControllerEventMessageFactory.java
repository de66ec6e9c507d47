package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A controller event packet that can also carry the controller's battery state, after the events
 * of a ControllerApiStatus. Not pooled: create() makes a new one, recycle() only clears it.
 */
public class ControllerEventMessageFactory extends ControllerApiStatus {
    public static final Parcelable.Creator CREATOR = new ControllerEventFactoryCreator();
    public boolean hasBatteryEvent;
    public final ControllerBatteryEvent batteryEvent = new ControllerBatteryEvent();

    public static ControllerEventMessageFactory create() {
        return new ControllerEventMessageFactory();
    }

    @Override
    public void recycle() {
        clear();
        hasBatteryEvent = false;
    }

    /** The base events, then a 1/0 battery flag and, when set, the battery event. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(hasBatteryEvent ? 1 : 0);
        if (hasBatteryEvent) {
            batteryEvent.writeToParcel(out, flags);
        }
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        hasBatteryEvent = in.readInt() != 0;
        if (hasBatteryEvent) {
            batteryEvent.readFromParcel(in);
        }
    }
}
