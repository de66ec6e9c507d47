/*
 * Maps each play-area kind to its wire number and back again.
 */
package com.google.vr.sdk.proto;

public enum Preferences$PlayAreaType {
    GVR_PLAY_AREA_TYPE_UNKNOWN(0),
    GVR_PLAY_AREA_TYPE_RADIAL(1);

    private final int value;

    Preferences$PlayAreaType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    /**
     * Only 0 and 1 map to a constant. Any other number, such as 2, returns null, so callers must
     * handle that case.
     */
    public static Preferences$PlayAreaType forNumber(int value) {
        switch (value) {
            case 0:
                return GVR_PLAY_AREA_TYPE_UNKNOWN;
            case 1:
                return GVR_PLAY_AREA_TYPE_RADIAL;
            default:
                return null;
        }
    }
}
