/*
 * InterfaceClaimer that opens a USB serial stream for a NovaTracker's connected device and starts
 * a reader thread for it. Only daydreamId and novaId devices get a stream. An unknown device, or a
 * stream that fails to open, makes claim run the tracker's closeStream through the connection's
 * runThenClose and return false.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.util.Log;

import com.google.vr.internal.controller.UsbSerialStream;
import com.google.vr.vrcore.controller.devices.nova.NovaTracker;

public final class NovaStreamOpener implements InterfaceClaimer {
	private final NovaTracker tracker;

	@Override
	public final boolean claim() {
		
		NovaTracker novaTracker = this.tracker;
		UsbDeviceTracker usbDeviceTracker = novaTracker.connection;
		UsbDevice usbDevice = usbDeviceTracker.device;
	    final UsbDeviceConnection usbDeviceConnection = usbDeviceTracker.connection;
		UsbSerialStream usbSerialStream = null;
		UsbIdPair usbIdPair = new UsbIdPair(usbDevice);
		// Matches on both vendor and product id through UsbIdPair equality.
		boolean condition = UsbDeviceUtil.daydreamId.equals(usbIdPair) || UsbDeviceUtil.novaId.equals(usbIdPair);
		if (condition) {
			usbSerialStream = new UsbSerialStream(usbDevice, usbDeviceConnection, 1);
		} else {
			int n = 32;
			String s2 = String.valueOf(usbIdPair);
			Log.e("VrCtl.NovaTracker", new StringBuilder(n + String.valueOf(s2).length()).append(
					"Unrecognized vendor/product id: ").append(s2).toString());
		}
		
		// The stream, or null for an unknown device, is stored on the tracker before use, so
		// closeStream sees it on the failure path.
		novaTracker.serialStream = usbSerialStream;
		usbSerialStream = novaTracker.serialStream;
		if (usbSerialStream != null) {
			usbSerialStream.c();
			// Both state checks throw AssertionError instead of returning false, so a stream
			// already opened either way is treated as a programming error.
			if (usbSerialStream.f != null) {
				throw new AssertionError("Cannot open in async mode -- already opened with an existing listener.");
			}
			synchronized (usbSerialStream.a) {
				if (usbSerialStream.d != null) {
					throw new AssertionError("Cannot open in async mode -- already opened in sync mode.");
				}
			}
			usbSerialStream.f = novaTracker;
			// The reader thread starts only when d() returns true; false falls through to the
			// cleanup below.
			if (usbSerialStream.d()) {
				// Start the reader thread unless one is already running.
				if (usbSerialStream.e != null) {
					return true;
				}
				// b is set before the thread starts, so it is already true when SerialReaderTask
				// begins.
				usbSerialStream.b = true;
				usbSerialStream.e = new Thread(new SerialReaderTask(usbSerialStream));
				usbSerialStream.e.start();
				return true;
			}
		}
		// Reached for an unrecognized device or a stream whose d() returned false.
		Log.e("VrCtl.NovaTracker", "Could not open usbSerialStream");
		Task task = () -> novaTracker.closeStream();
		novaTracker.connection.runThenClose(task);
		return false;
	}

	public NovaStreamOpener(NovaTracker novaTracker) {
		this.tracker = novaTracker;
	}

}
