/*
 * Reads an ImageInfo back from a parcel by looping over tagged fields until the end position given
 * by the header.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readHeader(parcel);
		int param = 0;
		Uri uri = null;
		int width = 0;
		int height = 0;
		while (parcel.dataPosition() < end) {
			final int header = parcel.readInt();
			// Ids 1 to 4 mirror ImageInfo.writeToParcel, and unknown ids are skipped. Absent
			// fields leave version, width and height at 0 and the URI null.
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					param = ParcelReader.readInt(parcel, header);
					break;
				case 2:
					uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
					break;
				case 3:
					width = ParcelReader.readInt(parcel, header);
					break;
				case 4:
					height = ParcelReader.readInt(parcel, header);
					break;
				default:
					ParcelReader.skipField(parcel, header);
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		return new ImageInfo(param, uri, width, height);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ImageInfo[size];
	}
}
