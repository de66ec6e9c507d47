package unnamed;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.critical.safety.SafetyArrow;

/**
 * Draws the safety messages into the two entities the native safety UI names: the text under the
 * arrow that points back, and the notice that the play area was left.
 */
public final class SafetyFillTask implements Runnable {
    private final SafetyArrow arrow;
    private final long arrowEntity;
    private final long leftEntity;

    public SafetyFillTask(SafetyArrow arrow, long arrowEntity, long leftEntity) {
        this.arrow = arrow;
        this.arrowEntity = arrowEntity;
        this.leftEntity = leftEntity;
    }

    @Override
    public final void run() {
        arrow.renderMessage(arrowEntity, R.string.safety_arrow_message);
        arrow.renderMessage(leftEntity, R.string.safety_left_message);
    }
}
