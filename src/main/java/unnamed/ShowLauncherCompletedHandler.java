/*
 * When launch completes, only the handler of the active page reacts. It sets launchCompleted and
 * re-evaluates that page and its two neighbours, which now follow the outer window rule instead of
 * the inner one. Handlers on other pages return early.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class ShowLauncherCompletedHandler implements EventListener {
    private final AppPage page;
    private final PageVisibilityState state;

    public ShowLauncherCompletedHandler(AppPage page, PageVisibilityState state) {
        this.page = page;
        this.state = state;
    }

    @Override
    public final void onEvent(Event ev) {
        if (state.activePage == page) {
            state.launchCompleted = true;
            page.updateEnabled();
        } else {
            return;
        }
        if (page.previousPage != null) {
            page.previousPage.updateEnabled();
        }
        if (page.nextPage != null) {
            page.nextPage.updateEnabled();
        }
    }
}
