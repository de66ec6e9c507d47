/*
 * Static tables and lookups for USB controllers identified by vendor and product id pairs.
 * driverNames maps known pairs to driver names and is filled only when
 * FeatureFlags2.enableUsbControllers is set. directPairIntents maps the direct-pair id to a
 * DIRECT_PAIR intent. The lookups walk UsbManager's device list, matching either by id pair or by
 * driver name, and check permission where a device is returned.
 */
package unnamed;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.HashMap;

/**
 * UsbDevice utility functions.
 */
public final class UsbDeviceUtil {
  public static final UsbIdPair novaId = new UsbIdPair(1155, 22336);
  public static final UsbIdPair daydreamId = new UsbIdPair(6353, 37399);
  public static final UsbIdPair daydreamAltId = new UsbIdPair(6353, 37403);
  public static final UsbIdPair directPairId = new UsbIdPair(6353, 37392);
  /**
   * Keyed by UsbIdPair; empty when the flag is off, so getDriverName returns null and
   * isKnownDevice returns false for every device.
   */
  static final HashMap driverNames = new HashMap();

  static {
	  new UsbIdPair(1027, 24577);
  }
  
  /**
   * Declared between the two static blocks; static initializers run in textual order, so this map
   * exists before the second block fills it.
   */
  public static final HashMap directPairIntents = new HashMap();
  

  static {
		if (FeatureFlags2.enableUsbControllers) {
		      driverNames.put(daydreamId, "6.6 Daydream Controller");
		      driverNames.put(daydreamAltId, "Head_6DOF_Controllers_2_DRIVER_C7_DRIVER_C7");
		}

		// Added whether or not the USB controller flag is on.
		directPairIntents.put(directPairId, new Intent()
		        .setAction("com.google.intent.action.vr.controller.DIRECT_PAIR")
		        .putExtra("extraDriverName", "DRIVER_P6"));
	}

  /**
   * Returns true for the first matching device that has permission. A matching device without
   * permission is logged and the search goes on, so a later match can still pass. A null manager
   * is logged and gives false.
   */
  public static boolean hasPermittedDevice(UsbManager usbManager, UsbIdPair vendorIdPair) {
    if (usbManager != null) {
      for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
        boolean idMatch =
            usbDevice.getVendorId() == ((Integer) vendorIdPair.first).intValue()
                && usbDevice.getProductId() == ((Integer) vendorIdPair.second).intValue();
        if (idMatch) {
          if (usbManager.hasPermission(usbDevice)) {
            return true;
          }
          String deviceString = String.valueOf(usbDevice);
          // 38 is the length of "Permissions not granted for usbDevice " including its trailing
          // space, so the builder fits prefix plus device string.
          int n = 38;
          int n2 = deviceString.length();
          StringBuilder builder  = new StringBuilder(n + n2);
          builder.append("Permissions not granted for usbDevice ").append(deviceString);
          Log.e("VrCtl.UsbHelper", builder.toString());
        }
      }
    } else {
      Log.e("VrCtl.UsbHelper", "Couldn't retrieve UsbManager from system.");
    }
    return false;
  }

  /**
   * Returns the first non-null serial number among devices matching the pair; permission is not
   * checked, and a null manager or no match gives null.
   */
  public static String findSerialNumber(UsbManager usbManager, UsbIdPair vendorIdPair) {
    if (usbManager != null) {
      for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
        if (new UsbIdPair(usbDevice).equals(vendorIdPair)) {
          String serialNumber = usbDevice.getSerialNumber();
          if (serialNumber != null) {
            return serialNumber;
          }
        }
      }
    }
    return null;
  }

  public static String getDriverName(UsbDevice usbDevice) {
    return (String) driverNames.get(new UsbIdPair(usbDevice));
  }

  /**
   * usbManager must be non-null here, unlike hasPermittedDevice. A matching device without
   * permission ends the search and yields null even if a later device would pass.
   */
  public static UsbDevice findDeviceByDriver(UsbManager usbManager, String driverName) {
    for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
      if (driverName.equals(getDriverName(usbDevice))) {
        if (usbManager.hasPermission(usbDevice)) {
          return usbDevice;
        }
        String deviceString = String.valueOf(usbDevice);
        StringBuilder stringBuilder = new StringBuilder(38 + deviceString.length());
        stringBuilder.append("Permissions not granted for usbDevice ").append(deviceString);
        Log.e("VrCtl.UsbHelper", stringBuilder.toString());
        // Only the first matching device is considered.
        break;
      }
    }

    // 39 is the 38-character prefix "No UsbDevice found for configuration [" plus the closing
    // bracket. Reached both when nothing matched and after a permission failure.
    int n = 39;
    int n2 = driverName.length();
    StringBuilder stringBuilder = new StringBuilder(n + n2);
    
    stringBuilder.append("No UsbDevice found for configuration [").append(driverName).append("]");
    Log.e("VrCtl.UsbHelper", stringBuilder.toString());
    return null;
  }

  /**
   * Uses the same key as getDriverName, so it is true exactly when a driver name is mapped for the
   * device.
   */
  public static boolean isKnownDevice(UsbDevice usbDevice) {
    int vendorId = usbDevice.getVendorId();
    int productId = usbDevice.getProductId();
    return driverNames.containsKey(new UsbIdPair(vendorId, productId));
  }
}
