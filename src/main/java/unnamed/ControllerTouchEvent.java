/*
 * Controller event that adds a touch position, stored both as integer pixels and as normalized
 * floats, to ControllerEvent's fields. It is parcelled after the superclass data as pixel X, pixel
 * Y, normalized X, normalized Y, and ControllerTouchEventCreator rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ControllerTouchEvent extends ControllerEvent
{
    public static final Parcelable.Creator CREATOR = new ControllerTouchEventCreator();
    public float touchNormalizedX;
    public float touchNormalizedY;
    public int touchPixelX;
    public int touchPixelY;

    public ControllerTouchEvent() {}

    public ControllerTouchEvent(Parcel parcel)
    {
        readFromParcel(parcel);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final int getSerializedSize()
    {
        // Two 4-byte ints and two 4-byte floats add 16 bytes to the base size.
        return 4 + (4 + (4 + (4 + super.getSerializedSize())));
    }

    @Override
    public final void copyFrom(ControllerEvent controllerEvent)
    {
        // Other subclasses are refused with IllegalStateException before super.copyFrom runs,
        // leaving this object unchanged.
        if (!(controllerEvent instanceof ControllerTouchEvent)) {
            throw new IllegalStateException("Cannot copy ControllerTouchEvent from non-ControllerTouchEvent instance.");
        }
        super.copyFrom(controllerEvent);
        ControllerTouchEvent other = (ControllerTouchEvent)controllerEvent;
        touchPixelX = other.touchPixelX;
        touchPixelY = other.touchPixelY;
        touchNormalizedX = other.touchNormalizedX;
        touchNormalizedY = other.touchNormalizedY;
    }

    @Override
    public final void readFromParcel(Parcel parcel)
    {
        super.readFromParcel(parcel);
        // Ints are read before floats, the order writeToParcel uses; changing one method without
        // the other corrupts every field.
        touchPixelX = parcel.readInt();
        touchPixelY = parcel.readInt();
        touchNormalizedX = parcel.readFloat();
        touchNormalizedY = parcel.readFloat();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(touchPixelX);
        parcel.writeInt(touchPixelY);
        parcel.writeFloat(touchNormalizedX);
        parcel.writeFloat(touchNormalizedY);
    }
}
