/*
 * Handles the sheet's close click by hiding the dashboard sheet controller at once, without
 * animation.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class SheetCloseClickListener implements EventListener {
    private final DashboardUiController owner;

    @Override
    public final void onEvent(Event event) {
        ((SheetHolder) owner.callback).controller.hideNow();
    }

    public SheetCloseClickListener(DashboardUiController owner) {
        this.owner = owner;
    }
}
