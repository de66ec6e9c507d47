/*
 * Main-thread timeout for a screenshot. FrameSaver posts it after sending the surface and release
 * cancels it. If it runs while a saver is still attached, it cancels that save.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ScreenshotTimeout implements Runnable {
    public final Handler handler;
    final ScreenshotSession session;

    public ScreenshotTimeout(ScreenshotSession session) {
        this.session = session;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void run() {
        if (session.saver != null) {
            Log.e("Screenshooter", "Timeout waiting for screenshot.");
            session.saver.cancelSave();
        }
    }

    public final void cancel() {
        handler.removeCallbacks(this);
    }
}
