/*
 * Controller driver that always reports itself as supported. It returns a new EmulatorController
 * for any index it is given.
 */
package unnamed;

import com.google.vr.vrcore.application.VrCoreApplication;

public final class EmulatorControllerProvider implements ControllerDriver {
    private final VrCoreApplication application;
    private final VrSettings helper;

    public EmulatorControllerProvider(VrCoreApplication application) {
        this.application = application;
        this.helper = new VrSettings(application);
    }

    @Override
    public final ControllerDevice2 createController(int paramInt) {
        return new EmulatorController(application);
    }

    @Override
    public final String getDriverName(int paramInt) {
        // Ignores the index and reads the name from settings on every call, whereas
        // EmulatorController reads it only at construction.
        return helper.getDriverName();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
