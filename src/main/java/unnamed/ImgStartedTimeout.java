/*
 * Runnable that logs a missing IMG_STARTED status and stops the SUOTA driver with status 6.
 */
package unnamed;

import android.util.Log;

final class ImgStartedTimeout implements Runnable {
    private SuotaDriver owner;

    ImgStartedTimeout(SuotaDriver suotaDriver) {
        this.owner = suotaDriver;
    }

    @Override
    public final void run() {
        Log.e(SuotaDriver.TAG3, "Timeout waiting for IMG_STARTED status.");
        this.owner.stop(6);
    }
}
