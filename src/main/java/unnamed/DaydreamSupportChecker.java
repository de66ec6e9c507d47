/*
 * Decides Daydream support for the app: the device must pass isDaydreamPhone, and a true
 * is_daydream_blacklisted value vetoes support unless debug.ignore_dd_blacklist is nonzero.
 */
package unnamed;

import com.google.vr.ndk.base.DaydreamUtilsWrapper;
import com.google.vr.vrcore.application.VrCoreApplication;

public final class DaydreamSupportChecker extends DaydreamUtilsWrapper {

    public DaydreamSupportChecker(byte[] bytes) {
    }

    public final boolean isSupported(VrCoreApplication vrApplication) {
        if (isDaydreamPhone(vrApplication)) {
            if (vrApplication.getAppComponent().resolver.getBoolean("is_daydream_blacklisted") && SystemProperties.getInt("debug.ignore_dd_blacklist") == 0) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public DaydreamSupportChecker() {
    }
}
