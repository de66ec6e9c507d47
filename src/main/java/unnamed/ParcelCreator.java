/*
 * Rebuilds ControllerAccelEvent objects from a Parcel through their Parcel constructor and
 * allocates typed arrays, as Android's Parcelable unmarshalling requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A helper class implementing the required {@link Parcelable.Creator} interface.
 */
final class ParcelCreator implements Parcelable.Creator<ControllerAccelEvent> {
	public ParcelCreator() {}

	@Override
	public final ControllerAccelEvent createFromParcel(Parcel in) {
		return new ControllerAccelEvent(in);
	}

	@Override
	public final ControllerAccelEvent[] newArray(int size) {
		return new ControllerAccelEvent[size];
	}
}
