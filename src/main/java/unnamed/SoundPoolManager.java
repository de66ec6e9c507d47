/*
 * Starts a dedicated HandlerThread with a SoundPoolHandler on the first play, then forwards each
 * play as a message, so loading and playback happen off the caller's thread. release posts a
 * release message and forgets the handler, so the next play starts a fresh thread and pool. Both
 * methods synchronize on the manager, which makes the create-or-reuse check atomic.
 */
package unnamed;

import android.content.Context;
import android.media.SoundPool;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public class SoundPoolManager {
    static final String TAG = SoundPoolManager.class.getSimpleName();
    /**
     * Shared by all managers, so each pool thread gets a distinct number starting at 1.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);
    private final Context context;
    private SoundPoolHandler handler;
    private SoundPool.Builder builder;

    public SoundPoolManager(Context context) {
        this(context, (SoundPool.Builder) null);
    }

    private SoundPoolManager(Context context, SoundPool.Builder builder) {
        this.context = context;
        this.builder = null;
    }

    public final synchronized void play(int resId) {
        if (this.handler == null) {
            int poolId = idCounter.getAndIncrement();
            String threadName = (new StringBuilder(23)).append("VRSoundPool_").append(poolId).toString();
            HandlerThread thread = new HandlerThread(threadName);
            thread.start();
            // Created once and kept, so a restarted pool is built from the same builder.
            if (this.builder == null) {
                this.builder = new SoundPool.Builder();
            }

            Context context = this.context;
            Looper looper = thread.getLooper();
            SoundPool.Builder builder = this.builder;
            this.handler = new SoundPoolHandler(context, looper, builder);
        }

        this.handler.obtainMessage(1, resId, 0).sendToTarget();
    }

    public final synchronized void release() {
        if (this.handler != null) {
            this.handler.obtainMessage(4).sendToTarget();
            this.handler = null;
        }
    }
}
