// Stand-in for DaydreamCompatibility of the maker's GVR NDK (com.google.vr.ndk.base): the set of
// headsets an app supports, as a bitmask of this stand-in's HEADSET_* bits.
package com.google.vr.ndk.base;

public class DaydreamCompatibility {
    public static final int HEADSET_CARDBOARD = 1;
    public static final int HEADSET_DAYDREAM = 2;

    private final int supportedHeadsets;

    public DaydreamCompatibility(int supportedHeadsets) {
        this.supportedHeadsets = supportedHeadsets;
    }

    /**
     * Reads an older single-value mode, as VrCore's own checks read it: 0 is not Daydream
     * compatible, 2 requires Daydream, any other value supports both headsets.
     */
    public static DaydreamCompatibility fromDeprecated(int mode) {
        switch (mode) {
            case 0:
                return new DaydreamCompatibility(HEADSET_CARDBOARD);
            case 2:
                return new DaydreamCompatibility(HEADSET_DAYDREAM);
            default:
                return new DaydreamCompatibility(HEADSET_CARDBOARD | HEADSET_DAYDREAM);
        }
    }

    public int getSupportedHeadsets() {
        return supportedHeadsets;
    }

    /** True when Daydream is the only supported headset. */
    public boolean requiresDaydream() {
        return supportedHeadsets == HEADSET_DAYDREAM;
    }

    @Override
    public String toString() {
        return "DaydreamCompatibility{supportedHeadsets=" + supportedHeadsets + "}";
    }
}
