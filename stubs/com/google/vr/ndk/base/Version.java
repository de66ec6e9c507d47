// Stand-in for Version of the maker's GVR NDK (com.google.vr.ndk.base): a major.minor.patch
// version. CURRENT is the version of this stand-in's own API.
package com.google.vr.ndk.base;

public class Version {
    public static final Version CURRENT = new Version(1, 0, 0);

    public final int majorVersion;
    public final int minorVersion;
    public final int patchVersion;

    public Version(int majorVersion, int minorVersion, int patchVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.patchVersion = patchVersion;
    }

    /** Parses "major.minor.patch" (non-negative numbers); null for anything else. */
    public static Version parse(String version) {
        if (version == null) {
            return null;
        }
        String[] parts = version.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        int[] numbers = new int[3];
        for (int i = 0; i < 3; i++) {
            if (!parts[i].matches("[0-9]+")) {
                return null;
            }
            try {
                numbers[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return new Version(numbers[0], numbers[1], numbers[2]);
    }

    public boolean isAtLeast(Version other) {
        if (majorVersion != other.majorVersion) {
            return majorVersion > other.majorVersion;
        }
        if (minorVersion != other.minorVersion) {
            return minorVersion > other.minorVersion;
        }
        return patchVersion >= other.patchVersion;
    }

    @Override
    public String toString() {
        return majorVersion + "." + minorVersion + "." + patchVersion;
    }
}
