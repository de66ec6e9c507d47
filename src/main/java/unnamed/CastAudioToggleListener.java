/*
 * Flips the cast audio setting when the toggle is clicked, and records the clicked entity so the
 * presenter can retexture it later.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class CastAudioToggleListener implements EventListener {
    private final CastPresenter presenter;

    @Override
    public final void onEvent(Event event) {
        CastPresenter presenter = this.presenter;
        // Stored on the presenter so that setAudioToggleOn can swap this entity's texture.
        presenter.audioToggle = presenter.entityContext.getEntity(event.getEntityId());
        CastListener listener = presenter.listener;
        if (listener != null) {
            CastPresenterState state = ((CastViewHolder) listener).state;
            // Flips the stored flag and passes the new value to the UI; for example, false becomes
            // true and the toggle is shown as on. With no listener, nothing is flipped.
            boolean enabled = state.audioEnabled ^= true;
            state.ui.setAudioToggleOn(enabled);
        }
    }

    public CastAudioToggleListener(CastPresenter presenter) {
        this.presenter = presenter;
    }
}
