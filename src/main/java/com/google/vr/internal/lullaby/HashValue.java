package com.google.vr.internal.lullaby;

/**
 * Hashes a string so that it can be matched against HashValues in the native world.
 */
public class HashValue {
    public final long value;

    public HashValue(String s) {
        value = hash(s);
    }

    public static long hash(String s) {
        return nativeHash(s);
    }

    private static native long nativeHash(String s);
}
