/*
 * Parcelable descriptor of a shared memory region: a version, a type, a size and, for type 1 only,
 * a file descriptor. Writing lays out a byte-length prefix followed by those fields, and reading
 * uses the prefix to land exactly after the record. reset returns an instance to version 1, type 0
 * and size 0, closing any held descriptor and choosing a new uuid; every constructor calls it,
 * directly or through readFromParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.util.Log;

import java.util.UUID;

public final class HeadTrackingSharedMem implements Parcelable
{
    public static final Creator CREATOR = new HeadTrackingSharedMemCreator();
    public int sharedMemSize;
    public ParcelFileDescriptor sharedMemFd;
    public int type;
    /**
     * Cached byte count of the descriptor's own marshalled form; -1 means not yet measured, and
     * reset sets it back so that a new descriptor is measured again.
     */
    private int parcelSize;
    public int version;
    public ParcelUuid uuid;
    
    public HeadTrackingSharedMem() {
        this.parcelSize = -1;
        this.reset();
    }
    
    public HeadTrackingSharedMem(final byte[] array) {
        this.parcelSize = -1;
        this.reset();
        this.type = 2;
        // Type 2 carries no descriptor; only the fixed 16384 size is recorded.
        this.sharedMemSize = 16384;
    }
    
    public HeadTrackingSharedMem(final ParcelFileDescriptor sharedMemFd) {
        this.parcelSize = -1;
        this.reset();
        this.type = 1;
        this.sharedMemSize = 16384;
        this.sharedMemFd = sharedMemFd;
    }
    
    public HeadTrackingSharedMem(final Parcel parcel) {
        this.parcelSize = -1;
        this.readFromParcel(parcel);
    }
    
    public final int describeContents() {
        return 0;
    }
    
    public final void readFromParcel(final Parcel parcel) {
        this.reset();
        final int dataPosition = parcel.dataPosition();
        final int size = parcel.readInt();
        this.version = parcel.readInt();
        this.type = parcel.readInt();
        this.sharedMemSize = parcel.readInt();
        if (this.type != 1) {
            // Jumping to the start plus the prefix skips any bytes past the four ints, so the next
            // reader lands on the following item.
            parcel.setDataPosition(size + dataPosition);
            return;
        }
        this.sharedMemFd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
        parcel.setDataPosition(size + dataPosition);
    }
    
    public final void reset() {
        this.version = 1;
        this.type = 0;
        this.sharedMemSize = 0;
        if (this.sharedMemFd != null) {
            try {
                // Closing failures are logged and swallowed, so reset always goes on to clear the
                // remaining fields.
                this.sharedMemFd.close();
            }
            catch (Exception ex) {
                final StringBuilder sb = new StringBuilder(28);
                sb.append("Unable to close shared mem: ");
                sb.append(ex);
                Log.e("HeadTrackingSharedMem", sb.toString());
            }
        }
        this.sharedMemFd = null;
        this.parcelSize = -1;
        this.uuid = new ParcelUuid(UUID.randomUUID());
    }
    
    public final String toString() {
        final int version = this.version;
        final int type = this.type;
        final int sharedMemSize = this.sharedMemSize;
        final StringBuilder sb = new StringBuilder(90);
        sb.append("HeadTrackingSharedMem[Version: ");
        sb.append(version);
        sb.append(" Type: ");
        sb.append(type);
        sb.append(" Shared mem size: ");
        sb.append(sharedMemSize);
        sb.append("]");
        return sb.toString();
    }
    
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int dataPosition = parcel.dataPosition();
        final int type = this.type;
        // Four 4-byte ints make a 16-byte header; type 1 adds the descriptor's bytes, e.g. a
        // descriptor that marshals to 8 bytes gives a prefix of 24.
        int parcelSize = 16;
        if (type == 1) {
            if (this.parcelSize == -1) {
                if (this.sharedMemFd == null) {
                    this.parcelSize = 0;
                }
                else {
                    // The descriptor is written once into a scratch parcel to measure it, and the
                    // result is cached in parcelSize.
                    final Parcel obtain = Parcel.obtain();
                    this.sharedMemFd.writeToParcel(obtain, 0);
                    this.parcelSize = obtain.dataSize();
                    obtain.recycle();
                }
            }
            parcelSize = 16 + this.parcelSize;
        }
        parcel.writeInt(parcelSize);
        parcel.writeInt(this.version);
        parcel.writeInt(this.type);
        parcel.writeInt(this.sharedMemSize);
        if (this.type == 1) {
            this.sharedMemFd.writeToParcel(parcel, n);
        }
        // The prefix must equal the bytes actually written, or readFromParcel would jump to the
        // wrong position.
        if (parcel.dataPosition() - dataPosition != parcelSize) {
            throw new IllegalStateException("Parcelable implemented incorrectly, getByteSize() must return the correct size for HeadTrackingSharedMem class.");
        }
    }
}
