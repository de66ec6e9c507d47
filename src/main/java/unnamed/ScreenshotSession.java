/*
 * Shared state for screenshots. It holds the extras bundle sent as the capture surface
 * description, preset with capture-type 1, along with the current FrameSaver, a timeout that
 * cancels that saver, and a started saver thread.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;

public final class ScreenshotSession {
    public FrameSaver saver;
    public final Context context;
    public final Bundle extras;
    public final ScreenshotTimeout timeout;
    /** The screenshot saver's thread; the recorder quits it when it is destroyed. */
    public final HandlerThread saveThread;

    public ScreenshotSession(Context context) {
        extras = new Bundle();
        timeout = new ScreenshotTimeout(this);
        saveThread = new HandlerThread("ScreenshotSaver");
        saveThread.start();
        this.context = context;
        extras.putInt("capture-type", 1);
    }
}
