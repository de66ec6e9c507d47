/*
 * Maps VsyncStatus's statusCase_ values to constants, where 2, 3 and 4 are the oneof field numbers
 * and 0 means unset; getStatusCase goes through forNumber.
 */
package com.google.vr.sdk.proto;

/** Which member of VsyncStatus's status oneof is set. */
public enum Analytics$AsyncReprojectionAnalytics$VsyncStatus$StatusCase {
    NEW_APP_FRAME(2),
    REUSED_APP_FRAME(3),
    MISSED_VSYNC(4),
    STATUS_NOT_SET(0);

    private final int value;

    Analytics$AsyncReprojectionAnalytics$VsyncStatus$StatusCase(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /**
     * Any other number yields null, e.g. 1, which is the timestamp field and not a oneof member.
     */
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$StatusCase forNumber(int value) {
        switch (value) {
            case 0:
                return STATUS_NOT_SET;
            case 2:
                return NEW_APP_FRAME;
            case 3:
                return REUSED_APP_FRAME;
            case 4:
                return MISSED_VSYNC;
            default:
                return null;
        }
    }
}
