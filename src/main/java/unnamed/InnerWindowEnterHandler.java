/*
 * When a page enters the inner visibility window, this brightens its indicator, marks it visible
 * and the active page, and updates whether it is shown.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class InnerWindowEnterHandler implements EventListener {
    private final AppPage page;
    private final PageVisibilityState state;

    public InnerWindowEnterHandler(AppPage page, PageVisibilityState state) {
        this.page = page;
        this.state = state;
    }

    @Override
    public final void onEvent(Event ev) {
        AppPage page = this.page;
        PageVisibilityState state = this.state;
        page.indicatorView.setColor(AppPage.WHITE);
        page.innerVisible = true;
        state.activePage = page;
        page.updateEnabled();
        // Queues the next page's icon task; because runPendingTask clears the task, later entries
        // do nothing.
        if (page.nextPage != null) {
            page.nextPage.runPendingTask();
        }
    }
}
