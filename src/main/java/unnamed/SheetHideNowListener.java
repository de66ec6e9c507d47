/*
 * Handles the hide-now event by hiding the dashboard sheet controller at once.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class SheetHideNowListener implements EventListener {
    private final DashboardUiController owner;

    @Override
    public final void onEvent(Event event) {
        ((SheetHolder) owner.callback).controller.hideNow();
    }

    public SheetHideNowListener(DashboardUiController owner) {
        this.owner = owner;
    }
}
