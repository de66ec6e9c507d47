/*
 * Switches the dashboard sheet controller to mode 1 when its event fires.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class SheetModeOneListener implements EventListener {
    private final DashboardUiController owner;

    @Override
    public final void onEvent(Event event) {
        ((SheetHolder) owner.callback).controller.setMode(1);
    }

    public SheetModeOneListener(DashboardUiController owner) {
        this.owner = owner;
    }
}
