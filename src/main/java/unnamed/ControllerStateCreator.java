package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory that rebuilds ControllerCapabilities objects read from a Parcel.
 */
final class ControllerStateCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new ControllerCapabilities(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ControllerCapabilities[size];
    }
}
