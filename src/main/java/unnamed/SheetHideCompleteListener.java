package unnamed;

import com.google.vr.internal.lullaby.Event;

final class SheetHideCompleteListener implements EventListener {
    private final DashboardController owner;
    private final Runnable callback;

    @Override
    public final void onEvent(Event event) {
        DashboardController owner = this.owner;
        // The callback runs before hideEvents is passed to the owner's dispatcher. It must be
        // non-null.
        callback.run();
        owner.dispatcher.a(owner.hideEvents);
    }

    public SheetHideCompleteListener(DashboardController owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
