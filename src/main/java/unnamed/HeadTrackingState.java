/*
 * Carries an opaque head tracking byte array across a Parcel as a length prefix followed by the
 * bytes. equals and hashCode compare the array contents.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** Parcelable head tracking state. */
public final class HeadTrackingState implements Parcelable {
    public byte[] data = new byte[0];

    public HeadTrackingState() {}

    HeadTrackingState(Parcel psi) {
        readFromParcel(psi);
    }

    public HeadTrackingState(byte[] state) {
        this.data = state;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The explicit length goes first so readFromParcel can validate it before allocating the
        // array.
        parcel.writeInt(data.length);
        parcel.writeByteArray(data);
    }

    public void readFromParcel(Parcel parcel) {
        int length = parcel.readInt();
        // Rejects a negative length or one larger than the bytes left in the parcel, so a corrupt
        // prefix cannot force a huge allocation. For example, a prefix of 1000 with 40 bytes
        // remaining fails here.
        if (length < 0 || length > parcel.dataAvail()) {
            throw new BadParcelableException("Invalid HeadTrackingState length: " + length);
        }
        // The array is sized from the validated prefix and then filled by readByteArray.
        data = new byte[length];
        parcel.readByteArray(data);
    }

    public final String toString() {
        int length = this.data.length;
        // Only the byte count is shown, never the contents.
        return new StringBuilder(36).append("HeadTrackingState[").append(length).append(" bytes]").toString();
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof HeadTrackingState) {
            return Arrays.equals(((HeadTrackingState) object).data, this.data);
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    /** Parcel Creator. */
    public static final Parcelable.Creator CREATOR = new HeadTrackingStateCreator();
}
