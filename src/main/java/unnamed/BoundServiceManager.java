package unnamed;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.ArraySet;
import android.util.Log;

import com.google.common.logging.nano.ControllerEvent;
import com.google.common.logging.nano.EventDetails;
import com.google.common.logging.nano.PackageDetails;
import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Tracks the binding state of each managed component. A component belongs in at most one of
 * connecting, connected, disconnecting and deferredUnbind. The checks in updateBindings and
 * markBound log a code and throw IllegalStateException when a component appears in two.
 */
public class BoundServiceManager {
    private static final String TAG = BoundServiceManager.class.getSimpleName();
    private static final ComponentName thermalMonitorComponent = new ComponentName("default", "thermal_monitor");
    public ThermalInfoCache thermalMonitor;

    /**
     * Runs the performance service's throttling triggers while VR is bound; null without a
     * thermal monitor.
     */
    private TriggerManager thermalHandler;

    /**
     * Start-space pose listeners and the last pose published to them, guarded by callbacks.
     */
    public final Set callbacks = new HashSet();
    public final Pose eventLog = new Pose();

    /**
     * Protects all fields, ensuring atomic access.
     */
    public final Object lock = new Object();

    /**
     * Keeps track of whether a component is currently connected.
     */
    public boolean bound = false;

    /**
     * Keeps track of the last time (elapsedRealtime()) at which a component became current.
     * We'll use this for metrics calculation upon connection to a new component.
     * This is -1 when unset.
     */
    public long componentChangedAtMs = -1;

    /**
     * elapsedRealtimeNanos() of the last VR exit (unbind), returned by {@link #getVrExitTimeNanos()};
     * reset to -1 when a component connects, and 0 before the first exit.
     */
    public long vrExitTimeNanos = 0;

    /**
     * Keeps track of the components currently attempting to bind.
     */
    public final ArraySet<ComponentName> connecting = new ArraySet<>();

    /**
     * Keeps track of the components currently bound.
     */
    public final ArraySet<ComponentName> connected = new ArraySet<>();

    /**
     * Keeps track of the components currently unbinding.
     */
    public final ArraySet<ComponentName> disconnecting = new ArraySet<>();

    /**
     * Keeps track of the components that are currently unbound.
     */
    public final ArraySet<ComponentName> deferredUnbind = new ArraySet<>();

    /**
     * Service instances corresponding to each bound service.
     */
    public final CompactMap serviceInstances = new CompactMap();

    /**
     * Rebinders corresponding to each service.
     */
    public final CompactMap rebinders = new CompactMap();

    /**
     * Listeners that hook into managed components.
     */
    public final CompactMap listeners = new CompactMap();

    /**
     * Metrics logger.
     */
    public final AppInfoClient metricsLogger;

    /**
     * Component name of the component that VrCore is bound to.
     */
    public ComponentName connectedComponent;
    private final PackageManager packageManager;

    /**
     * Constructor.
     *
     * @param app The application context.
     */
    public BoundServiceManager(VrCoreApplication app) {
        this.packageManager = app.getPackageManager();
        this.metricsLogger = app.componentRegistry;
        // Runs during construction. Below API 24 thermalMonitor stays null, so getThermalMonitor
        // can return null.
        this.initThermalMonitor(app);
    }

    /**
     * Registers a listener for a given component.
     *
     * @param name The name of the component the listener is for.
     * @param listener The listener to register.
     * @param callForCurrentComponent Whether to call the listener for any relevant current state.
     */
    public final void registerListener(ComponentName name, ServiceListener listener, boolean callForCurrentComponent) {
        // Listeners are keyed by component name, so registering again for the same name replaces
        // the earlier listener. The catch-up calls below run while lock is held.
        synchronized (lock) {
            listeners.put(name, listener);
            if (callForCurrentComponent) {
                // Notify that this listener's service is currently bound.
                if (bound) {
                    listener.onStart();
                }
                // Notify that this listener's service is currently connected.
                if (connectedComponent != null) {
                    listener.onComponentChanged(connectedComponent);
                }
            }
        }
    }

    /**
     * Unregisters an already registered listener, by its component name.
     *
     * @param name The name of the component to remove the registered listener for.
     */
    public final void unregisterListener(ComponentName name) {
        synchronized (lock) {
            listeners.remove(name);
        }
    }

