/*
 * Marks its page ready when the page entity reports that it is ready to render, then re-evaluates
 * whether the page is shown.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class AppPageReadyHandler implements EventListener {
    private final AppPage page;

    public AppPageReadyHandler(AppPage page) {
        this.page = page;
    }

    @Override
    public final void onEvent(Event ev) {
        page.ready = true;
        page.updateEnabled();
    }
}
