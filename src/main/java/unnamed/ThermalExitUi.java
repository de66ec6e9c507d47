/*
 * Carries out ThermalWarningMonitor's two escalation requests through the service's device
 * service: showing the exit flow and exiting VR. Each method returns true only when the device
 * service exists and the shared state is bound. The monitor records the matching time only when
 * the method returns true.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.common.VrCoreListenerService;

/**
 * Shows the VR exit flow or exits VR when the device gets too hot.
 */
public class ThermalExitUi {

    public final VrCoreListenerService service;

    public boolean showExitFlow() {
        VrDeviceService deviceService = service.application.daydreamManager;
        if (deviceService == null) {
            Log.w(VrCoreListenerService.TAG,
                    "DaydreamManager unavailable, cannot show thermal exit UI.");
            return false;
        }

        // When the shared state is not bound, nothing is shown and false lets the monitor try
        // again on a later check.
        if (service.application.sharedState.isBound()) {
            Log.i(VrCoreListenerService.TAG, "Launching exit flow to allow phone to cool.");
            deviceService.setDeviceName(service.application.getResources().getString(
                    StringResources.thermalExitMessage));
            return true;
        }

        return false;
    }

    public boolean showShutdownUi() {
        VrDeviceService deviceService = service.application.daydreamManager;
        if (deviceService == null) {
            Log.w(VrCoreListenerService.TAG, "DaydreamManager unavailable, cannot show shutdown UI.");
            return false;
        }

        if (service.application.sharedState.isBound()) {
            Log.i(VrCoreListenerService.TAG, "Exiting VR to allow phone to cool.");
            // Same message as the exit flow, but sent as a property instead of as the device name.
            deviceService.putProperty("", service.application.getResources().getString(
                    StringResources.thermalExitMessage));
            return true;
        }

        return false;
    }

    public ThermalExitUi(VrCoreListenerService service) {
        this.service = service;
    }
}
