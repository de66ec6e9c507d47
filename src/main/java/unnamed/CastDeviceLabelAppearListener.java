/*
 * When the connected-device label appears, fills it with the device name that showDisconnected
 * stored on the presenter.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class CastDeviceLabelAppearListener implements EventListener {
    private final CastPresenter presenter;

    @Override
    public final void onEvent(Event event) {
        CastPresenter presenter = this.presenter;
        // With no stored name, the label keeps whatever text it had.
        if (presenter.connectedDeviceName != null) {
            presenter.entityContext.getEntity(event.getEntityId()).setText(presenter.connectedDeviceName);
        }
    }

    public CastDeviceLabelAppearListener(CastPresenter presenter) {
        this.presenter = presenter;
    }
}
