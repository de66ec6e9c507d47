/*
 * Sets outerVisible when the page enters the outer visibility window and re-evaluates it; this
 * shows the page only after launch has completed.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class OuterWindowEnterHandler implements EventListener {
    private final AppPage page;

    public OuterWindowEnterHandler(AppPage page) {
        this.page = page;
    }

    @Override
    public final void onEvent(Event ev) {
        page.outerVisible = true;
        page.updateEnabled();
    }
}
