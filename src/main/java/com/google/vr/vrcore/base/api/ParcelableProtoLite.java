package com.google.vr.vrcore.base.api;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GeneratedMessageLite;

/** A lite message carried across binder calls as its serialized bytes. */
public class ParcelableProtoLite implements Parcelable {
    private byte[] data = new byte[0];

    public ParcelableProtoLite() {
    }

    public ParcelableProtoLite(Parcel parcel) {
        byte[] bytes = parcel.createByteArray();
        data = bytes == null ? new byte[0] : bytes;
    }

    public ParcelableProtoLite(GeneratedMessageLite message) {
        setFromProto(message);
    }

    /** Replaces the carried bytes with those the parcel holds, as the Parcel constructor reads them. */
    public final void readFromParcel(Parcel parcel) {
        byte[] bytes = parcel.createByteArray();
        data = bytes == null ? new byte[0] : bytes;
    }

    public final void setFromProto(GeneratedMessageLite message) {
        data = message.toByteArray();
    }

    public final byte[] getData() {
        return data;
    }

    public final int getSizeBytes() {
        return data.length;
    }

    /** Parses the carried bytes as a message of the given class; bad bytes throw InvalidProtoException. */
    public final GeneratedMessageLite parseToProto(Class type) {
        return GeneratedMessageLite.parseFrom(GeneratedMessageLite.defaultInstanceOf(type), data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }
}
