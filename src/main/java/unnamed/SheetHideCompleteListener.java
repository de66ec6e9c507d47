package unnamed;

import com.google.vr.internal.lullaby.Event;

final class SheetHideCompleteListener implements EventListener {
    private final DashboardUiController owner;
    private final Runnable callback;

    @Override
    public final void onEvent(Event event) {
        DashboardUiController owner = this.owner;
        // The callback runs before the owner's listeners are disconnected. It must be non-null.
        callback.run();
        owner.dispatcher.disconnect(owner.listeners);
    }

    public SheetHideCompleteListener(DashboardUiController owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
