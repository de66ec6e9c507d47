package unnamed;

import com.google.vr.internal.lullaby.Event;

final class HideClickListener implements EventListener {
    private final StateOwner owner;

    public HideClickListener(StateOwner owner) {
        this.owner = owner;
    }

    /**
     * Any event hides the state holder; the event is not read.
     */
    @Override
    public final void onEvent(Event event) {
        ((StateListener) owner).componentGroup.stateHolder.hide();
    }
}
