/*
 * Reports status 0 to its callback when the handler runs it, in place of a descriptor write that
 * was skipped because the descriptor already held the wanted value.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;

final class DescriptorWriteRunnable implements Runnable {
    private DescriptorCallback callback;
    private BluetoothGattDescriptor descriptor;

    DescriptorWriteRunnable(DescriptorCallback callback, BluetoothGattDescriptor descriptor) {
        this.callback = callback;
        this.descriptor = descriptor;
    }

    @Override
    public final void run() {
        this.callback.onDescriptorWritten(0);
    }
}
