/*
 * Parcelable factory for ControllerPositionEvent: it builds one from a Parcel through the Parcel
 * constructor and creates typed arrays of a given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerPositionEventCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new ControllerPositionEvent(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ControllerPositionEvent[size];
    }
}
