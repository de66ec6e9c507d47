/*
 * Parcelable image description holding a URI, a width and a height. It also has a version field
 * that is written to the parcel but ignored by equals and hashCode. writeToParcel uses the same
 * field ids 1 to 4 that ImageInfoCreator reads.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

public final class ImageInfo extends ParcelableBase {
	public static final Parcelable.Creator CREATOR = new ImageInfoCreator();
	final int version;
	public final int width;
	public final int height;
	public final Uri uri;

	public ImageInfo(int version, Uri uri, int width, int height) {
		this.version = version;
		this.uri = uri;
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && other instanceof ImageInfo) {
			ImageInfo that = (ImageInfo)other;
			// Two images with the same URI and size but different versions compare equal.
			return java.util.Objects.equals(this.uri, that.uri) && this.width == that.width && this.height == that.height;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{this.uri, this.width, this.height});
	}

	@Override
	public final String toString() {
		// This calls toString on the URI, so it needs a non-null uri.
		return String.format(Locale.US, "Image %dx%d %s", this.width, this.height, this.uri.toString());
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The position returned by beginHeader is handed to finishHeader, so the fields written
		// between the two calls form one block.
		int headerStart = ParcelReader.beginHeader(dest);
		ParcelReader.writeInt(dest, 1, this.version);
		ParcelReader.writeParcelable(dest, 2, this.uri, flags);
		ParcelReader.writeInt(dest, 3, this.width);
		ParcelReader.writeInt(dest, 4, this.height);
		ParcelReader.finishHeader(dest, headerStart);
	}
}
