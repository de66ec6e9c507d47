/*
 * Posted by GattCallbackHandler for connection state changes. When run, it passes the new state to
 * the device's onConnectionStateChange on the dispatcher.
 */
package unnamed;

final class ConnectionStateTask implements Runnable {
  private GattCallbackHandler owner;
  private int status;
  private int newState;

  ConnectionStateTask(GattCallbackHandler owner, int status, int newState) {
    this.owner = owner;
    this.status = status;
    this.newState = newState;
  }

  @Override
  public final void run() {
    owner.device.onConnectionStateChange(newState);
  }
}
