package unnamed;

import com.google.vr.internal.lullaby.Event;

final class SheetModeOneListener implements EventListener {
    private final DashboardController owner;

    /**
     * owner.callback must be a SheetHolder when this event fires.
     */
    @Override
    public final void onEvent(Event event) {
        ((SheetHolder) owner.callback).controller.setMode(1);
    }

    public SheetModeOneListener(DashboardController owner) {
        this.owner = owner;
    }
}
