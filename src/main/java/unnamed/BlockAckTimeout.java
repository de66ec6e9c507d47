/*
 * Runnable that logs a missing OTA block acknowledgement and stops the SUOTA driver with status 6,
 * the status SuotaDriver also uses for its other failures.
 */
package unnamed;

import android.util.Log;

final class BlockAckTimeout implements Runnable {
    private SuotaDriver owner;

    BlockAckTimeout(SuotaDriver suotaDriver) {
        this.owner = suotaDriver;
    }

    @Override
    public final void run() {
        Log.e(SuotaDriver.TAG3, "Timeout waiting for OTA block acknowledgement.");
        this.owner.stop(6);
    }
}
