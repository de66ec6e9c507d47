/*
 * Runnable that logs a failed service connection, unbinds the UsbPluginActivity's pluginDelegate
 * and finishes the activity; pluginDelegate must already be set.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.util.UsbPluginActivity;

public final class UsbPluginConnectFailureRunnable implements Runnable {
    private final UsbPluginActivity activity;

    @Override
    public final void run() {
    	UsbPluginActivity usbPluginActivity = this.activity;
        Log.e("VrCtl.UsbPluginActivity", "Service failed to connect!");
        usbPluginActivity.pluginDelegate.unbind();
        usbPluginActivity.finish();
    }

    public UsbPluginConnectFailureRunnable(UsbPluginActivity usbPluginActivity) {
        this.activity = usbPluginActivity;
    }
}
