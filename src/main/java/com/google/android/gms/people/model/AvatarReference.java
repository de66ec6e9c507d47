/*
 * Holds an integer source and a string location for an avatar, writes both to a Parcel as fields 1
 * and 2, and bases equality, hashing and the text form on the same two values; it exposes a bfc
 * instance as CREATOR.
 */
package com.google.android.gms.people.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.Arrays;

import unnamed.apt;
import unnamed.aub;
import unnamed.ayq;
import unnamed.bfc;

public final class AvatarReference extends aub implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new bfc();
    private int source;
    private String location;
    
    public AvatarReference(int source, String location) {
        // The nonzero-source condition goes to apt.a before any field is set; location gets no
        // check and may be null.
        apt.a(source != 0);
        this.source = source;
        this.location = location;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position from ayq.b goes back to ayq.t only after both fields are written, so any
        // added field must be written between these two calls.
        int headerPosition = ayq.b(dest);
        
        ayq.d(dest, 1, this.source);
        ayq.a(dest, 2, this.location, false);
        ayq.t(dest, headerPosition);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact runtime class must match, so a subclass instance never equals this; two null
        // locations count as equal.
        if (other != null && this.getClass() == other.getClass()) {
            AvatarReference reference = (AvatarReference) other;
            if (this.source == reference.source) {
                String location = this.location;
                
                if (location != null ? location.equals(reference.location) : reference.location == null) {
                    return true;
                }
            }
            
            return false;
        } else {
            return false;
        }
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same two values that equals compares, so equal references get equal hashes,
        // and a null location is accepted.
        Object[] values = new Object[] { Integer.valueOf(this.source), this.location };
        return Arrays.hashCode(values);
    }
    
    @Override
    public final String toString() {
        return apt.a(this).a("source", Integer.valueOf(this.source)).a("location", this.location).toString();
    }
}
