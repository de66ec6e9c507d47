/*
 * Four-valued enum with explicit wire numbers 0 to 3; getNumber returns the number and forNumber
 * maps it back.
 */
package com.google.vr.sdk.proto;

public enum Session$RecenteredState$Type {
    TYPE_INVALID(0),
    TYPE_DON(1),
    TYPE_CONTROLLER_CONNECTED(2),
    TYPE_OOBE_TO_WELCOME_TRANSITION(3);

    private final int value;

    Session$RecenteredState$Type(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    /**
     * Only 0 through 3 map to a constant; any other number, such as 4 or -1, returns null, not
     * TYPE_INVALID, so callers must handle null.
     */
    public static Session$RecenteredState$Type forNumber(int value) {
        switch (value) {
            case 0:
                return TYPE_INVALID;
            case 1:
                return TYPE_DON;
            case 2:
                return TYPE_CONTROLLER_CONNECTED;
            case 3:
                return TYPE_OOBE_TO_WELCOME_TRANSITION;
            default:
                return null;
        }
    }
}
