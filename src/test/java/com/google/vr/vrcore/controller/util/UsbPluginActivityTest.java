/*
 * Checks the USB plug-in path for controllers. usbDevice builds a framework UsbDevice by
 * reflection and registers it with the UsbManager shadow. UsbPluginActivity is then launched with
 * the attach intent, and the test expects a DIRECT_PAIR intent that names the driver "DRIVER_P6".
 * That intent is fed to DirectPairTransitionActivity, which starts PAIR_NEW. In the second test, a
 * device with a different product id gets no driver: neither the unplug receiver nor the plug-in
 * activity starts anything, and the activity still finishes.
 */
package com.google.vr.vrcore.controller.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UsbPluginActivityTest {
    /** A USB device as the host hands it over, with the given ids and serial number. */
    static UsbDevice usbDevice(int vendorId, int productId, String serial) {
        // Shadow.newInstanceOf skips UsbDevice's constructor, so every field that the code under
        // test reads has to be set here by its framework field name.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        // An empty configuration array means code that walks the configurations finds none instead
        // of hitting null.
        ReflectionHelpers.setField(device, "mConfigurations", new android.hardware.usb.UsbConfiguration[0]);
        ReflectionHelpers.setField(device, "mVendorId", vendorId);
        ReflectionHelpers.setField(device, "mProductId", productId);
        // UsbDevice reads its serial number through this reader, so getSerialNumber returns serial
        // whatever package name is passed.
        ReflectionHelpers.setField(device, "mSerialNumberReader", new IUsbSerialReader.Stub() {
            @Override public String getSerial(String packageName) { return serial; }
        });
        return device;
    }

    @Test
    public void directPairControllerPluggedInStartsPairingOfItsAddress() {
        Application app = RuntimeEnvironment.getApplication();
        // The serial is written like a Bluetooth address; the direct-pair path carries it on as
        // the controller's address.
        UsbDevice device = usbDevice(6353, 37392, "aa:bb:cc:dd:ee:ff");
        // The second argument grants USB permission for the device, so the activity can read it
        // without a permission prompt.
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);

        UsbPluginActivity plugin = Robolectric.buildActivity(UsbPluginActivity.class,
                new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra("device", device)).setup().get();
        Intent directPair = shadowOf(plugin).getNextStartedActivity();
        assertEquals("com.google.intent.action.vr.controller.DIRECT_PAIR", directPair.getAction());
        assertEquals("DRIVER_P6", directPair.getStringExtra("extraDriverName"));
        assertTrue(plugin.isFinishing());

        // The controller's address is not among the paired ones, so pairing starts.
        DirectPairTransitionActivity transition =
                Robolectric.buildActivity(DirectPairTransitionActivity.class, directPair).setup().get();
        Intent pair = shadowOf(transition).getNextStartedActivity();
        assertEquals("com.google.intent.action.vr.controller.PAIR_NEW", pair.getAction());
        assertTrue(transition.isFinishing());
    }

    @Test
    public void devicesWithoutADriverAreLeftAlone() {
        Application app = RuntimeEnvironment.getApplication();
        // Same vendor id as above but a different product id, which the test expects to map to no
        // driver.
        UsbDevice device = usbDevice(6353, 37399, "serial");
        Intent detached = new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra("device", device);
        // USB controllers are known on development builds only: the detach is not forwarded.
        new UsbUnplugReceiver().onReceive(app, detached);
        assertNull(shadowOf(app).getNextStartedActivity());

        UsbPluginActivity plugin =
                Robolectric.buildActivity(UsbPluginActivity.class, detached).setup().get();
        assertNull(shadowOf(plugin).getNextStartedActivity());
        assertTrue(plugin.isFinishing());
    }
}
