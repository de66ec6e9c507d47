/*
 * Maps primary-button kinds to their wire numbers and back.
 */
package com.google.vr.sdk.proto;

/** A viewer's primary button (CardboardDevice$DeviceParams field 9). */
public enum CardboardDevice$DeviceParams$ButtonType {
    NONE(0);

    private final int value;

    CardboardDevice$DeviceParams$ButtonType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    public static CardboardDevice$DeviceParams$ButtonType forNumber(int value) {
        switch (value) {
            case 0:
                return NONE;
            default:
                // Any number other than 0 yields null, which the verifier in DeviceParams uses to
                // reject it.
                return null;
        }
    }
}
