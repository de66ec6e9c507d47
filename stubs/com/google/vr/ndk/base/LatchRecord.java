// Stand-in for LatchRecord of the maker's GVR NDK (com.google.vr.ndk.base): a serialized latch
// record carried across processes in a Bundle.
package com.google.vr.ndk.base;

import android.os.Parcel;
import android.os.Parcelable;

public class LatchRecord implements Parcelable {
    public static final Parcelable.Creator<LatchRecord> CREATOR =
            new Parcelable.Creator<LatchRecord>() {
                @Override
                public LatchRecord createFromParcel(Parcel parcel) {
                    LatchRecord record = new LatchRecord();
                    record.serializedLatchRecord = parcel.createByteArray();
                    return record;
                }

                @Override
                public LatchRecord[] newArray(int size) {
                    return new LatchRecord[size];
                }
            };

    public byte[] serializedLatchRecord;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(serializedLatchRecord);
    }
}
