/*
 * ControllerDriver that is supported only when a daydreamId USB device is attached with permission
 * granted. It hands out a new NovaDeviceLauncher for each requested controller index.
 */
package unnamed;

import android.hardware.usb.UsbManager;

import com.google.vr.vrcore.application.VrCoreApplication;

/**
 * Creates {@link NovaDeviceLauncher}s, and provides other controller
 * device-related information.
 */
public final class NovaDeviceProvider implements ControllerDriver {
  private final VrCoreApplication application;

  public NovaDeviceProvider(VrCoreApplication application) {
    this.application = application;
  }

  @Override
  public final ControllerDevice2 createController(int i) {
    return new NovaDeviceLauncher(i, application);
  }

  @Override
  public final String getDriverName(int i) {
    // No driver name is given for any index.
    return null;
  }

  @Override
  public final boolean isSupported() {
    // A null UsbManager is passed through; hasPermittedDevice logs and returns false for it.
    UsbManager usbManager = application.getSystemService(UsbManager.class);
    return UsbDeviceUtil.hasPermittedDevice(usbManager, UsbDeviceUtil.daydreamId);
  }
}
