/*
 * Pairs a UsbManager with one UsbDevice and holds at most one open UsbDeviceConnection.
 * openAndClaim opens the device and then runs a caller's claim step, keeping the connection only
 * if the claim succeeds. runThenClose runs a task and then closes and clears the connection.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

public final class UsbDeviceTracker {
    public final UsbDevice device;
    public UsbDeviceConnection connection;
    private final UsbManager usbManager;

    public UsbDeviceTracker(UsbManager usbManagerIn, UsbDevice deviceIn) {
        this.usbManager = usbManagerIn;
        this.device = deviceIn;
    }

    /**
     * The null check and reset make repeated calls harmless; only the first call after an open
     * closes anything.
     */
    private final void closeConnection() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    /**
     * The task runs while the connection is still open, so it can use the connection before it is
     * closed.
     */
    public final void runThenClose(Task task) {
        task.execute();
        closeConnection();
    }

    /**
     * The connection field is set before claim() runs, so the claimer can reach it through this
     * tracker.
     */
    public final boolean openAndClaim(InterfaceClaimer claimInterfaces) {
        connection = usbManager.openDevice(device);
        if (connection == null) {
            Log.e("VrCtl.UsbDeviceTracker", "Could not open UsbDeviceConnection");
            return false;
        } else if (claimInterfaces.claim()) {
            return true;
        } else {
            Log.e("VrCtl.UsbDeviceTracker", "Could not claim USB interfaces; closing device connection.");
            // A failed claim leaves the field null, so a later runThenClose finds nothing to
            // close.
            closeConnection();
            return false;
        }
    }
}
