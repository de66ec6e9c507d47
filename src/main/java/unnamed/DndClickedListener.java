/*
 * Answers a DND click by resending the DND state event to the scene; it stores and toggles nothing
 * itself.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class DndClickedListener implements EventListener {
    private QuickSettingsUi ui;

    DndClickedListener(QuickSettingsUi ui) {
        this.ui = ui;
    }

    @Override
    public final void onEvent(Event event) {
        this.ui.sendDndState();
    }
}
