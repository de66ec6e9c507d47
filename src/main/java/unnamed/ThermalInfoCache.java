/*
 * Reads the device's thermal limits once from HardwarePropertiesManager and keeps a rate-limited
 * copy of the current skin temperature. create() queries the skin limits, with creation failing if
 * any of the three is missing, and the CPU, GPU and battery limit arrays. refreshCurrentTemp()
 * updates currentTemp at most every 100 ms, and getCurrentTemp() and report() read it.
 * ThermalWarningMonitor writes the three event times under the same lock, and the consume methods
 * read and reset them. Every access to currentTemp, lastUpdateMillis and the event times goes
 * through lock, so the monitor thread and readers on other threads see consistent pairs.
 */
package unnamed;

import android.content.Context;
import android.os.HardwarePropertiesManager;
import android.os.SystemClock;
import android.util.Log;

/**
 * Caches the device temperature limits and the current skin temperature read from
 * {@link HardwarePropertiesManager}.
 */
 public class ThermalInfoCache {

    private static final String TAG = ThermalInfoCache.class.getSimpleName();

    /**
     * The shared monitor for the mutable fields, and ThermalWarningMonitor also takes it when it
     * stamps the event times.
     */
    final Object lock = new Object();

    /**
     * Never below vrExitTemp, because create() raises it to vrExitTemp. ThermalWarningMonitor asks
     * for the shutdown UI once the skin temperature passes this value.
     */
    final float vrThrottlingTemp;

    public final float throttlingTemp;

    public final float shutdownTemp;

    public final float vrExitTemp;

    private final HardwarePropertiesManager hardwarePropertiesManager;

    public final float[] throttlingTemps;

    public final float[] vrMinimumTemps;

    public final float[] shutdownTemps;

    public final float[] vrExitTemps;

    public final float[] limitTemps;

    /**
     * Current skin temperature, updated by {@link #refreshCurrentTemp()} at most every 100 ms.
     */
    public float currentTemp;

    /**
     * Time of the last refresh, taken from {@link SystemClock#elapsedRealtime()}.
     */
    private long lastUpdateMillis;

    /**
     * Times recorded by {@link ThermalWarningMonitor}, -1 when unset.
     *
     * @see #consumeThrottlingWarningTime()
     * @see #consumeThrottlingTime()
     * @see #consumeNearThrottlingTime()
     */
    long throttlingWarningTime;
    long throttlingTime;
    long nearThrottlingTime;

    private ThermalInfoCache(float throttlingTemp,
                             float shutdownTemp,
                             float vrExitTemp,
                             float vrThrottlingTemp,
                             HardwarePropertiesManager hardwarePropertiesManager,
                             float[] throttlingTemps,
                             float[] vrMinimumTemps,
                             float[] shutdownTemps,
                             float[] vrExitTemps,
                             float[] unusedTemps,
                             float[] limitTemps) {
        this.vrExitTemp = vrExitTemp;
        this.vrThrottlingTemp = vrThrottlingTemp;
        this.throttlingTemp = throttlingTemp;
        this.shutdownTemp = shutdownTemp;
        this.hardwarePropertiesManager = hardwarePropertiesManager;
        this.throttlingTemps = throttlingTemps;
        this.vrMinimumTemps = vrMinimumTemps;
        this.shutdownTemps = shutdownTemps;
        this.vrExitTemps = vrExitTemps;
        this.limitTemps = limitTemps;

        // The fields are set under the lock so that a thread which later takes the lock sees the
        // initial values.
        synchronized (lock) {
            // Float.MIN_VALUE is the smallest positive float, not the most negative one, and it
            // stays the value until the first successful refresh.
            currentTemp = Float.MIN_VALUE;
            // Backdating by 100 ms lets the first refreshCurrentTemp() call pass the rate limit at
            // once.
            lastUpdateMillis = SystemClock.elapsedRealtime() - 100;
            throttlingWarningTime = -1;
            throttlingTime = -1;
            nearThrottlingTime = -1;
        }
    }

    /**
     * Returns a cache, or null if the service is missing or the limits cannot be read.
     */
    public static ThermalInfoCache create(Context context, float vrThrottlingTemp) {
        HardwarePropertiesManager hardwarePropertiesManager = (HardwarePropertiesManager)
                context.getSystemService("hardware_properties");

        if (hardwarePropertiesManager == null) {
            Log.w(TAG, "Could not create ThermalInfoCache, no HardwarePropertiesManager " +
                    "system service is available.");
            return null;
        }

        float[] throttlingTemps, vrMinimumTemps, shutdownTemps, vrExitTemps, vrThrottlingTemps,
                limitTemps, vrExitTempArray, throttlingTempArray, shutdownTempArray;
        try {
            // Each query below can throw SecurityException, which the single catch turns into a
            // null result. Only the first entry of each skin array is used, while the CPU, GPU and
            // battery arrays are kept whole.
            throttlingTempArray = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_SKIN,
                    HardwarePropertiesManager.TEMPERATURE_THROTTLING);
            vrExitTempArray = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_SKIN,
                    HardwarePropertiesManager.TEMPERATURE_THROTTLING_BELOW_VR_MIN);
            shutdownTempArray = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_SKIN,
                    HardwarePropertiesManager.TEMPERATURE_SHUTDOWN);

            throttlingTemps = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_CPU,
                    HardwarePropertiesManager.TEMPERATURE_THROTTLING);
            vrMinimumTemps = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_GPU,
                    HardwarePropertiesManager.TEMPERATURE_THROTTLING);
            shutdownTemps = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_BATTERY,
                    HardwarePropertiesManager.TEMPERATURE_THROTTLING);
            vrExitTemps = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_CPU,
                    HardwarePropertiesManager.TEMPERATURE_SHUTDOWN);
            vrThrottlingTemps = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_GPU,
                    HardwarePropertiesManager.TEMPERATURE_SHUTDOWN);
            limitTemps = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_BATTERY,
                    HardwarePropertiesManager.TEMPERATURE_SHUTDOWN);
        } catch (SecurityException e) {
            Log.w(TAG, "Could not create ThermalInfoCache, exception while querying limits: " + e);
            return null;
        }

        // Each of the three skin limits must exist with at least one entry; any missing one makes
        // create() return null instead of building a partial cache.
        if (throttlingTempArray == null || throttlingTempArray.length == 0) {
            Log.w(TAG, "No throttling temperature defined.");
            return null;
        }

        float throttlingTemp = throttlingTempArray[0];
        if (vrExitTempArray == null || vrExitTempArray.length == 0) {
            Log.w(TAG, "No VR minimum temperature is defined.");
            return null;
        }
        float vrExitTemp = vrExitTempArray[0];
        if (shutdownTempArray == null || shutdownTempArray.length == 0) {
            Log.w(TAG, "No shutdown temperature is defined.");
            return null;
        }

        float shutdownTemp = shutdownTempArray[0];

        // For example, with vrExitTemp 40 and a requested 38, vrThrottlingTemp becomes 40. The
        // shutdown threshold can therefore never lie below the exit threshold.
        if (vrThrottlingTemp < vrExitTemp) {
            Log.w(TAG, "VR exit temp less than VR throttling temp, adjusting to VR " +
                    "throttling temp.");
            vrThrottlingTemp = vrExitTemp;
        }

        return new ThermalInfoCache(
                throttlingTemp,
                shutdownTemp,
                vrExitTemp,
                vrThrottlingTemp,
                hardwarePropertiesManager,
                throttlingTemps,
                vrMinimumTemps,
                shutdownTemps,
                vrExitTemps,
                vrThrottlingTemps,
                limitTemps);
    }

    public final float getCurrentTemp() {
        synchronized (lock) {
            return currentTemp;
        }
    }

    /**
     * Returns an array of CPU, GPU, and battery temperatures in that order, or null if they
     * cannot be queried.
     */
    public final float[][] getTemperatureHistory() {
        // Each reading covers all sensors of its kind, and the result index is 0 for CPU, 1 for
        // GPU and 2 for battery. A SecurityException from any of the three queries discards all of
        // them.
        float[] cpu, gpu, battery;
        try {
            cpu = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_CPU,
                    HardwarePropertiesManager.TEMPERATURE_CURRENT);
            gpu = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_GPU,
                    HardwarePropertiesManager.TEMPERATURE_CURRENT);
            battery = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_BATTERY,
                    HardwarePropertiesManager.TEMPERATURE_CURRENT);
        } catch (SecurityException e) {
            Log.w(TAG, "Could not query extended device temperature information, we are probably "
                    + "not in VR mode: " + e);
            return null;
        }

        return new float[][]{cpu, gpu, battery};
    }

    /**
     * Call this periodically to update the current temperature in the cache.
     *
     * <p>This is limited to only update once every 100 ms even if "updated" more rapidly.
     */
    public final void refreshCurrentTemp() {
        // The time is read before the lock is taken, so a caller that waited on the lock may be
        // compared with a time slightly in the past.
        long reqTime = SystemClock.elapsedRealtime();
        synchronized (lock) {
            // For example, with a last update at 1000 ms, a call at 1050 returns here and a call
            // at 1100 goes on.
            if (reqTime - lastUpdateMillis < 100) {
                return;
            }

            // The slot is claimed before the query so that concurrent callers within 100 ms skip
            // it. A failed query below still uses up the slot, and currentTemp keeps its previous
            // value.
            lastUpdateMillis = reqTime;
        }

        float[] skinTemps;

        try {
            skinTemps = hardwarePropertiesManager.getDeviceTemperatures(
                    HardwarePropertiesManager.DEVICE_TEMPERATURE_SKIN,
                    HardwarePropertiesManager.TEMPERATURE_CURRENT);
        } catch (SecurityException e) {
            Log.w(TAG, "Could not query device temperature, we are probably not in VR mode: "
                    + e);
            return;
        }

        // A missing reading leaves currentTemp unchanged, so readers keep seeing the last good
        // value or Float.MIN_VALUE.
        if (skinTemps == null || skinTemps.length == 0) {
            Log.w(TAG, "No current temperature is defined.");
            return;
        }

        synchronized (lock) {
            // Only the first skin sensor is used.
            currentTemp = skinTemps[0];
        }
    }

    /**
     * The skin temperature at which VR warns: the first throttling point below the VR minimum.
     */
    public final float getWarningTemp() {
        return vrExitTemp;
    }

    /**
     * Copies the cached temperature and the time of its refresh into the reading; Float.MIN_VALUE
     * while there is none.
     */
    public final void report(TemperatureReading reading) {
        // Both values are read under one lock, so the reading never pairs a temperature with the
        // time of a different refresh.
        synchronized (lock) {
            reading.set(lastUpdateMillis, currentTemp);
        }
    }

    /**
     * Read and reset happen in one locked step, so each recorded time is returned once. Afterwards
     * -1 is returned until ThermalWarningMonitor records a new time.
     */
    public final long consumeThrottlingWarningTime() {
        synchronized (lock) {
            long warnTimeMs = throttlingWarningTime;
            throttlingWarningTime = -1;
            return warnTimeMs;
        }
    }

    public final long consumeThrottlingTime() {
        synchronized (lock) {
            long throttlingTimeMs = throttlingTime;
            throttlingTime = -1;
            return throttlingTimeMs;
        }
    }

    public final long consumeNearThrottlingTime() {
        synchronized (lock) {
            long nearThrottlingTimeMs = nearThrottlingTime;
            nearThrottlingTime = -1;
            return nearThrottlingTimeMs;
        }
    }
}
