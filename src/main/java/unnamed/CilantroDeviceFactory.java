/*
 * Creates one CilantroDevice per controller id for the shared application, and reports the driver
 * as supported when the USB manager shows any device from UsbDeviceUtil.supportedDevices;
 * getDriverName returns null for every type.
 */
package unnamed;

import android.hardware.usb.UsbManager;

import com.google.vr.vrcore.application.VrCoreApplication;

public final class CilantroDeviceFactory implements ControllerDriver {

    private final VrCoreApplication app;

    public CilantroDeviceFactory(VrCoreApplication app) {
        this.app = app;
    }

    @Override
    public final ControllerProvider createController(int controllerId) {
        return new CilantroDevice(app, controllerId);
    }

    @Override
    public final String getDriverName(int driverType) {
        return null;
    }

    @Override
    public final boolean isSupported() {
        return UsbDeviceUtil.hasDevice(app.getSystemService(UsbManager.class),
                UsbDeviceUtil.supportedDevices);
    }
}
