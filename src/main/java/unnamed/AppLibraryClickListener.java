/*
 * Runs the stored Runnable on every received event; the event's contents are never read.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class AppLibraryClickListener implements EventListener {
    private final Runnable action;

    public AppLibraryClickListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onEvent(Event event) {
        int id = AppLibraryItem.ID;
        action.run();
    }
}