    /**
     * Sets the currently connected system component.
     *
     * @param connectedComponent The connected component.
     */
    public final void setConnectedComponent(ComponentName connectedComponent) {
        ArrayList<ServiceListener> listenerList;
        ComponentName previousComponent;
        synchronized (this.lock) {
            // Cleared on every call, including a reconnect to the same component.
            this.vrExitTimeNanos = -1;
            // connectedComponent must be non-null, since equals is called on it.
            if (bound && connectedComponent.equals(this.connectedComponent)) {
                // We re-established connection to the same component we were previously connected
                // to, so no additional state updating is necessary.
                return;
            }
            bound = true;
            previousComponent = this.connectedComponent;
            this.connectedComponent = connectedComponent;
            // The listener snapshot is taken under the lock, so the callbacks below run without
            // holding it and are not affected by a concurrent register or unregister.
            listenerList = new ArrayList(listeners.values());
        }
        metricsLogger.setComponent(connectedComponent);
        // Requests rebinds for managed components now that bound is true.
        updateBindings();
        if (previousComponent == null) {
            // First connection: notify listeners that the service started.
            metricsLogger.logEvent(7000);
            int N = listenerList.size();
            for (int i = 0; i < N; i++) {
                listenerList.get(i).onStart();
            }
        } else {
            // We connected to a new component after a previous one, so record the previous
            // component and the time since it connected.
            ControllerEvent disconnection = new ControllerEvent();
            // componentChangedAtMs is stamped at the end of every component change, so this is how
            // long the previous component was current. For example, a stamp at 10000 ms replaced
            // at 25000 ms gives 15000 ms.
            synchronized (this.lock) {
                if (this.componentChangedAtMs != -1) {
                    disconnection.durationMs = SystemClock.elapsedRealtime() - this.componentChangedAtMs;
                    this.componentChangedAtMs = -1;
                }
            }
            disconnection.details = new EventDetails();
            disconnection.details.packageDetails = new PackageDetails();
            String packageName = previousComponent.getPackageName();
            disconnection.details.packageDetails.packageName = packageName;
            // If the package is gone, label and versionName stay unset but the event is still
            // logged.
            try {
                ApplicationInfo applicationInfo =
                        this.packageManager.getApplicationInfo(
                                packageName, 0);
                disconnection.details.packageDetails.label =
                        (String)
                                this.packageManager.getApplicationLabel(applicationInfo);
                disconnection.details.packageDetails.versionName =
                        this.packageManager
                                .getPackageInfo(packageName, 0)
                                .versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
            metricsLogger.logEvent(7002, disconnection);
        }
        int M = listenerList.size();
        for (int i = 0; i < M; i++) {
            listenerList.get(i).onComponentChanged(connectedComponent);
        }
        // Stamped after the listeners run; the next change to a different component measures from
        // here.
        synchronized (this.lock) {
            this.componentChangedAtMs = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Gets the stored VR exit timestamp.
     *
     * @return The elapsedRealtimeNanos() of the last VR exit, or -1 once a component has connected.
     */
    public final long getVrExitTimeNanos() {
        synchronized (lock) {
            return vrExitTimeNanos;
        }
    }

    /**
     * Gets the currently connected component.
     */
    public final ComponentName getConnectedComponent() {
        synchronized (this.lock) {
            return this.connectedComponent;
        }
    }

    /**
     * Update service bindings.
     *
     * @return Whether a component is currently connected.
     */
    public final boolean updateBindings() {
        boolean isBound;
        // While bound, this moves managed components toward binding and requests rebinds. While
        // unbound, it moves every connected component to disconnecting and unbinds it. State
        // changes happen under lock; requestRebind and unbind are called after it is released.
        ArrayList<ServiceInstance> disconnectingInstances = null;
        ArrayList<RebindRequester> connectingRebinders = null;
        Iterator it;
        synchronized (this.lock) {
            if (this.bound) {
                // Every component with a rebinder and no binding state starts binding.
                it = rebinders.keySet().iterator();
                while (it.hasNext()) {
                    ComponentName component = (ComponentName) it.next();
                    // Only components with no state at all start binding; the rest keep their
                    // current state.
                    if (!(this.connecting.contains(component) || this.connected.contains(component) || this.disconnecting.contains(component) || this.deferredUnbind.contains(component))) {
                        this.connecting.add(component);
                    }
                }

                // Every connecting component with a rebinder gets a rebind request, including ones
                // already requested on an earlier call.
                it = this.connecting.iterator();
                while (it.hasNext()) {
                    ComponentName component = (ComponentName) it.next();
                    RebindRequester rebinderCompat = (RebindRequester) this.rebinders.get(
                            component);
                    // A component without a rebinder is only logged and stays in connecting.
                    if (rebinderCompat == null) {
                        String componentString = String.valueOf(component);
                        Log.w(TAG, new StringBuilder(componentString.length() + 38).append("No rebinder for ").append(componentString).append(", cannot bind service.").toString());
                    } else {
                        // A connecting component must not also be in another set.
                        if ((this.deferredUnbind.contains(component) || this.connected.contains(component)) || this.disconnecting.contains(component)) {
                            this.metricsLogger.logCode(7049, 1);
                            String componentString = String.valueOf(component);
                            throw new IllegalStateException(new StringBuilder(componentString.length() + 26).append("Invalid binding state for ").append(componentString).toString());
                        }
                        if (connectingRebinders == null) {
                            connectingRebinders = new ArrayList();
                        }
                        connectingRebinders.add(rebinderCompat);
                    }
                }

                it = this.deferredUnbind.iterator();
                while (it.hasNext()) {
                    ComponentName component = (ComponentName) it.next();
                    RebindRequester rebinderCompat = (RebindRequester) this.rebinders.get(
                            component);
                    if (rebinderCompat == null) {
                        String componentString = String.valueOf(component);
                        Log.w(TAG, new StringBuilder(componentString.length() + 38).append("No rebinder for ").append(componentString).append(", cannot bind service.").toString());
                    } else {
                        // Moved from deferredUnbind back to connecting and rebound. Removing
                        // through the iterator keeps the iteration valid.
                        it.remove();
                        if (((this.connecting.contains(component) || this.connected.contains(component)) || this.disconnecting.contains(component))) {
                            this.metricsLogger.logCode(7049, 1);
                            String componentString = String.valueOf(component);
                            throw new IllegalStateException(new StringBuilder(componentString.length() + 26).append("Invalid binding state for ").append(componentString).toString());
                        }
                        this.connecting.add(component);
                        if (connectingRebinders == null) {
                            connectingRebinders = new ArrayList();
                        }
                        connectingRebinders.add(rebinderCompat);
                    }
                }
            } else {
                it = this.connected.iterator();
                while (it.hasNext()) {
                    ComponentName component = (ComponentName) it.next();
                    ServiceInstance instance = (ServiceInstance) this.serviceInstances.get(component);
                    // Every connected component needs the ServiceInstance stored by markBound.
                    if (instance == null) {
                        this.metricsLogger.logCode(7049, 1);
                        String componentString = String.valueOf(component);
                        throw new IllegalStateException(new StringBuilder(componentString.length() + 37).append("No ServiceInstance for bound service ").append(componentString).toString());
                    }
                    // Removed through the iterator, then added to disconnecting, so it is never in
                    // both sets.
                    it.remove();
                    if (((this.connecting.contains(component) || this.deferredUnbind.contains(component)) || this.disconnecting.contains(component))) {
                        this.metricsLogger.logCode(7049, 1);
                        String componentString = String.valueOf(component);
                        throw new IllegalStateException(new StringBuilder(componentString.length() + 26).append("Invalid binding state for ").append(componentString).toString());
                    }
                    this.disconnecting.add(component);
                    if (disconnectingInstances == null) {
                        disconnectingInstances = new ArrayList();
                    }
                    disconnectingInstances.add(instance);
                }
            }
            isBound = this.bound;
        }
        // Runs outside the lock, so the lock is never held across these calls.
        if (connectingRebinders != null) {
            it = connectingRebinders.iterator();
            while (it.hasNext()) {
                ((RebindRequester) it.next()).requestRebind();
            }
        }
        if (disconnectingInstances != null) {
            it = disconnectingInstances.iterator();
            while (it.hasNext()) {
                ((ServiceInstance) it.next()).unbind();
            }
        }
        return isBound;
    }

    /**
     * Marks a component as bound to VrCore.
     *
     * @param name            The component name.
     * @param serviceInstance The service instance corresponding to the listener.
     */
    public final boolean markBound(ComponentName name, ServiceInstance serviceInstance) {
        boolean isUpdateBindingsNeeded;
        synchronized (this.lock) {
            // Requires a non-null instance and a rebinder for name. name must be in connecting or
            // deferredUnbind, or in no set, in which case it is treated as deferredUnbind.
            if (serviceInstance == null) {
                throw new IllegalArgumentException("Cannot pass a null service instance to bound.");
            } else if (this.rebinders.containsKey(name)) {
                if ((this.disconnecting.contains(name)
                        || this.connected.contains(name))) {
                    String nameString = String.valueOf(name);
                    throw new IllegalStateException(nameString.length() != 0 ? "Trying to bind service ".concat(nameString) + " that isn't binding or unbound." : new String("Trying to bind service ") + " that isn't binding or unbound.");
                }
                if (!this.connecting.contains(name) && !this.deferredUnbind.contains(name)) {
                    this.deferredUnbind.add(name);
                }
                // Exactly one of the two removals must succeed. For example, a name only in
                // connecting gives true and false, which passes; a name in both gives true and
                // true, which throws.
                if (this.connecting.remove(name) == this.deferredUnbind.remove(name)) {
                    String nameString = String.valueOf(name);
                    throw new IllegalStateException(nameString.length() != 0 ? "Bound service ".concat(nameString) + " must be either binding or unbound." : new String("Bound service ") + " must be either binding or unbound.");
                } else if (((ServiceInstance) this.serviceInstances.put(name, serviceInstance)) != null) {
                    String nameString = String.valueOf(name);
                    throw new IllegalStateException(nameString.length() != 0 ? "Existing instance for dead service ".concat(nameString) : new String("Existing instance for dead service "));
                } else {
                    this.connected.add(name);
                }
            } else {
                String nameString = String.valueOf(name);
                throw new IllegalStateException(nameString.length() != 0 ? "Add rebinder for ".concat(nameString) + " before calling bound" : new String("Add rebinder for ") + " before calling bound");
            }
        }
        // True when not bound; in that case updateBindings has already moved this component to
        // disconnecting and called unbind.
        isUpdateBindingsNeeded = !updateBindings();
        return isUpdateBindingsNeeded;
    }

    /**
     * Checks if VrCore is currently bound.
     *
     * @return Whether or not VrCore is currently bound.
     */
    public final boolean isBound() {
        synchronized (this.lock) {
            return this.bound;
        }
    }

    /**
     * Gets the thermal monitor associated with this manager.
     *
     * @return The thermal monitor.
     */
    public final ThermalInfoCache getThermalMonitor() {
        ThermalInfoCache thermalInfoCache;
        synchronized (lock) {
            thermalInfoCache = this.thermalMonitor;
        }
        return thermalInfoCache;
    }

    /**
     * Gets the throttling trigger handler associated with this manager.
     *
     * @return The trigger handler, or null without a thermal monitor.
     */
    public final TriggerManager getThermalHandler() {
        synchronized (lock) {
            return thermalHandler;
        }
    }

    /**
     * Publishes a start-space pose: it is kept in eventLog, then each callback gets it.
     *
     * @param event The pose.
     */
    public final void dispatchEvent(Pose event) {
        synchronized (callbacks) {
            eventLog.copyFrom(event);
            for (VrEventListener callback : (Set<VrEventListener>) callbacks) {
                callback.onEvent(event);
            }
        }
    }

    /**
     * Initializes the thermal monitor outside the lock, then stores it in the
     * service manager.
     *
     * @param application The app context.
     */
    public final void initThermalMonitor(VrCoreApplication application) {
        ThermalInfoCache thermalMonitor;
        if (Build.VERSION.SDK_INT >= 24) {
            // Read the thermal VR shutdown temperature setting.
            long shutdownSeconds = (Long) ((ConfigFlag) application.getAppSettings().longFlags
                    .get("thermal_vr_shutdown_temp")).get();
            float thermalVrShutdown;

            // Check to see if the retrieved shutdown temperature is valid.
            if (shutdownSeconds == -9223372036854775807L) {
                // Sentinel value: no limit.
                thermalVrShutdown = Float.MAX_VALUE;
            } else {
                // Converted as is, so 45 becomes 45.0. Zero or negative values fall back to
                // Float.MAX_VALUE with a warning.
                thermalVrShutdown = (float) shutdownSeconds;
                if (thermalVrShutdown <= 0 || Float.isNaN(thermalVrShutdown)) {
                    // This is an invalid number.
                    Log.w(GConfig.TAG, new StringBuilder(43).append(
                            "Invalid VR limit temp: ").append(shutdownSeconds).toString());
                    thermalVrShutdown = Float.MAX_VALUE;
                }
            }
            thermalMonitor = ThermalInfoCache
                    .create(application, thermalVrShutdown);
        } else {
            thermalMonitor = null;
        }
        TriggerManager triggerManager = thermalMonitor != null
                ? new TriggerManager(application.getMainLooper(), thermalMonitor) : null;
        // Now that initialization is complete, atomically store the result.
        synchronized (lock) {
            this.thermalMonitor = thermalMonitor;
            this.thermalHandler = triggerManager;
        }
        if (triggerManager != null) {
            registerListener(thermalMonitorComponent, new ThermalCallback(this), false);
        }
    }
}
