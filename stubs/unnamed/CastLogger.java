// Stand-in for the cast SDK's remote-display local service (Play services cast, which may not be
// fetched), with the cast receiver side that no framework class does: a session "casts" to a
// display that DisplayManager knows, through a virtual display of that display's size whose
// surface stands for the stream sent to the receiver. Called members only.
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.os.Binder;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;

import com.google.android.gms.cast.CastDevice;

public abstract class CastLogger extends Service {
    private static final String TAG = "CastRemoteDisplay";
    private static final String EXTRA_DISPLAY_ID = "castDisplayId";

    /** The session's callbacks, as the SDK gives them to the service's starter. */
    public interface Callbacks {
        void onServiceCreated(CastLogger service);

        void onRemoteDisplaySessionStarted(CastLogger service);

        void onRemoteDisplaySessionError(String error);

        void onRemoteDisplaySessionEnded(CastLogger service);
    }

    /** Holds the virtual display that mirrors to the receiver. */
    public static final class VirtualDisplayHolder {
        public VirtualDisplay virtualDisplay;
    }

    private static CastLogger instance;
    private static Callbacks pendingCallbacks;

    public VirtualDisplayHolder virtualDisplayHolder;
    private Callbacks callbacks;

    /** Starts the service that casts to the given device; the callbacks hear the session. */
    public static void startService(Context context, Class<? extends CastLogger> serviceClass,
            String appId, CastDevice device, Callbacks callbacks) {
        Log.i(TAG, "Starting remote display for " + appId + " on " + device.getFriendlyName());
        pendingCallbacks = callbacks;
        context.startService(new Intent(context, serviceClass)
                .putExtra(EXTRA_DISPLAY_ID, device.displayId));
    }

    /** The running service, or null. */
    public static CastLogger getInstance() {
        return instance;
    }

    /** Ends the running session, if any. */
    public static void stopService() {
        CastLogger service = instance;
        if (service != null) {
            service.endSession();
            service.stopSelf();
        }
    }

    /** Logs that the capture feeding the receiver failed. */
    public static void logCaptureFailure() {
        Log.w(TAG, "Capture for the remote display failed");
    }

    public abstract void onDisplayAvailable(Display display);

    public abstract void dismissPresentation();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        callbacks = pendingCallbacks;
        pendingCallbacks = null;
        if (callbacks != null) {
            callbacks.onServiceCreated(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A running session, or one that stopService already ended, is not started again.
        if (virtualDisplayHolder != null || instance != this) {
            return START_NOT_STICKY;
        }
        DisplayManager displays = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        Display receiver = intent == null ? null
                : displays.getDisplay(intent.getIntExtra(EXTRA_DISPLAY_ID, Display.INVALID_DISPLAY));
        if (receiver == null) {
            instance = null;
            Callbacks failed = callbacks;
            callbacks = null;
            if (failed != null) {
                failed.onRemoteDisplaySessionError("Cast device not found");
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        receiver.getRealMetrics(metrics);
        virtualDisplayHolder = new VirtualDisplayHolder();
        virtualDisplayHolder.virtualDisplay = displays.createVirtualDisplay("CastRemoteDisplay",
                metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
                new Surface(new SurfaceTexture(false)), DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION);
        onDisplayAvailable(receiver);
        if (callbacks != null) {
            callbacks.onRemoteDisplaySessionStarted(this);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        endSession();
        super.onDestroy();
    }

    /** Ends the session once: the presentation goes, the mirror is released, the starter hears. */
    private void endSession() {
        if (instance == this) {
            instance = null;
        }
        dismissPresentation();
        if (virtualDisplayHolder != null && virtualDisplayHolder.virtualDisplay != null) {
            virtualDisplayHolder.virtualDisplay.release();
        }
        virtualDisplayHolder = null;
        Callbacks ended = callbacks;
        callbacks = null;
        if (ended != null) {
            ended.onRemoteDisplaySessionEnded(this);
        }
    }
}
