package com.google.vr.vrcore.application;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.os.Build;
import android.util.Log;

import unnamed.AppInfoClient;
import unnamed.BatteryMonitor;
import unnamed.BoundServiceManager;
import unnamed.ComponentOptionsStore;
import unnamed.DaydreamHomeUtils;
import unnamed.DaydreamState;
import unnamed.DebugLog;
import unnamed.EventLogger;
import unnamed.GConfig;
import unnamed.GConfigManager;
import unnamed.OtaService2;
import unnamed.ResultCallback2;
import unnamed.ServiceListener;
import unnamed.VrCoreFlagsRegistrar;
import unnamed.VrDeviceService;
import unnamed.VrActivityTracker;

/**
 * Basic application holding the shared singleton services and state used by VR Core's
 * services.
 */
public class VrCoreApplication extends Application implements ServiceListener {

    /**
     * Tag for this class's log lines; it follows the simple class name.
     */
    private static final String TAG = VrCoreApplication.class.getSimpleName();

    private GConfig appSettings;

    private GConfigManager appComponent;

    /** The daydream lifecycle state the settings consult; nothing creates one yet, so it is null. */
    public DaydreamState lifecycleHelper;

    // Guards changes to otaService.
    public final Object stateLock = new Object();

    public ResultCallback2 otaServiceListener;

    public BatteryMonitor controllerState;

    public VrDeviceService daydreamManager;

    public ComponentOptionsStore componentTracker;
    public AppInfoClient componentRegistry;
    public EventLogger eventLogger;

    public BoundServiceManager sharedState;

    /** The shared state under the name the performance and head tracking services read it by. */
    public BoundServiceManager componentManager;

    /** Don/doff and VR pause/resume listeners; the head tracking service adds its own. */
    public final unnamed.TrackingStateListeners powerStateListener = new unnamed.TrackingStateListeners();

    public OtaService2 otaService;
    private ComponentName listenerComponent;

    @Override
    public void onCreate() {
        // All shared state is created here, so the fromApplication/fromActivity/fromService
        // callers can only use it after this method returns.
        super.onCreate();

        DebugLog.init(this);

        VrCoreFlagsRegistrar.connectToPhenotype(this);

        componentRegistry = new AppInfoClient(this);
        eventLogger = new EventLogger(this, componentRegistry);

        sharedState = new BoundServiceManager(this);

        componentManager = sharedState;

        componentTracker = new ComponentOptionsStore(this);

        controllerState = new BatteryMonitor();

        // getAppSettings() creates the instance lazily as well, so this check keeps a single
        // GConfig if it was asked for before onCreate.
        if (appSettings == null) {
            appSettings = new GConfig(this);
        }

        // daydreamManager stays null below API 24 or on other phones. Every user must null-check
        // it, as onTerminate, dump and the permission check do.
        if (Build.VERSION.SDK_INT >= 24 && DaydreamHomeUtils.isDaydreamPhone(this)) {
            daydreamManager = createDaydreamManager();
        }

        // The same ComponentName is the key passed to unregisterListener in onTerminate, so both
        // must be built the same way.
        listenerComponent = new ComponentName(this, VrCoreApplication.class);
        sharedState.registerListener(listenerComponent, this, true);
        sharedState.registerListener(new ComponentName(this, VrActivityTracker.class), new VrActivityTracker(this), false);
    }

    /** Called when VrCore is about to be shut down. */
    @Override
    public void onTerminate() {
        // It's only created if we are running on Daydream-ready devices.
        if (daydreamManager != null) {
            daydreamManager.startService();
            daydreamManager = null;
        }

        sharedState.unregisterListener(listenerComponent);

        super.onTerminate();
    }

    /**
     * Lazily creates the settings on first use, so callers never get null even before onCreate has
     * run.
     */
    public final GConfig getAppSettings() {
        if (appSettings == null) {
            appSettings = new GConfig(this);
        }
        return appSettings;
    }

    /** Lazily creates the server-config flags, like getAppSettings(). */
    public final synchronized GConfigManager getAppComponent() {
        if (appComponent == null) {
            appComponent = new GConfigManager(this);
        }
        return appComponent;
    }

    /**
     * Throws ClassCastException if the process's Application is not a VrCoreApplication.
     */
    public static VrCoreApplication fromApplication(Application application) {
        return (VrCoreApplication) application;
    }

    public static VrCoreApplication fromActivity(Activity activity) {
        return fromApplication(activity.getApplication());
    }

    public static VrCoreApplication fromService(Service service) {
        return fromApplication(service.getApplication());
    }

    // Set or reset the iOtaService and trigger the onResult callback if exists.
    public final void setOtaService(OtaService2 otaService) {
        // A non-null service may be set only when none is held, and null (reset) only when one is
        // held. The other two cases are logged and ignored, and the listener is not called. When
        // the value does change, the listener gets the new value, which is null on reset, while
        // stateLock is still held.
        synchronized(stateLock) {
            // Make sure we don't overwrite iOtaService which already exists.
            if (otaService != null && this.otaService != null) {
                Log.e(TAG, "Trying to overwrite existing iOtaService, abort.");
            } else if (otaService == null && this.otaService == null) {
                Log.e(TAG, "Invalid operation trying to write null iOtaService which is already null,"
                        + " abort.");
            } else {
                this.otaService = otaService;
                if (otaServiceListener != null) {
                    otaServiceListener.onResult(otaService);
                }
            }
        }
    }

    /**
     * Use reflection to create the daydreamManager instance from DaydreamManagerImpl.
     */
    private final VrDeviceService createDaydreamManager() {
        // The class is looked up by name and must have a public constructor taking a
        // VrCoreApplication. Any failure is rethrown unchecked, so onCreate fails on phones where
        // this path runs.
        try {
            Class<?> clazz = Class.forName("com.google.vr.vrcore.daydream.DaydreamManagerImpl");
            return (VrDeviceService) clazz
                    .getConstructor(VrCoreApplication.class)
                    .newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create Daydream Manager by reflection.", e);
        } catch (ClassCastException e) {
            throw new RuntimeException("Failed to cast to DaydreamManager interface", e);
        }
    }

    /**
     * ServiceListener callbacks; this application needs only onComponentChanged.
     */
    @Override
    public final void onStart() {
        // Nothing to do.
    }

    @Override
    public final void onStop() {
        // Nothing to do.
    }

    /**
     * A null component, sent when VR mode is left, keeps all stored options. Otherwise options for
     * every package but the active one are dropped.
     */
    @Override
    public final void onComponentChanged(ComponentName activeComponent) {
        if (activeComponent != null) {
            componentTracker.removeOptionsExcept(activeComponent.getPackageName());
        }
    }
}
