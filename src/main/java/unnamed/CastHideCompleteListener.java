/*
 * Waits for the cast root's hide animation to finish, then hands the callback to finishHide, which
 * resets the presenter and runs it.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class CastHideCompleteListener implements EventListener {
    private final CastPresenter presenter;
    private final Runnable callback;

    @Override
    public final void onEvent(Event event) {
        presenter.finishHide(callback);
    }

    public CastHideCompleteListener(CastPresenter presenter, Runnable callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
}
