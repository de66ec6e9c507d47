/*
 * MaintenanceCallbacks that, once the bridge connects, cancels the activity's pending
 * plugRunnable, sends its one stored MaintenanceRequest, unbinds and finishes the activity.
 * Disconnect and message callbacks are ignored.
 */
package unnamed;

import com.google.vr.vrcore.controller.util.UsbPluginActivity;

final class UsbPluginListener implements MaintenanceCallbacks {
    final UsbPluginActivity activity;
    final MaintenanceRequest request;

    @Override
    public final void onConnected() {
        UsbPluginActivity usbPluginActivity = this.activity;

        // Removing plugRunnable first stops the pending timeout from running after a successful
        // connect.
        usbPluginActivity.handler.removeCallbacks(usbPluginActivity.plugRunnable);
        activity.pluginDelegate.sendMaintenanceRequest(request);
        activity.pluginDelegate.unbind();
        activity.finish();
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onMessage(MaintenanceEvent maintenanceEvent) {
    }

    public UsbPluginListener(UsbPluginActivity usbPluginActivity, MaintenanceRequest maintenanceRequest2) {
        this.activity = usbPluginActivity;
        this.request = maintenanceRequest2;
    }
}
