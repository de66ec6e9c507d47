// Stand-in for the cast SDK's CastDevice (Play services cast, which may not be fetched): a cast
// receiver, which here is a display that DisplayManager knows. Called members only.
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CastDevice implements Parcelable {
    private static final String KEY = "castDevice";

    public final int displayId;
    private final String friendlyName;
    private final boolean online;

    public CastDevice(int displayId, String friendlyName, boolean online) {
        this.displayId = displayId;
        this.friendlyName = friendlyName;
        this.online = online;
    }

    /** Whether the receiver can take a session now (its display is on). */
    public boolean isOnline() {
        return online;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** The device a route's extras carry, or null. */
    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null) {
            return null;
        }
        extras.setClassLoader(CastDevice.class.getClassLoader());
        return extras.getParcelable(KEY);
    }

    public void putInBundle(Bundle extras) {
        extras.putParcelable(KEY, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(displayId);
        out.writeString(friendlyName);
        out.writeInt(online ? 1 : 0);
    }

    public static final Creator<CastDevice> CREATOR = new Creator<CastDevice>() {
        @Override
        public CastDevice createFromParcel(Parcel in) {
            return new CastDevice(in.readInt(), in.readString(), in.readInt() != 0);
        }

        @Override
        public CastDevice[] newArray(int size) {
            return new CastDevice[size];
        }
    };
}
