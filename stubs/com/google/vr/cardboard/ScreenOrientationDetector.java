// Stand-in for the Cardboard library's ScreenOrientationDetector (com.google.vr.cardboard): reports
// how the phone is held, from the platform's orientation sensor listener. Orientations are quarter
// turns away from the landscape position the phone has in a viewer: 0 is that position, 1 to 3
// the others, and -1 unknown (the phone lies flat).
package com.google.vr.cardboard;

import android.content.Context;
import android.view.OrientationEventListener;

public class ScreenOrientationDetector {
    /** Told each time the orientation changes. */
    public interface Listener {
        void onScreenOrientationChanged(int orientation);
    }

    private final OrientationEventListener eventListener;
    private volatile int currentOrientation = -1;

    public ScreenOrientationDetector(Context context, final Listener listener) {
        this.eventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                int orientation = toOrientation(degrees);
                if (orientation != currentOrientation) {
                    currentOrientation = orientation;
                    listener.onScreenOrientationChanged(orientation);
                }
            }
        };
    }

    public void enable() {
        eventListener.enable();
    }

    public void disable() {
        eventListener.disable();
    }

    public int getCurrentScreenOrientation() {
        return currentOrientation;
    }

    /** 270 degrees (the viewer's landscape) is 0, 0 degrees (portrait) is 1, and so on. */
    static int toOrientation(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return -1;
        }
        return ((degrees + 135) % 360) / 90;
    }
}
