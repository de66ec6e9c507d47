/*
 * Emulated controller device. It captures the configured driver name once at construction, and
 * each getInfo call wraps that name in a new ControllerEmulator. Setup is forwarded to
 * VrManagerHelper, reset does nothing, and every maintenance request is refused with false.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

final class EmulatorController implements ControllerDevice2 {
    private final String emulatorId;

    public EmulatorController(VrCoreApplication app) {
        VrSettings helper = new VrSettings(app);
        emulatorId = helper.getDriverName();
    }

    @Override
    public final void setListener(SetupCallback callback) {
        VrManagerHelper.postSetupEvent(callback);
    }

    @Override
    public final ControllerDevice getInfo() {
        Log.i("VrCtl.EmulatorSetup", "Creating emulator controller");
        return new ControllerEmulator(emulatorId);
    }

    @Override
    public final void reset() {}

    @Override
    public final boolean applyRequest(MaintenanceRequest request) {
        return false;
    }
}
