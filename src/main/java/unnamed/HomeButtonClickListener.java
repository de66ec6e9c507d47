/*
 * Passes a home button click on to the presenter's current listener.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class HomeButtonClickListener implements EventListener {
    private final HomePresenter presenter;

    @Override
    public final void onEvent(Event event) {
        // The presenter's listener is read at click time. This handler is connected only while a
        // non-null listener is set.
        presenter.listener.onHomeButtonClick();
    }

    public HomeButtonClickListener(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
