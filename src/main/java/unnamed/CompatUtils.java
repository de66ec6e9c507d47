package unnamed;

import android.os.Build;

/**
 * Small platform checks shared by several classes.
 */
public final class CompatUtils {
    private CompatUtils() {}

    /**
     * The emulators' GL needs an alpha, depth and stencil config; phones use plain RGB.
     */
    public static boolean useDepthStencilConfig() {
        return "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    /** The pulse of the pairing screen's scanning animation. */
    public static final int scanAnimation = com.google.vr.vrcore.R.anim.scan_pulse;

    /** The sound played when the DON flow asks for VR Home to be installed. */
    public static final int daydreamInstallId = com.google.vr.vrcore.R.raw.daydream_install;
}
