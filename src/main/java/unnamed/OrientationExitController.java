/*
 * Holds the state of one VR exit run. ExitFlow sets exiting and notBeforeMillis and enables the
 * detector. This controller then finishes the run when the screen reports a valid orientation
 * after the deadline.
 */
package unnamed;

import android.os.SystemClock;

import com.google.vr.cardboard.ScreenOrientationDetector;
import com.google.vr.ndk.base.GvrLayout;
import com.google.vr.vrcore.daydream.MetaworldActivity;

final class OrientationExitController implements ScreenOrientationDetector.Listener {
    /**
     * Deadline in elapsedRealtime milliseconds. Orientation events before this time are dropped.
     */
    long notBeforeMillis;
    boolean exiting;
    private final MetaworldActivity activity;
    final GvrLayout layout;
    final ScreenOrientationDetector detector;

    OrientationExitController(MetaworldActivity activity, GvrLayout layout) {
        this.activity = activity;
        this.layout = layout;
        this.detector = new ScreenOrientationDetector(activity, this);
    }

    @Override
    public final void onScreenOrientationChanged(int orientation) {
        if (SystemClock.elapsedRealtime() >= notBeforeMillis) {
            if (isValidOrientation(orientation)) {
                finishExit(true);
                return;
            }
        }
    }

    final void finishExit(boolean exitVr) {
        // The guard makes the finish happen at most once per run, since the close button, the
        // delayed check and orientation events can each call this. On finish it disables the
        // detector, removes the close-button listener and reports exitVr to the activity.
        if (exiting) {
            new StringBuilder(29).append("Finishing VR exit flow: ").append(exitVr);
            exiting = false;
            detector.disable();
            layout.getUiLayout().setCloseButtonListener(null);
            activity.finishExitFlow(exitVr);
        }
    }

    /**
     * Returns false for 0 and -1 and true for any other value; for example, 1 gives true.
     */
    static boolean isValidOrientation(int orientation) {
        if (orientation != 0) {
            if (orientation != -1) {
                return true;
            }
        }
        return false;
    }
}
