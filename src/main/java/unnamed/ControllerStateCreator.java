package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory that rebuilds ControllerState2 objects read from a Parcel.
 */
final class ControllerStateCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new ControllerState2(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ControllerState2[size];
    }
}
