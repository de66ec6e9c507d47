/*
 * Parcelable creator for VrEvent, used by the binder stub to rebuild single events and typed
 * arrays from parcels.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class VrEventCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new VrEvent(parcel);
    }
    
    @Override
    public final Object[] newArray(final int size) {
        return new VrEvent[size];
    }
}
