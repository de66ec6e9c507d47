/*
 * Gives each controller configuration an explicit wire number from 0 to 4 and converts in both
 * directions: getNumber returns the stored number and forNumber maps it back. The numbers are held
 * in value rather than taken from ordinal(), so reordering the constants keeps their numbers. A
 * new constant needs its own case in forNumber, or that method will return null for it.
 */
package com.google.vr.sdk.proto;

public enum Preferences$ControllerConfigurationType {
    GVR_CONTROLLER_CONFIGURATION_UNKNOWN(0),
    GVR_CONTROLLER_CONFIGURATION_3DOF_1(1),
    GVR_CONTROLLER_CONFIGURATION_6DOF_2(2),
    GVR_CONTROLLER_CONFIGURATION_6DOF_2_RESERVED(3),
    GVR_CONTROLLER_CONFIGURATION_UNSUPPORTED(4);

    private final int value;

    Preferences$ControllerConfigurationType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    /**
     * Returns null for numbers outside 0–4, for example 5 or -1, so callers must check for null.
     */
    public static Preferences$ControllerConfigurationType forNumber(int value) {
        switch (value) {
            case 0:
                return GVR_CONTROLLER_CONFIGURATION_UNKNOWN;
            case 1:
                return GVR_CONTROLLER_CONFIGURATION_3DOF_1;
            case 2:
                return GVR_CONTROLLER_CONFIGURATION_6DOF_2;
            case 3:
                return GVR_CONTROLLER_CONFIGURATION_6DOF_2_RESERVED;
            case 4:
                return GVR_CONTROLLER_CONFIGURATION_UNSUPPORTED;
            default:
                return null;
        }
    }
}
