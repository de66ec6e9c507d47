/*
 * Pairs the single patch mode DISABLED with wire number 0. forNumber returns null for any other
 * number, and in that case Preferences$DeveloperPrefs.getMotophoPatchMode falls back to DISABLED.
 */
package com.google.vr.sdk.proto;

public enum Preferences$DeveloperPrefs$MotophoPatchMode {
    DISABLED(0);

    private final int value;

    Preferences$DeveloperPrefs$MotophoPatchMode(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    public static Preferences$DeveloperPrefs$MotophoPatchMode forNumber(int value) {
        switch (value) {
            case 0:
                return DISABLED;
            default:
                return null;
        }
    }
}
