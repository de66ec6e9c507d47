/*
 * Parcelable creator that rebuilds a ParcelableSessionInfo from a Parcel and allocates correctly
 * typed arrays of it during unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class CastSessionInfoCreator implements Parcelable.Creator {
	public CastSessionInfoCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ParcelableSessionInfo(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ParcelableSessionInfo[size];
	}
}
