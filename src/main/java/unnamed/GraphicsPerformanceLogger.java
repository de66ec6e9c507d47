package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class is responsible for periodically collecting performance data from the compositor and
 * logging it as events.
 */
public final class GraphicsPerformanceLogger {

    /**
     * Checked by the handler before each poll. Clearing it ends the cycle even if a message has
     * already been delivered.
     */
    protected final AtomicBoolean running = new AtomicBoolean();
    protected final Handler handler; // Main looper handler used to run tasks in the main thread.
    public final EventLogger compositorInfo; // Used to send events.
    protected CaptureEventBuilder sample;
    protected int missedVsyncs;

    public GraphicsPerformanceLogger(EventLogger compositorInfo) {
        this.compositorInfo = compositorInfo;
        CaptureEventBuilder builder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
        this.sample = builder;
        this.handler = new ReprojectionFpsHandler(this, Looper.getMainLooper());
        Log.i("GraphicsPerformanceLogger", "Created GraphicsPerformanceLogger.");
    }

    /** Starts the logging process. */
    public void start() {
        running.set(true);
        // Removing pending messages first keeps a restart from running two cycles at once. The
        // first poll comes 10 s after start.
        handler.removeMessages(-1413689329);
        handler.sendEmptyMessageDelayed(-1413689329, 10000);
    }

    /** Stops the logging process. */
    public void stop() {
        running.set(false);
        // Removing messages and clearing the flag together also stop a message that is already
        // being handled from rescheduling.
        handler.removeMessages(-1413689329);
    }
}
