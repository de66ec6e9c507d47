/*
 * Hands out a new AutomatedControllerDevice on each getInfo call, so every caller gets its own
 * receiver and button states. Maintenance requests always fail, and setup callbacks go to
 * VrManagerHelper.postSetupEvent.
 */
package unnamed;

import android.content.Context;

final class AutomatedControllerSession implements ControllerDevice2 {
    private final Context context;

    public AutomatedControllerSession(Context context) {
        this.context = context;
    }

    @Override
    public final boolean applyRequest(MaintenanceRequest request) {
        return false;
    }

    @Override
    public final ControllerDevice getInfo() {
        return new AutomatedControllerDevice(context);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setListener(SetupCallback callback) {
        VrManagerHelper.postSetupEvent(callback);
    }
}
