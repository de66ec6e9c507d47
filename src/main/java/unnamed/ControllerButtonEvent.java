package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stores information of triggered button and pressed state.
 */
public final class ControllerButtonEvent extends ControllerEvent {
    /** Id indicating the triggered button. */
    public int buttonId;

    /** Indicates the pressed/released state of the triggered button. */
    public boolean pressed;

    /** Creator of ControllerButtonEvent. */
    public static final Parcelable.Creator<ControllerButtonEvent> CREATOR = new ControllerButtonEventCreator();

    /** Construct empty ControllerButtonEvent with default value. */
    public ControllerButtonEvent() {
        super();
    }

    /** Construct ControllerButtonEvent object from Parcel input */
    public ControllerButtonEvent(Parcel in) {
        // readFromParcel is final here, so no subclass override runs during construction.
        readFromParcel(in);
    }

    /** Copy ControllerButtonEvent from another ControllerEvent object. */
    @Override
    public final void copyFrom(ControllerEvent src) {
        // The type is checked first, so a mismatched source throws with no fields copied.
        if (!(src instanceof ControllerButtonEvent)) {
            throw new IllegalStateException(
                    "Cannot copy ControllerButtonEvent from non-ControllerButtonEvent instance.");
        }

        super.copyFrom(src);
        ControllerButtonEvent buttonEvent = (ControllerButtonEvent) src;
        this.buttonId = buttonEvent.buttonId;
        this.pressed = buttonEvent.pressed;
    }

    /** Read value from parcel input and populate ControllerButtonEvent object. */
    @Override
    public final void readFromParcel(Parcel in) {
        // Layout is timestamp, flags, buttonId, pressed; writeToParcel must emit the same
        // sequence.
        super.readFromParcel(in);
        this.buttonId = in.readInt();
        // Any nonzero int means pressed; the writer only emits 1 or 0.
        this.pressed = in.readInt() != 0;
    }

    /** Write value to parcel. */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(buttonId);
        out.writeInt(pressed ? 1 : 0);
    }

    /** Describe the kinds of special objects in the Parcel. */
    @Override
    public final int describeContents() {
        return 0;
    }
}
