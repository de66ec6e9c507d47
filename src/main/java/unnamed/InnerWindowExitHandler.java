/*
 * Dims the indicator and clears innerVisible when the page leaves the inner visibility window;
 * before launch completes, this hides the page.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class InnerWindowExitHandler implements EventListener {
    private final AppPage page;

    public InnerWindowExitHandler(AppPage page) {
        this.page = page;
    }

    @Override
    public final void onEvent(Event ev) {
        page.indicatorView.setColor(AppPage.DIM_WHITE);
        page.innerVisible = false;
        page.updateEnabled();
    }
}
