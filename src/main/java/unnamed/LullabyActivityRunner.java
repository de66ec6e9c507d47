package unnamed;

import com.google.vr.internal.lullaby.LullabyActivity;

public final class LullabyActivityRunner implements Runnable {
    private LullabyActivity activity;

    public LullabyActivityRunner(LullabyActivity lullabyActivity) {
        this.activity = lullabyActivity;
    }

    @Override
    public final void run() {
        // Runs the static LullabyActivity.c() on whichever thread executes this Runnable.
        LullabyActivity.c();
    }
}
