// Stand-in for the support library's media router with the cast SDK's route provider (neither may
// be fetched): discovery runs through DisplayManager, and each display that can show a
// presentation is a cast route. Called members only.
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

public final class CastRouter {
    private static CastRouter instance;

    private final Context context;
    private final DisplayManager displays;
    private final List<CastCallback> callbacks = new ArrayList<>();

    private CastRouter(Context context) {
        this.context = context;
        displays = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    public static synchronized CastRouter getInstance(Context context) {
        // One router a process; a new application context stands for a new process.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new CastRouter(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerAppConfig(CastAppConfig config, CastCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void unregisterAppConfig(CastCallback callback) {
        callbacks.remove(callback);
    }

    /** The routes found, while a callback keeps discovery on. */
    public synchronized List<CastDeviceInfo> getRoutes() {
        List<CastDeviceInfo> routes = new ArrayList<>();
        if (callbacks.isEmpty()) {
            return routes;
        }
        for (Display display : displays.getDisplays()) {
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY
                    && (display.getFlags() & Display.FLAG_PRESENTATION) != 0) {
                routes.add(new CastDeviceInfo("display:" + display.getDisplayId(),
                        StringHasher.CAST_CATEGORY,
                        new CastDevice(display.getDisplayId(), display.getName(),
                                display.getState() == Display.STATE_ON)));
            }
        }
        return routes;
    }
}
