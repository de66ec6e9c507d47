/*
 * Adapts a Runnable to the event-listener interface, running it on every event and never reading
 * the event.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class ClickRunnableEventListener implements EventListener {
    private final Runnable action;

    @Override
    public final void onEvent(Event event) {
        this.action.run();
    }

    public ClickRunnableEventListener(Runnable action) {
        this.action = action;
    }
}
