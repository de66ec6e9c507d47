/*
 * Builds a protobuf-lite MaintenanceRequest carrying a Configure message for one USB device attach
 * or detach. It then creates a MaintenanceBridge whose UsbPluginListener sends that request once
 * connected. The activity's plugRunnable is posted at once if bind fails, or after 5000 ms
 * otherwise.
 */
package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Configure$Builder;
import com.google.vr.vrcore.controller.util.UsbPluginActivity;

public final class UsbPluginConfigureTask implements Runnable {
    private final UsbPluginActivity activity;
    private final String deviceName;
    private final String action;

    @Override
    public final void run() {
    	UsbPluginActivity usbPluginActivity = this.activity;
        String deviceName = this.deviceName;
        // Any action other than the ATTACHED string, including detach, is handled as a removal.
        boolean isInsert = this.action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        Maintenance$MaintenanceRequest$Builder maintenanceRequest$Builder = MaintenanceRequest.newBuilder();
        // For example, an attach gives 2 and is stored as 1, and any other action gives 3 and is
        // stored as 2.
        int connectionFlag = isInsert ? 2 : 3;
        Maintenance$MaintenanceRequest$Configure$Builder maintenanceRequest$Configure$Builder = MaintenanceConfigure.newBuilder();

        // copyOnWrite runs before each direct write to the builder's instance, so the writes land
        // on an instance owned by this builder.
        maintenanceRequest$Configure$Builder.copyOnWrite();
        MaintenanceConfigure maintenanceConfigure = (MaintenanceConfigure) maintenanceRequest$Configure$Builder.instance;
        // The stored action is the attach/detach value minus one.
        maintenanceConfigure.b = connectionFlag - 1;
        // Bit 0 of a marks the action field as set.
        maintenanceConfigure.a |= 1;
        maintenanceRequest$Configure$Builder.copyOnWrite();
        maintenanceConfigure = (MaintenanceConfigure) maintenanceRequest$Configure$Builder.instance;
        // getClass() throws NullPointerException for a null device name before anything is added
        // to the list.
        deviceName.getClass();
        // When isModifiable() is false, the list is replaced by a mutable copy before the add.
        if (!maintenanceConfigure.c.isModifiable()) {
        	maintenanceConfigure.c = GeneratedMessageLite.mutableCopy(maintenanceConfigure.c);
        }
        maintenanceConfigure.c.add(deviceName);
        maintenanceRequest$Builder.copyOnWrite();
        MaintenanceRequest maintenanceRequest = (MaintenanceRequest) maintenanceRequest$Builder.instance;
        maintenanceConfigure = (MaintenanceConfigure) maintenanceRequest$Configure$Builder.build();
        maintenanceConfigure.getClass();
        // The built Configure message is stored in d, and bit value 4 in a marks it as present.
        maintenanceRequest.d = maintenanceConfigure;
        maintenanceRequest.a |= 4;

        MaintenanceRequest maintenanceRequest2 = (MaintenanceRequest) maintenanceRequest$Builder.build();
        // The finished request goes into the listener, so nothing is built after bind is
        // attempted.
        usbPluginActivity.pluginDelegate = new MaintenanceBridge(usbPluginActivity, "UsbPluginActivity", new UsbPluginListener(usbPluginActivity, maintenanceRequest2));
        if (!usbPluginActivity.pluginDelegate.bind()) {
        	usbPluginActivity.handler.post(usbPluginActivity.plugRunnable);
        } else {
        	usbPluginActivity.handler.postDelayed(usbPluginActivity.plugRunnable, 5000L);
        }        
    }

    public UsbPluginConfigureTask(UsbPluginActivity usbPluginActivity, String deviceName, String action) {
        this.activity = usbPluginActivity;
        this.deviceName = deviceName;
        this.action = action;
    }
}
