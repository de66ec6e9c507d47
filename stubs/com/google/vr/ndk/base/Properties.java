// Stand-in for the property set of the maker's GvrApi (com.google.vr.ndk.base). No head tracker or
// compositor stands behind it, so no property is ever set.
package com.google.vr.ndk.base;

public class Properties {
    /** Fills {@code value} with property {@code key}; false (value unchanged) when it is unset. */
    public boolean get(int key, Value value) {
        return false;
    }
}
