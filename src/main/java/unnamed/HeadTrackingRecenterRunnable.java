/*
 * Runnable that makes the head tracking bridge recenter immediately when run, so it can be posted
 * to a thread.
 */
package unnamed;

import com.google.vr.internal.tracking.HeadTrackingServiceBridge;

public final class HeadTrackingRecenterRunnable implements Runnable {
    final HeadTrackingServiceBridge bridge;

    public HeadTrackingRecenterRunnable(HeadTrackingServiceBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.recenterNow();
    }
}
