/*
 * Parcelable.Creator for HeadTrackingSharedMem, building each instance through its Parcel
 * constructor and sizing arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class HeadTrackingSharedMemCreator implements Parcelable.Creator {
    public HeadTrackingSharedMemCreator() {
    }

    @Override
    public final Object[] newArray(final int n) {
        return new HeadTrackingSharedMem[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new HeadTrackingSharedMem(parcel);
    }
}
