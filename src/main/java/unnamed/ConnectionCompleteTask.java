/*
 * Posted when a connected device disconnects, and calls the device's onStarted on the dispatcher.
 */
package unnamed;

final class ConnectionCompleteTask implements Runnable {
  private GattCallbackHandler owner;

  ConnectionCompleteTask(GattCallbackHandler owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.device.onStarted();
  }
}
