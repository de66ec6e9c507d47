/*
 * On its event, calls cancelHide on the panel and then runs the panel's hideCallback when one is
 * set.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class ResetEventListener implements EventListener {
    private final LauncherPanel owner;

    public ResetEventListener(LauncherPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onEvent(Event event) {
        LauncherPanel panel = this.owner;
        panel.cancelHide();
        if (panel.hideCallback != null) {
            panel.hideCallback.run();
        }
    }
}
