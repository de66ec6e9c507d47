/*
 * Controller event that adds an orientation, stored as four floats named W, X, Y and Z, to the
 * fields ControllerEvent holds. readFromParcel and writeToParcel call the superclass first and
 * then handle X, Y, Z, W in that order, so both ends of a Parcel must use the same class layout.
 * CREATOR rebuilds instances from a Parcel through the Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ControllerOrientationEvent2 extends ControllerEvent
{
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ControllerOrientationEvent2>() {
        @Override
        public ControllerOrientationEvent2 createFromParcel(Parcel parcel)
        {
            return new ControllerOrientationEvent2(parcel);
        }

        @Override
        public ControllerOrientationEvent2[] newArray(int size)
        {
            return new ControllerOrientationEvent2[size];
        }
    };
    public float orientationW;
    public float orientationX;
    public float orientationY;
    public float orientationZ;

    public ControllerOrientationEvent2() {}

    public ControllerOrientationEvent2(Parcel parcel)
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
        // Adds 4 bytes per float to the base size; for example, a base of 20 would give 36.
        return 4 + (4 + (4 + (4 + super.getSerializedSize())));
    }

    @Override
    public final void copyFrom(ControllerEvent controllerEvent)
    {
        // Copying from any other ControllerEvent subclass fails with IllegalStateException before
        // any field is changed.
        if (!(controllerEvent instanceof ControllerOrientationEvent2)) {
            throw new IllegalStateException("Cannot copy ControllerOrientationEvent from non-ControllerOrientationEvent instance.");
        }
        super.copyFrom(controllerEvent);
        ControllerOrientationEvent2 other = (ControllerOrientationEvent2)controllerEvent;
        orientationX = other.orientationX;
        orientationY = other.orientationY;
        orientationZ = other.orientationZ;
        orientationW = other.orientationW;
    }

    @Override
    public final void readFromParcel(Parcel parcel)
    {
        super.readFromParcel(parcel);
        // The reads must follow writeToParcel's order; swapping two of them would silently
        // exchange components.
        orientationX = parcel.readFloat();
        orientationY = parcel.readFloat();
        orientationZ = parcel.readFloat();
        orientationW = parcel.readFloat();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(orientationX);
        parcel.writeFloat(orientationY);
        parcel.writeFloat(orientationZ);
        parcel.writeFloat(orientationW);
    }
}
