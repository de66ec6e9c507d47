/*
 * Maps driver type strings to driver instances that are created on first request and then reused,
 * one per type. The native library loads when the class is initialised. N3 and C7 are only served
 * when FeatureFlags2.enableExtraDrivers is set; otherwise those names, like any unknown name, are
 * logged and get null.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.library.NativeLibraryLoader;

import java.util.HashMap;

public final class DriverFactory {

  private final VrCoreApplication app;
  private ControllerDriver p6Driver;
  private ControllerDriver n3Driver;
  private ControllerDriver c7Driver;
  private ControllerDriver automatedDriver;
  private ControllerDriver emulatedDriver;

  static {
    NativeLibraryLoader.loadLibrary();
  }

  public DriverFactory(VrCoreApplication application) {
    new HashMap();
    app = application;
  }

  /**
   * Callers must handle null. "DRIVER_N3" returns null while the extra-drivers flag is off, and
   * repeated "DRIVER_P6" calls return the same PaprikaDriver.
   */
  public ControllerDriver getDriver(String driverType) {
    // If the "driver" argument is for P6, return PaprikaDriver
    if ("DRIVER_P6".equals(driverType)) {
      if (p6Driver == null) {
        p6Driver = new PaprikaDriver(app);
      }
      return p6Driver;
    }

    if(FeatureFlags2.enableExtraDrivers)
    {
      if ("DRIVER_N3".equals(driverType)) {
        if (n3Driver == null) {
          n3Driver = new NovaDeviceProvider(app);
        }
        return n3Driver;
      } else if ("DRIVER_C7".equals(driverType)) {
        if (c7Driver == null) {
          c7Driver = new CilantroDeviceFactory(app);
        }
        return c7Driver;
      }
    }

    if ("DRIVER_AUTOMATED".equals(driverType)) {
      if (automatedDriver == null) {
        automatedDriver = new ControllerFactory(app);
      }
      return automatedDriver;
    }

    if ("DRIVER_IC_EMULATED".equals(driverType)) {
      if (emulatedDriver == null) {
        emulatedDriver = new EmulatorControllerProvider(app);
      }
      return emulatedDriver;
    }

    Log.e("VrCtl.DriverFactory", "Unknown controller driver: " + driverType);
    return null;
  }

  /**
   * Delegates to GpuDriverNames; ControllerPairHelper uses this list when its config gives no
   * drivers.
   */
  public static String[] getDriverNames()
  {
    return GpuDriverNames.getDriverNames();
  }
}
