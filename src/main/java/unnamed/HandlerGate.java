/*
 * Wraps a Handler so that posting, delayed posting and removing callbacks can be switched off
 * together. While paused, each of these calls is dropped without effect. Every method synchronizes
 * on the gate, so a pause applies to any call that begins after it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerGate {
    private final Handler handler;
    private boolean paused;

    public HandlerGate(Handler handler) {
        this.handler = handler;
        this.paused = false;
    }

    public final boolean isOnHandlerThread() {
        return Looper.myLooper() == this.handler.getLooper();
    }

    public final synchronized void post(Runnable runnable) {
        if (!this.paused) {
            this.handler.post(runnable);
        }
    }

    public final synchronized void postDelayed(Runnable runnable, long delayMillis) {
        if (!this.paused) {
            this.handler.postDelayed(runnable, delayMillis);
        }
    }

    public final synchronized void cancel(Runnable runnable) {
        if (!this.paused) {
            this.handler.removeCallbacks(runnable);
        }
    }

    final synchronized void cancelAll() {
        if (!this.paused) {
            // A null token removes every pending callback and message on the handler, including
            // those not posted through this gate.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public final synchronized void pause() {
        this.paused = true;
    }

    public final synchronized void resume() {
        this.paused = false;
    }
}
