/*
 * Maps vertical alignment kinds to their wire numbers and back; only BOTTOM, numbered 0, is
 * defined.
 */
package com.google.vr.sdk.proto;

/** How a viewer aligns the phone vertically (CardboardDevice$DeviceParams field 6). */
public enum CardboardDevice$DeviceParams$VerticalAlignmentType {
    BOTTOM(0);

    private final int value;

    CardboardDevice$DeviceParams$VerticalAlignmentType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    public static CardboardDevice$DeviceParams$VerticalAlignmentType forNumber(int value) {
        switch (value) {
            case 0:
                return BOTTOM;
            default:
                // Unknown numbers give null rather than throwing, so callers and the verifier in
                // DeviceParams must test for null.
                return null;
        }
    }
}
