package unnamed;

import android.hardware.usb.UsbDevice;
import android.util.Pair;

/** Convenience class to construct a USB Vendor ID/Product ID pair. */
public final class UsbIdPair2 extends Pair<Integer, Integer> {
  /**
   * Constructs a pair with the fixed Vendor ID 6353.
   *
   * @param productId The Product ID of the device.
   */
  public UsbIdPair2(int productId) {
    super(6353, productId);
  }

  /**
   * Utility function that extracts Vendor and Product ID from a USB device instance.
   *
   * @param device The USB device instance.
   */
  public UsbIdPair2(UsbDevice device) {
    super(device.getVendorId(), device.getProductId());
  }

  @Override
  public String toString() {
    String valueOf = String.valueOf(first);
    String valueOf2 = String.valueOf(second);
    return new StringBuilder(
        String.valueOf(valueOf).length() + 25 + String.valueOf(valueOf2).length())
        .append("[Vendor ID ")
        .append(valueOf)
        .append(", Product ID ")
        .append(valueOf2)
        .append("]")
        .toString();
  }
}
