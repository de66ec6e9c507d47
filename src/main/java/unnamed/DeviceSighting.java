/*
 * Records one device seen during a scan, with its name, address, RSSI and number of reports, and
 * formats it for logs.
 */
package unnamed;

/**
 * Represents a discovered device and its RSSI during a scan.
 */
public final class DeviceSighting {
  public final String name;
  public final String address;

  public int rssi;
  public int reportCount;

  public DeviceSighting(String name, String address, int rssi) {
    this.address = address;
    this.name = name;
    this.rssi = rssi;
    this.reportCount = 1;
  }

  /**
   * Divides rssi by reportCount with truncation toward zero: -250 over 3 reports gives -83.
   */
  public final int averageRssi() {
    return rssi / reportCount;
  }

  @Override
  public final String toString() {
    // The address is passed through DaydreamHelper.maybeHash before it appears in the text.
    String displayAddress = DaydreamHelper.maybeHash(address);
    return displayAddress + " (" + name + ") @" + averageRssi() + "dBm (" + reportCount
        + " reports)";
  }
}
