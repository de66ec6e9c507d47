/*
 * On the page's enabled event, sends ShowLauncher to the page entity, but only while the shared
 * state says launch has not yet completed.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class EnabledLogHandler implements EventListener {
    private final AppPage page;

    public EnabledLogHandler(AppPage page) {
        this.page = page;
    }

    @Override
    public final void onEvent(Event ev) {
        if (!page.state.launchCompleted) {
            page.pageView.sendEvent("ShowLauncher");
        }
    }
}
