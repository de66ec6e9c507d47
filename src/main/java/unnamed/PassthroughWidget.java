/*
 * Drives one passthrough entity and its events from the VrSettings debug overlay flag. update
 * shows the entity unless the overlay is on, disable hides it, and passthroughEnabled keeps
 * repeated calls from doing anything twice. Enabling holds slot 3 on the app, then either sends
 * the enable event at once or, when the pose registry is inactive, waits for SafetyEventCallback
 * to send it.
 */
package unnamed;

import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;

/**
 * SysUi widget that turns the vrcore safety passthrough on and off.
 */
public final class PassthroughWidget {
    public final PoseListener stateCallback = new SafetyEventCallback(this);

    private final WorldLockedSysUiApp app;
    private final EventFactory lullaby;
    public final VrSettings safety;
    public final EntityRoot widgetHandle;
    public final PoseState listenerRegistry;
    public ListenerHandle passthroughState;

    /**
     * Records whether update has turned passthrough on. It is set even while the enable event is
     * still waiting on the registry.
     */
    private boolean passthroughEnabled;

    public PassthroughWidget(WorldLockedSysUiApp app,
                             EventFactory lullaby, VrSettings safety, PoseState listenerRegi) {
        this.app = app;
        this.lullaby = lullaby;
        this.safety = safety;
        this.listenerRegistry = listenerRegi;

        widgetHandle = lullaby.createEntity(SettingsHelper.entityUri("passthrough/root"));
    }

    public final void update() {
        if (this.lullaby == null) {
            Log.w("PassthroughWidget", "lullaby is null. Failed to update safety passthrough.");
        } else if (safety.isDebugOverlayEnabled()) {
            disable();
        } else if (!passthroughEnabled) {
            // Slot 3 is acquired here and released only by disable.
            app.acquireSlot(3);
            widgetHandle.show();
            // An inactive registry defers the enable event until the callback fires and removes
            // itself.
            if (!listenerRegistry.isActive()) {
                listenerRegistry.addListener(stateCallback);
            } else {
                sendPassthroughEvent(true);
            }
            passthroughEnabled = true;
        }
    }

    /**
     * Does nothing unless passthrough is on. Otherwise it sends the disable event, hides the
     * entity and drops the pose listener in case the deferred enable never fired.
     */
    public final void disable() {
        if (passthroughEnabled) {
            app.releaseSlot(3);
            sendPassthroughEvent(false);
            widgetHandle.hide();
            listenerRegistry.removeListener(stateCallback);
            passthroughEnabled = false;
        }
    }

    public final void sendPassthroughEvent(boolean enabled) {
        Event event = lullaby.createEvent("vrcore::sysui::SetPassthroughEvent");
        event.setValue("enable", Boolean.valueOf(enabled));
        event.setValue("is_safety", Boolean.valueOf(true));
        lullaby.getDispatcher().send(event);
    }
}
