package unnamed;

import com.google.vr.vrcore.modules.sysui.critical.safety.SafetyArrow;

/**
 * Runs once the safety arrow is fully hidden and gives up the arrow's overlay request 0, which
 * showing the arrow took.
 */
public final class SafetyHideRunnable implements Runnable {
    private final SafetyArrow arrow;

    public SafetyHideRunnable(SafetyArrow arrow) {
        this.arrow = arrow;
    }

    @Override
    public final void run() {
        arrow.overlayApp.releaseRequest(0);
    }
}
