package unnamed;

import com.google.vr.internal.lullaby.Event;

final class HideClickListener implements EventListener {
    private final SettingsDialogListener owner;

    public HideClickListener(SettingsDialogListener owner) {
        this.owner = owner;
    }

    /**
     * Any event closes the dialog and returns to the bar; the event is not read.
     */
    @Override
    public final void onEvent(Event event) {
        ((StateListener) owner).componentGroup.state.deactivate();
    }
}
