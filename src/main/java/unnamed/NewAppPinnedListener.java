/*
 * Reopens the dashboard sheet after a pin event. If a new app was pinned, it first resets the
 * selected index to 0.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class NewAppPinnedListener implements EventListener {
    private final DashboardUiController owner;

    @Override
    public final void onEvent(Event event) {
        DashboardUiController owner = this.owner;
        Boolean newAppPinned = (Boolean) event.getValue("NewAppPinned", Boolean.class);
        // A missing NewAppPinned value is treated as false, so the sheet is shown with its current
        // selection.
        Boolean pinned = newAppPinned == null ? Boolean.valueOf(false) : newAppPinned;
        DashboardCallback callback = owner.callback;
        // With a new pin, the selection moves to index 0 before show, so the sheet opens on the
        // first item.
        if (pinned) {
            ((SheetHolder) callback).controller.selectedIndex = 0;
        }
        ((SheetHolder) callback).controller.show();
    }

    public NewAppPinnedListener(DashboardUiController owner) {
        this.owner = owner;
    }
}
