/*
 * Once the home root's hide animation finishes, runs the caller's callback and then removes this
 * handler from the presenter's hide scope.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class HomeHideCompleteListener implements EventListener {
    private final HomePresenter presenter;
    private final Runnable callback;

    @Override
    public final void onEvent(Event event) {
        HomePresenter presenter = this.presenter;
        // Runs the callback before disconnecting, so it must be non-null.
        callback.run();
        presenter.dispatcher.disconnect(presenter.hideEvents);
    }

    public HomeHideCompleteListener(HomePresenter presenter, Runnable callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
}
