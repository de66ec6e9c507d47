/*
 * Two-valued enum tied to wire numbers 0 and 1; forNumber returns null for any other number, which
 * the message getter turns into RIGHT_HANDED.
 */
package com.google.vr.sdk.proto;

public enum Preferences$UserPrefs$Handedness {
    RIGHT_HANDED(0),
    LEFT_HANDED(1);

    private final int value;

    Preferences$UserPrefs$Handedness(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    public static Preferences$UserPrefs$Handedness forNumber(int value) {
        switch (value) {
            case 0:
                return RIGHT_HANDED;
            case 1:
                return LEFT_HANDED;
            default:
                return null;
        }
    }
}
