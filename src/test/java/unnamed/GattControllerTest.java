/*
 * Checks two GattController paths that must not leave a connection stuck: a blocking
 * characteristic read whose result never arrives, and a battery-level result that comes while the
 * level's descriptor already has notifications off. Both tests enable the shadow Bluetooth adapter
 * and build a controller for a fixed device address before starting it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.google.vr.vrcore.application.VrCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GattControllerTest {

    @Test
    public void blockingReadThatNeverGetsAResultGivesUpAndFreesItsThread() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        GattController controller = new GattController(
                (VrCoreApplication) RuntimeEnvironment.getApplication(), "00:11:22:33:44:55");
        BluetoothGattService service = new BluetoothGattService(
                GattController.DEVICE_INFO_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The read is accepted, but the stack never reports its result.
        service.addCharacteristic(new BluetoothGattCharacteristic(GattController.MANUFACTURER_NAME_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        // result[0] starts true, so a false can only come from the read; result[1] turns true only
        // after the read has returned.
        boolean[] result = {true, false};
        // The read runs on its own thread, with a looper prepared before start(), because it
        // blocks until a result or a timeout and must not hold up the test thread.
        Thread looperThread = new Thread(() -> {
            Looper.prepare();
            controller.start();
            result[0] = controller.readDeviceInfoCharacteristic(
                    service, GattController.MANUFACTURER_NAME_UUID, new ControllerInfoBuilder());
            result[1] = true;
        });
        // As a daemon the thread cannot keep the JVM alive, and join waits at most 20 seconds, so
        // a read that hangs fails the assertion instead of stalling the run.
        looperThread.setDaemon(true);
        looperThread.start();
        looperThread.join(20000);
        // The thread must have finished, so the read gave up on its own, and it must have reported
        // failure.
        assertTrue(result[1]);
        assertFalse(result[0]);
    }

    @Test
    public void batteryLevelWithNotificationsAlreadyOffFinishesTheConnection() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        GattController controller = new GattController(
                (VrCoreApplication) RuntimeEnvironment.getApplication(), "00:11:22:33:44:55");
        assertTrue(controller.start());
        BluetoothGattCharacteristic battery = new BluetoothGattCharacteristic(GattController.BATTERY_LEVEL_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        // The descriptor still holds the value of an earlier connection: notifications off.
        BluetoothGattDescriptor clientConfig = new BluetoothGattDescriptor(GattController.CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE);
        // With the disabled value already stored, the controller finds notifications off and can
        // finish without waiting on a descriptor write.
        clientConfig.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        battery.addDescriptor(clientConfig);
        battery.setValue(80, BluetoothGattCharacteristic.FORMAT_UINT8, 0);

        // Status 0 is BluetoothGatt.GATT_SUCCESS, so the callback takes the level from the
        // characteristic: 80, read as UINT8 at offset 0.
        new BatteryLevelCallback(controller).onCharacteristicResult(battery, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(80, controller.batteryLevel.intValue());
        // The state is checked after the main-looper idle, so any work the callback posted has
        // run.
        assertEquals(3, controller.state);
    }
}
