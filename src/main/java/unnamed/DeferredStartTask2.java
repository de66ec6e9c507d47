/*
 * Defers a call to start on the given Bluetooth controller until this runnable is run.
 */
package unnamed;

final class DeferredStartTask2 implements Runnable {
	final BluetoothController target;

	public DeferredStartTask2(BluetoothController bluetoothController) {
		this.target = bluetoothController;
	}

	@Override
	public final void run() {
		target.start();
	}
}
