/*
 * Builds the GPU driver name list: DRIVER_P6 first, then DRIVER_N3 and DRIVER_C7 when
 * FeatureFlags2.useExtraDrivers is set, then each extraDrivers key in map order. With the flag on
 * and two extra keys, the array holds five names.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class GpuDriverNames {
    public static final HashMap extraDrivers;

    static {
        GpuDriverNames.class.getSimpleName();
        extraDrivers = new HashMap();
    }

    public static String[] getDriverNames() {
        String[] driverNames = new String[(FeatureFlags2.useExtraDrivers ? 3 : 1) + extraDrivers.size()];
        int index = 0 + 1;
        driverNames[0] = "DRIVER_P6";
        if (FeatureFlags2.useExtraDrivers) {
            int index2 = index + 1;
            driverNames[index] = "DRIVER_N3";
            index = index2 + 1;
            driverNames[index2] = "DRIVER_C7";
        }
        Iterator it = extraDrivers.keySet().iterator();
        while (it.hasNext()) {
            driverNames[index] = (String) it.next();
            index++;
        }
        return driverNames;
    }
}
