/*
 * Clears outerVisible when the page leaves the outer visibility window; after launch completes,
 * this hides the page.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class OuterWindowExitHandler implements EventListener {
    private final AppPage page;

    public OuterWindowExitHandler(AppPage page) {
        this.page = page;
    }

    @Override
    public final void onEvent(Event ev) {
        page.outerVisible = false;
        page.updateEnabled();
    }
}
