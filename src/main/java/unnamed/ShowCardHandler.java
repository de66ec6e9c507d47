/*
 * Sends Show to one card when it enters the inner visibility window, but only after launch has
 * completed; entries before that send nothing.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class ShowCardHandler implements EventListener {
    private final EntityRoot card;
    private final AppPage page;

    public ShowCardHandler(AppPage page, EntityRoot card) {
        this.page = page;
        this.card = card;
    }

    @Override
    public final void onEvent(Event ev) {
        if (page.state.launchCompleted) {
            card.sendEvent("Show");
        }
    }
}
