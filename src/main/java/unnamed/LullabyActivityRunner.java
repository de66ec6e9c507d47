/*
 * Runnable that, when run, asks the LullabyActivity to update a frame for the native app handle
 * captured at construction.
 */
package unnamed;

import com.google.vr.internal.lullaby.LullabyActivity;

public final class LullabyActivityRunner implements Runnable {
    private LullabyActivity activity;
    private long nativeApp;

    public LullabyActivityRunner(LullabyActivity lullabyActivity, long nativeApp) {
        this.activity = lullabyActivity;
        this.nativeApp = nativeApp;
    }

    @Override
    public final void run() {
        // Runs on whichever thread executes this Runnable.
        activity.updateFrame(nativeApp);
    }
}
