package unnamed;

import android.util.Log;

/**
 * Retries the device connection if the device is still in the retrying state.
 */
final class RetryConnectTask implements Runnable {
  private GattController device;

  RetryConnectTask(GattController device) {
    this.device = device;
  }

  @Override
  public final void run() {
    // The state may have changed since this task was queued; connect only from state 1.
    if (device.state != 1) {
      Log.w(GattController.TAG, "Not retrying connection, in incorrect state: " + device.state);
      return;
    }
    device.connect();
  }
}
