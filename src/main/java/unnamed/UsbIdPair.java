package unnamed;

import android.hardware.usb.UsbDevice;
import android.util.Pair;

/**
 * Creates a USB Vendor/Product identifier pair. It uses Android's {@link Pair} class
 * to take advantage of its {@code hashCode()} and {@code equals()} conventions.
 */
public final class UsbIdPair extends Pair {
  /**
   * Ids are boxed as Integer, so equals and hashCode compare values and pairs work as HashMap
   * keys.
   */
  public UsbIdPair(int vendorId, int productId) {
    super(vendorId, productId);
  }

  public UsbIdPair(UsbDevice device) {
    super(device.getVendorId(), device.getProductId());
  }

  @Override
  public final String toString() {
    Object obj1 = first;
    Object obj2 = second;
    int n = 25;
    String string1 = String.valueOf(obj1);
    int n2 = string1.length();
    String string2 = String.valueOf(obj2);
    int n3 = string2.length();
    
    // 25 is the length of the fixed text. For example, 6353 and 37399 give "[Vendor ID 6353,
    // Product ID 37399]", 34 characters.
    StringBuilder sb = new StringBuilder(n2 + n + n3);
    sb.append("[Vendor ID ").append(string1).append(", Product ID ").append(string2);
    sb.append("]");
    return sb.toString();

  }
}
