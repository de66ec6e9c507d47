/*
 * Holds an InputEventListener, three HeadShakeDetector objects built with a reference to this
 * holder and indexes 0 to 2, and the pending button, touch and time fields.
 */
package unnamed;

final class PendingInputEvents {
    public final InputEventListener listener;
    public final HeadShakeDetector[] pendingEvents = new HeadShakeDetector[]{
            new HeadShakeDetector(this, 0),
            new HeadShakeDetector(this, 1),
            new HeadShakeDetector(this, 2)
    };
    public int pendingButton;
    public int pendingTouch;
    public long pendingTimeNanos;

    public PendingInputEvents(InputEventListener listener) {
        this.listener = listener;
    }
}
