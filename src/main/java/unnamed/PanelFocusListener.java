package unnamed;

import com.google.vr.internal.lullaby.Event;

/**
 * Returns the state holder to componentGroup; once it is current, further events do nothing.
 */
final class PanelFocusListener implements EventListener {
    private final FocusOwner owner;

    public PanelFocusListener(FocusOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Event event) {
        ComponentHolder componentHolder = (ComponentHolder) owner;
        StateHolder stateHolder = componentHolder.host.stateHolder;
        // Order: unfocus the panel if focused, reset the controller, switch current, then
        // deactivate.
        if (stateHolder.current != stateHolder.componentGroup) {
            if (stateHolder.controller.panelFocused) {
                stateHolder.controller.panelFocused = false;
                stateHolder.controller.panel.unfocus();
            }
            stateHolder.controller.reset();
            stateHolder.setCurrent(stateHolder.componentGroup);
            stateHolder.componentGroup.deactivate();
        }
    }
}
