/*
 * Defers a call to stop on the given Bluetooth controller until this runnable is run.
 */
package unnamed;

final class DeferredStopTask implements Runnable {
	final BluetoothController target;

	public DeferredStopTask(BluetoothController bluetoothController) {
		this.target = bluetoothController;
	}

	@Override
	public final void run() {
		target.stop();
	}
}
