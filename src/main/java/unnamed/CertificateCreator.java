/*
 * Rebuilds a CertificateRequest from a parcel written as a header followed by tagged fields.
 * Fields 1 to 4 hold the package string, a binder and two booleans. Each field's tag decides how
 * it is read, and any field not in the parcel keeps its default of null or false.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class CertificateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The returned value is the parcel position where this object's data ends, and the loop
        // below reads until it reaches that position.
        int size = ParcelReader.readObjectHeader(parcel);
        String s = null;
        IBinder iBinder = null;
        boolean primaryFlag = false;
        boolean secondaryFlag = false;
        // Each field starts with an int header that gives both its id and how far to read, so
        // fields can appear in any order.
        while (parcel.dataPosition() < size) {
            final int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    s = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    iBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    primaryFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    secondaryFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped by their recorded length, so a parcel with extra fields
                // still parses.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the read position ended exactly at the object's end before the request is
        // built.
        ParcelReader.finishObjectHeader(parcel, size);
        return new CertificateRequest(s, iBinder, primaryFlag, secondaryFlag);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new CertificateRequest[n];
    }
}
