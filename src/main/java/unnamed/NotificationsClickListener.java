/*
 * Calls the stored Runnable whenever a connected event fires; the event argument goes unused.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class NotificationsClickListener implements EventListener {
    private final Runnable action;

    public NotificationsClickListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onEvent(Event event) {
        action.run();
    }
}
