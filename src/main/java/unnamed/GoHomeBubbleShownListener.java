/*
 * Marks the go-home bubble as shown in the dashboard's bubble state when its show-complete event
 * fires; the callback must be a DashboardBubbleCallback.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class GoHomeBubbleShownListener implements EventListener {
    private final BubbleShownCallback owner;

    public GoHomeBubbleShownListener(BubbleShownCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onEvent(Event event) {
        ((DashboardBubbleCallback) this.owner).controller.bubbleState.markShown("DashboardGoHomeBubbleShown");
    }
}
