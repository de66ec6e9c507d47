/*
 * Reacts to a settings-button click by making the state holder's component group current and
 * finishing it.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class PanelFocusListener implements EventListener {
    private final FocusOwner owner;

    public PanelFocusListener(FocusOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Event event) {
        SessionStateListener componentHolder = (SessionStateListener) owner;
        StateHolder stateHolder = componentHolder.host.state;
        // Order: unfocus the panel if focused, stop the controller, switch current, then
        // finish (open the dialog).
        if (stateHolder.current != stateHolder.componentGroup) {
            // Reached only when the component group is not already current, so a repeated click
            // changes nothing; the unfocus inside runs only while the active flag is set, and
            // clearing the flag first means a later pass skips it until something sets it again.
            if (stateHolder.controller.active) {
                stateHolder.controller.active = false;
                stateHolder.controller.host.unfocus();
            }
            stateHolder.controller.stop();
            stateHolder.setCurrent(stateHolder.componentGroup);
            stateHolder.componentGroup.finish();
        }
    }
}
