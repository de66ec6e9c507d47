/*
 * Maps the single vignette condition to wire number 0 and back. forNumber returns null for any
 * other number (for example 1 or -1), and CardboardDevice$VignetteParams relies on that null to
 * reject unknown conditions.
 */
package com.google.vr.sdk.proto;

/** When a viewer's vignette applies (CardboardDevice$VignetteParams field 1). */
public enum CardboardDevice$VignetteParams$VignetteParamsCondition {
    HORIZ_DIMEN_LESS_THAN_METER(0);

    private final int value;

    CardboardDevice$VignetteParams$VignetteParamsCondition(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    public static CardboardDevice$VignetteParams$VignetteParamsCondition forNumber(int value) {
        switch (value) {
            case 0:
                return HORIZ_DIMEN_LESS_THAN_METER;
            default:
                return null;
        }
    }
}
