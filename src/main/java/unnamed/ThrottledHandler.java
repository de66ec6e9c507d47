package unnamed;

import android.os.Handler;

/**
 * Wrapper for a handler that stops posting tasks once cancelled; tasks already
 * posted are skipped after cancellation.
 */
@Deprecated
public class ThrottledHandler {

    private final Handler handler;
    volatile boolean cancelled;

    public ThrottledHandler(Handler handler) {
        this.handler = handler;
    }

    public final synchronized void cancel() {
        cancelled = true;
    }

    public final synchronized void post(Runnable runnable) {
        if (!cancelled) {
            handler.post(new ThrottledRunnable(this, runnable));
        }
    }

}
