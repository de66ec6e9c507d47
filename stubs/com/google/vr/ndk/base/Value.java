// Stand-in for Value of the maker's GVR NDK (com.google.vr.ndk.base): a property value, read here
// as flags.
package com.google.vr.ndk.base;

public class Value {
    long flags;

    public long asFlags() {
        return flags;
    }
}
