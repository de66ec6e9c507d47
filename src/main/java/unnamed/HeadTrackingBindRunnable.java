/*
 * Runnable that binds the head tracking service bridge when it runs, for posting to another
 * thread.
 */
package unnamed;

import com.google.vr.internal.tracking.HeadTrackingServiceBridge;

public final class HeadTrackingBindRunnable implements Runnable {
    final HeadTrackingServiceBridge bridge;

    public HeadTrackingBindRunnable(HeadTrackingServiceBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.bind();
    }
}
