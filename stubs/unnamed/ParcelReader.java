// Stand-in for the Play services client library's safe-parcel reader and writer: each field is
// written as a header (field id, byte length) and its value, so a reader can skip fields it does
// not know. Written from its callers in this project (ImageInfo and the Creators of ImageInfo,
// CertificateRequest and DataHolder).
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    /** Field id of the header that opens a whole object (this stand-in's own choice). */
    private static final int OBJECT_HEADER = 0;
    /** Length bits that say the length follows as its own int. */
    private static final int LONG_SIZE = 0xFFFF0000;

    private ParcelReader() {}

    /** The field id held in the low 16 bits of a field header. */
    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    /** The field's byte length: the high 16 bits of the header, or the int after it. */
    private static int readSize(Parcel parcel, int header) {
        if ((header & LONG_SIZE) != LONG_SIZE) {
            return header >>> 16;
        }
        return parcel.readInt();
    }

    /** Reads an object's header; returns the data position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        return parcel.dataPosition() + size;
    }

    public static int readObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    /** Throws when the object's fields did not end exactly where its header said. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end + " at " + parcel.dataPosition());
        }
    }

    public static void finishObjectHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Opens an object: writes its header with room for the length; finishHeader fills it in. */
    public static int beginHeader(Parcel dest) {
        return beginField(dest, OBJECT_HEADER);
    }

    public static void finishHeader(Parcel dest, int start) {
        finishField(dest, start);
    }

    private static int beginField(Parcel dest, int fieldId) {
        dest.writeInt(LONG_SIZE | fieldId);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    private static void finishField(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static void writeInt(Parcel dest, int fieldId, int value) {
        dest.writeInt((4 << 16) | fieldId);
        dest.writeInt(value);
    }

    /** Writes the object as one field; a null object writes no field, which reads back as null. */
    public static void writeParcelable(Parcel dest, int fieldId, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginField(dest, fieldId);
        value.writeToParcel(dest, flags);
        finishField(dest, start);
    }
}
