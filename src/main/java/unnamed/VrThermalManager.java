/*
 * Tracks VR thermal state and fans it out to listeners keyed by component. Construction reads a
 * shutdown temperature from app config and builds a ThermalInfoCache. If that succeeds, it also
 * builds a TriggerManager on the main looper and registers its own callback. The lock object
 * guards started, the current component, the listener map, the monitor and the handler.
 * dispatchEvent synchronizes on the callbacks set instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.ArrayMap;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.HashSet;
import java.util.Set;

public final class VrThermalManager {
    /**
     * Key for the manager's own thermal callback in the listeners map.
     */
    private static final ComponentName thermalMonitorComponent = new ComponentName("default", "thermal_monitor");
    public final Object lock = new Object();
    public boolean started = false;
    public ComponentName currentComponent;
    public VrComponentInfo deviceState;
    public long lastEventTime = -1;
    public long elapsedNanos = 0;
    public final ObserverList observers = new ObserverList();
    public final ArrayMap listeners = new ArrayMap();
    public final Set callbacks = new HashSet();
    public final Pose eventLog = new Pose();
    public final PackageManager packageManager;
    public final EventLogger appConfig;
    public ThermalInfoCache thermalMonitor;
    private TriggerManager thermalHandler;

    public VrThermalManager(VrCoreApplication application) {
        packageManager = application.getPackageManager();
        appConfig = application.eventLogger;
        initThermalMonitor(application);
    }

    /**
     * Replaces any listener already stored for the component. With forceUpdate, the new listener
     * gets onStarted if started, then onComponentChanged if a component is set, all under the
     * lock, so no state change can slip in between.
     */
    public final void registerListener(ComponentName component,
                                       ThermalListener listener,
                                       boolean forceUpdate) {
        synchronized (lock) {
            listeners.put(component, listener);
            if (forceUpdate) {
                if (started) {
                    listener.onStarted();
                }
                ComponentName current = currentComponent;
                if (current != null) {
                    listener.onComponentChanged(current);
                }
            }
        }
    }

    public final ComponentName getCurrentComponent() {
        synchronized (lock) {
            return currentComponent;
        }
    }

    public final long getElapsedNanos() {
        synchronized (lock) {
            return elapsedNanos;
        }
    }

    public final ThermalInfoCache getThermalMonitor() {
        synchronized (lock) {
            return thermalMonitor;
        }
    }

    public final TriggerManager getThermalHandler() {
        synchronized (lock) {
            return thermalHandler;
        }
    }

    public final boolean isStarted() {
        synchronized (lock) {
            return started;
        }
    }

    /**
     * Field initializers run before the constructor body, so this field is already set when the
     * constructor's initThermalMonitor call registers it.
     */
    private final ThermalListener thermalCallback = new ThermalCallback(this);

    public final void initThermalMonitor(VrCoreApplication application) {
        ThermalInfoCache thermalMonitorCache;
        TriggerManager triggerManager;
        long configMaxTemp =
                application.getAppComponent().resolver.getLong("thermal_vr_shutdown_temp");
        float maxValue = Float.MAX_VALUE;
        // Unless the config returns the constant tested here, its value becomes the limit. For
        // example, 45 becomes 45.0F, while 0 or -3 is logged and leaves Float.MAX_VALUE.
        if (configMaxTemp != -9223372036854775807L) {
            float configTemp = configMaxTemp;
            if (configTemp <= 0.0F || Float.isNaN(configTemp)) {
                Log.w("GConfigManager", "Invalid VR limit temp: " + configMaxTemp);
            } else {
                maxValue = configTemp;
            }
        }
        thermalMonitorCache = ThermalInfoCache.create(application, maxValue);
        // Without a cache there is no handler, and the callback is never registered.
        triggerManager = thermalMonitorCache != null ?
                new TriggerManager(application.getMainLooper(), thermalMonitorCache) :
                null;
        synchronized (lock) {
            thermalMonitor = thermalMonitorCache;
            thermalHandler = triggerManager;
        }
        if (triggerManager != null) {
            registerListener(thermalMonitorComponent, thermalCallback, false);
        }
    }

    public final void unregisterListener(ComponentName component) {
        synchronized (lock) {
            listeners.remove(component);
        }
    }

    /**
     * Copies the event into eventLog, then passes the caller's event to each callback. The
     * callbacks set's monitor is held throughout, so callbacks run while holding it.
     */
    public final void dispatchEvent(Pose event) {
        synchronized (callbacks) {
            eventLog.copyFrom(event);
            for (VrEventListener callback : (Set<VrEventListener>) callbacks) {
                callback.onEvent(event);
            }
        }
    }
}
