/*
 * Posted after service discovery on the expected GATT. When run, it passes the discovery status to
 * the device's onServicesDiscovered.
 */
package unnamed;

final class ServicesDiscoveredTask implements Runnable {
  private GattCallbackHandler owner;
  private int status;

  ServicesDiscoveredTask(GattCallbackHandler owner, int status) {
    this.owner = owner;
    this.status = status;
  }

  @Override
  public final void run() {
    owner.device.onServicesDiscovered(status);
  }
}
