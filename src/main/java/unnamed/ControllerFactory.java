/*
 * Creates an AutomatedControllerSession for every requested mode, always reports itself as
 * supported, and names no driver, returning null.
 */
package unnamed;

import com.google.vr.vrcore.application.VrCoreApplication;

public final class ControllerFactory implements ControllerDriver {
    private final VrCoreApplication application;

    public ControllerFactory(VrCoreApplication application) {
        this.application = application;
    }

    @Override
    public final ControllerDevice2 createController(int mode) {
        return new AutomatedControllerSession(application);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final String getDriverName(int mode) {
        return null;
    }
}
