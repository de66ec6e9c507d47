/*
 * Controller event that adds a three-float position to ControllerEvent's fields. The position is
 * parcelled after the superclass data in X, Y, Z order, and ControllerPositionEventCreator
 * rebuilds instances. The position fields are private, so they change only through readFromParcel
 * or copyFrom.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ControllerPositionEvent extends ControllerEvent
{
    public static final Parcelable.Creator CREATOR = new ControllerPositionEventCreator();
    private float positionX;
    private float positionY;
    private float positionZ;

    public ControllerPositionEvent() {}

    public ControllerPositionEvent(Parcel parcel)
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
        // Three 4-byte floats, so this is the base size plus 12.
        return 4 + (4 + (4 + super.getSerializedSize()));
    }

    @Override
    public final void copyFrom(ControllerEvent controllerEvent)
    {
        if (!(controllerEvent instanceof ControllerPositionEvent)) {
            // Other event types are rejected before super.copyFrom runs, so a failed copy leaves
            // this object untouched.
            throw new IllegalStateException("Cannot copy ControllerPositionEvent from non-ControllerPositionEvent instance.");
        }
        super.copyFrom(controllerEvent);
        ControllerPositionEvent other = (ControllerPositionEvent)controllerEvent;
        positionX = other.positionX;
        positionY = other.positionY;
        positionZ = other.positionZ;
    }

    @Override
    public final void readFromParcel(Parcel parcel)
    {
        super.readFromParcel(parcel);
        // The read order X, Y, Z must equal the write order below.
        positionX = parcel.readFloat();
        positionY = parcel.readFloat();
        positionZ = parcel.readFloat();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(positionX);
        parcel.writeFloat(positionY);
        parcel.writeFloat(positionZ);
    }
}
