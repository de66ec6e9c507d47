/*
 * Handles a dismiss by starting an animated hide with no callback. On the first dismiss it also
 * clears the cast device buttons and marks the controller as dismissed.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class SheetDismissListener implements EventListener {
    private final DashboardUiController owner;

    @Override
    public final void onEvent(Event event) {
        SheetHolder holder = (SheetHolder) owner.callback;
        holder.controller.hideAnimated((Runnable) null);
        DashboardController2 controller = holder.controller;
        // The dismissed flag limits the cleanup to the first dismiss. Later dismisses only start
        // the hide.
        if (!controller.dismissed) {
            controller.castPresenter.clearDeviceButtons();
            controller.dismissed = true;
        }
    }

    public SheetDismissListener(DashboardUiController owner) {
        this.owner = owner;
    }
}
