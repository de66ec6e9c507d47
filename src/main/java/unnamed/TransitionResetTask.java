/*
 * Runnable that clears the pending transitional tracking state and pauses head tracking, holding
 * the controller's lock so it cannot interleave with stopTransition.
 */
package unnamed;

import com.google.vr.ndk.base.GvrApi;

final class TransitionResetTask implements Runnable {
    private HeadTrackingController owner;

    TransitionResetTask(HeadTrackingController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            this.owner.transitionTracker = null;
            GvrApi api = this.owner.ensureApi();
            api.pauseTracking();
        }
    }
}
