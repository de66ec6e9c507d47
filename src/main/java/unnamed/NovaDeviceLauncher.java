/*
 * ControllerDevice2 for one Nova controller index. setUp looks up the UsbManager and the device
 * whose driver name is "6.6 Daydream Controller", reports failure or success through the callback,
 * and starts controller turn-on. createDevice then builds a NovaController around the NovaTracker
 * for that device. setUp must succeed first, because createDevice uses the manager and device it
 * stores.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.controller.devices.nova.NovaController;
import com.google.vr.vrcore.controller.devices.nova.NovaTracker;

final class NovaDeviceLauncher implements ControllerDevice2 {
  private UsbDevice usbDevice;
  private UsbManager usbManager;

  private final int index;
  private final VrCoreApplication application;
  
  public NovaDeviceLauncher(int i, VrCoreApplication vrCoreApplication) {
    this.index = i;
    this.application = vrCoreApplication;
  }
  
  @Override
  public final void setUp(SetupCallback setupCallback) {
    this.usbManager = this.application.getSystemService(UsbManager.class);
    if (this.usbManager == null) {
      VrManagerHelper.postSetupFailure(setupCallback, "Unable to retrieve UsbManager from system.");
      return;
    }
    // Must equal the name UsbDeviceUtil maps to daydreamId; that mapping exists only when USB
    // controllers are enabled, otherwise no device is found.
    String novaDriver = "6.6 Daydream Controller";
    this.usbDevice = UsbDeviceUtil.findDeviceByDriver(this.usbManager, novaDriver);
    if (this.usbDevice == null) {
      // Saved settings are reset to the default driver before the failure is reported.
      new VrSettings(this.application).resetDriver(CollectionConstants.DEFAULT_DRIVER);
      VrManagerHelper.postSetupFailure(setupCallback, "No device detected, reverting to default configuration.");
      return;
    }
    VrManagerHelper.postSetupEvent(setupCallback);
    // Turn-on starts only after the setup event has been posted.
    VrManagerHelper.startControllerTurnOn(this.application);
  }

  @Override
  public final void reset() {
  }

  @Override
  public final boolean applyRequest(MaintenanceRequest maintenanceRequest) {
	  // No maintenance request is ever handled here.
	  return false;
  }

  @Override
  public final ControllerDevice createDevice() {
    String.format("Creating device %s", this.index);
    UsbManager usbManager = this.usbManager;
    UsbDevice usbDevice = this.usbDevice;
    // Manager and device are the values stored by setUp, and are null if setUp never ran or
    // failed.
    NovaTracker novaTracker = NovaTracker.getInstance(usbManager, usbDevice);
    return new NovaController(this.application, novaTracker);
  }
  
}
