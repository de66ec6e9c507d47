/*
 * Carries a descriptor write result for an async DescriptorCallback so GattCallbackHandler can
 * post it. When run, it passes the status to onDescriptorWritten.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;

final class DescriptorWriteTask implements Runnable {
  private DescriptorCallback callback;
  private BluetoothGattDescriptor descriptor;
  private int status;

  DescriptorWriteTask(DescriptorCallback callback,
      BluetoothGattDescriptor descriptor, int status) {
    this.callback = callback;
    this.descriptor = descriptor;
    this.status = status;
  }

  @Override
  public final void run() {
    callback.onDescriptorWritten(status);
  }
}
