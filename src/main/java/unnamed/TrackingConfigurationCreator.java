/*
 * Parcelable creator that rebuilds TrackingConfiguration objects through their Parcel constructor
 * and allocates typed arrays when an array is unmarshalled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.vr.vrcore.tracking.api.TrackingConfiguration;

public final class TrackingConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) 
    {
        return new TrackingConfiguration(parcel);
    }

    @Override
    public final Object[] newArray(int length) 
    {
        // Every slot of the new array starts null and is filled by the caller.
        return new TrackingConfiguration[length];
    }
}
