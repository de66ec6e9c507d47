package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.lang.reflect.Constructor;

/**
 * Factory to create the appropriate controller driver implementation.
 */
public class ControllerDriverFactory {

    public ControllerDriverFactory() {
    }

    private static final String TAG = ControllerDriverFactory.class.getSimpleName();

    /**
     * The P6 controller.
     */
    private static final String DRIVER_P6 = "DRIVER_P6";

    /**
     * The automated test controller.
     */
    private static final String DRIVER_AUTOMATED = "DRIVER_AUTOMATED";

    /**
     * The AM6 controller.
     */
    private static final String DRIVER_AM6 = "DRIVER_AM6";

    /**
     * @return the appropriate driver for the name, or {@code null} for the automated and AM6 drivers.
     * @param context android context.
     * @param driverName name of the driver, as returned by {@see getAvailableDriverNames}.
     * @throws IllegalArgumentException if the driver name is unknown.
     */
    public static BleScanner createDriverByName(Context context, String driverName) {
        if (DRIVER_P6.equals(driverName)) {
            return P6ControllerDriver.createPaprikaDriver(context);
        } else if (DRIVER_AUTOMATED.equals(driverName) || DRIVER_AM6.equals(driverName)) {
            return null;
        } else {
            String sb = String.valueOf(driverName);
            throw new IllegalArgumentException(sb.length() != 0 ? "Invalid controller driver name: ".concat(sb) : new String("Invalid controller driver name: "));
        }
    }

    /**
     * Creates the appropriate driver for the given app and controller type.
     *
     * @param application the {@link VrCoreApplication} of the current context.
     * @param driverName the ControllerDriver name to return.
     * @param deviceAddress address of the controller device.
     */
    public final ControllerDriver createDriver(VrCoreApplication application, String driverName, String deviceAddress)
    {
        Context context = application.getApplicationContext();
        if (deviceAddress == null || driverName == null) {
            Log.e(TAG, "Can't get driver: driver name and/or device address not supplied.");
            return null;
        } else if ("DRIVER_P6".equals(driverName)) {
            return new P6ControllerDriver(application, deviceAddress, (Boolean) ((ConfigFlag) application.getAppSettings().booleanFlags.get("enable_p6_accel_stiction_detection")).get());
        } else if ("DRIVER_AUTOMATED".equals(driverName)) {
            Log.i(TAG, "createTestDriver");
            return new AutomatedControllerDriver(context);
        } else if ("DRIVER_AM6".equals(driverName)) {
            try {
                Constructor<?> constructor = Class.forName("com.google.vr.vrcore.controller.Am6ControllerDriver").getDeclaredConstructor(new Class[]{Context.class,
                        String.class});
                return (ControllerDriver) constructor.newInstance(new Object[]{context,
                        deviceAddress});
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "Controller driver missing.");
            } catch (Exception e2) {
                String valueOf = String.valueOf(e2);
                Log.w(TAG, new StringBuilder((String.valueOf(valueOf).length() + 18)).append("Reflection error: ").append(valueOf).toString());
            }
        }
        String valueOf2 = String.valueOf(driverName);
        Log.e(TAG, valueOf2.length() != 0 ? "Controller driver not found: ".concat(valueOf2) : new String("Controller driver not found: "));
        return null;
    }

    /**
     * @return an array containing the names of the controller drivers available in this build.
     */
    public static String[] getAvailableDriverNames() {
        try {
            Class.forName("com.google.vr.vrcore.controller.Am6ControllerDriver");
            return new String[] {
                DRIVER_P6, DRIVER_AM6     };
        } catch (ClassNotFoundException e) {
            // AM6 driver is not present in this build
            return new String[] {
                DRIVER_P6,
            };
        }
    }

}
