package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.vr.ndk.base.GvrApi;

/**
 * Pauses head tracking, handing over a transitional tracking state when one is pending.
 */
public class HeadTrackingController {
    private static final String TAG = HeadTrackingController.class.getSimpleName();

    /**
     * Guarded by lock. Cleared when consumed by stopTransition or by pauseTrackingTask.
     */
    HeadTrackingState transitionTracker;

    /**
     * Used to synchronize on transitionTracker.
     */
    final Object lock = new Object();

    /**
     * Uses the SystemClock.elapsedRealtimeNanos base and is compared against it in stopTransition.
     */
    long transitionStartNanos;

    private final Context context;
    /**
     * The GVR API handle to the Java side of the native library.
     */
    private GvrApi api;

    final Handler handler;

    /**
     * Clears the pending transitional state and pauses tracking.
     */
    final Runnable pauseTrackingTask = new TransitionResetTask(this);

    public HeadTrackingController(Context context) {
        this.context = context;
        this.api = null;
        // Uses the main looper, so pauseTrackingTask runs on the main thread.
        this.handler = new Handler(this.context.getMainLooper());
    }

    /**
     * Pauses tracking and returns the transitional state to use, or null if there is none.
     */
    public final HeadTrackingState stopTransition() {
        GvrApi api = ensureApi();
        // Cancels a pending reset so that it cannot clear the tracker while it is being handed
        // over.
        this.handler.removeCallbacks(this.pauseTrackingTask);
        synchronized (this.lock) {
            if (this.transitionTracker != null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() - transitionStartNanos;
                String valueOf = String.valueOf(this.transitionTracker);
                int length = String.valueOf(valueOf).length() + 37;
                new StringBuilder(length).append("Stopping transitional head tracking: ")
                        .append(valueOf);
                HeadTrackingState headTrackingState = null;
                // If time has passed since the start, the live state is captured while pausing.
                // Otherwise the stored tracker is returned as is.
                if (elapsedRealtimeNanos > 0) {
                    new StringBuilder(62).append("Transition took ")
                            .append(((float) elapsedRealtimeNanos) / 1000000.0f)
                            .append(" ms, using transitional tracker");
                    headTrackingState = new HeadTrackingState(api.pauseTrackingGetState());
                } else {
                    new StringBuilder(66).append("Transition took ")
                            .append(((float) elapsedRealtimeNanos) / 1000000.0f)
                            .append(" ms, not using transitional tracker");
                    api.pauseTracking();
                    headTrackingState = this.transitionTracker;
                }
                // The tracker is consumed once. A second call only pauses and returns null.
                this.transitionTracker = null;
                return headTrackingState;
            }
            // With no pending tracker, tracking is paused and there is nothing to hand over.
            api.pauseTracking();
            return null;
        }
    }

    /**
     * Loads the native library and creates the GvrApi on first use.
     */
    final GvrApi ensureApi() {
        // The library is loaded before the first GvrApi is constructed. Both happen once per
        // controller.
        if (api == null) {
            System.loadLibrary("vrcore_native");
            api = new GvrApi(this.context, null);
        }
        return api;
    }
}
