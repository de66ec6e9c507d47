/*
 * Static holder for a debug logger's application context and a Handler on the main thread, both
 * set by init.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DebugLog {
    private static final String TAG = DebugLog.class.getSimpleName();
    private static Context appContext;
    private static volatile Handler handler;
    private static final int[] colors = {-15724528, -13619200, -13631488};
    private static final String[] prefixes = {"[debug] ", "[debug] Warning: ", "[debug] Error: "};

    public static void init(Context context) {
        // Keeping the application context instead of the passed one avoids holding on to an
        // Activity.
        appContext = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    private DebugLog() {
    }
}
