/*
 * Client-facing API for thermal readings and throttling triggers, implemented locally by the stub
 * and remotely by the proxy over binder transaction codes 1 to 4.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IInterface;

public interface IPerformanceService extends IInterface {
    void addTrigger( ComponentName componentName,  IThrottlingTriggerCallback callback, long timeoutMillis, float threshold, int flags);

    long getNextTriggerTime();

    void readSample( TemperatureReading temperatureReading);

    void removeTrigger( ComponentName componentName);
}
