/*
 * Runnable that unbinds the head tracking service bridge when run, for posting to a thread.
 */
package unnamed;

import com.google.vr.internal.tracking.HeadTrackingServiceBridge;

public final class HeadTrackingUnbindRunnable implements Runnable {
    final HeadTrackingServiceBridge bridge;

    public HeadTrackingUnbindRunnable(HeadTrackingServiceBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.unbind();
    }
}
