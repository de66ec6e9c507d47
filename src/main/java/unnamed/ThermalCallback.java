package unnamed;

import android.content.ComponentName;

/**
 * BoundServiceManager's own listener: runs its TriggerManager's checks while a VR session is
 * started, for the triggers of the current component.
 */
final class ThermalCallback implements ServiceListener {
    private final BoundServiceManager manager;

    ThermalCallback(BoundServiceManager manager) {
        this.manager = manager;
    }

    /** Clears the history (message 2) and starts the checks, the first 10 s later. */
    @Override
    public final void onStart() {
        TriggerManager triggerManager = manager.getThermalHandler();
        synchronized (triggerManager.lock) {
            triggerManager.active = true;
            triggerManager.handler.removeMessages(1);
            triggerManager.handler.sendEmptyMessage(2);
        }
        triggerManager.scheduleCheck();
    }

    @Override
    public final void onComponentChanged(ComponentName component) {
        TriggerManager triggerManager = manager.getThermalHandler();
        synchronized (triggerManager.lock) {
            triggerManager.component = component;
        }
    }

    /** Stops the checks; scheduleCheck posts no more once inactive. */
    @Override
    public final void onStop() {
        TriggerManager triggerManager = manager.getThermalHandler();
        synchronized (triggerManager.lock) {
            triggerManager.active = false;
            triggerManager.handler.removeMessages(1);
        }
    }
}
