/*
 * Forwards orientation results from a ScreenOrientationDetector to the recenter controller's root
 * entity as GoodOrientation or BadOrientation events.
 */
package unnamed;

import android.content.Context;

import com.google.vr.cardboard.ScreenOrientationDetector;
import com.google.vr.internal.lullaby.Event;

final class OrientationDetectorListener implements ScreenOrientationDetector.Listener {
    final DaydreamRecenterController owner;
    public final ScreenOrientationDetector detector;

    final void startListening() {
        detector.enable();
    }

    @Override
    public final void onScreenOrientationChanged(int orientation) {
        // -1 sends nothing; 0 sends GoodOrientation and any other value sends BadOrientation, so 1
        // or 2 both give BadOrientation.
        if (orientation != -1) {
            Event orientationEvent = new Event(orientation == 0 ? "GoodOrientation" : "BadOrientation");
            owner.recenterNode.sendEvent(orientationEvent);
        }
    }
     public OrientationDetectorListener(DaydreamRecenterController recenterController2, Context context) {
        owner = recenterController2;
        // The detector is given this as its listener but stays off until startListening is called.
        detector = new ScreenOrientationDetector(context, this);
    }
}
