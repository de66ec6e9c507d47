/*
 * Runs as a bound service between a controller driver and client listeners: driver callbacks for
 * state changes, event packets, battery level and disconnects arrive through the overridden
 * listener methods, and much of the follow-up work is posted to a private work thread whose looper
 * the driver is also created on. Each event packet goes through Home and volume handling, then
 * recentering, where a yaw-only rotation is applied in place to every orientation sample, and is
 * finally fanned out to each enabled registration in the synchronized listeners map.
 * updateListenerActiveStates decides which registrations are enabled from their uid, the scripting
 * flag and the active VR app, and updateControllerState pushes connection states to them. A
 * main-thread timeout stays scheduled while VR mode is off and no client is bound, and onDestroy
 * waits on a latch for the work thread's shutdown task before quitting that thread.
 */
package com.google.vr.vrcore.controller;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import unnamed.AppInfoClient;
import unnamed.BatteryMonitor;
import unnamed.BoundServiceManager;
import unnamed.ControllerButtonEvent;
import unnamed.ConnectionStates;
import unnamed.ControllerApiStatus;
import unnamed.ControllerDisplayEvent;
import unnamed.ControllerEmulatorThread;
import com.google.common.logging.nano.ControllerEvent;
import unnamed.ControllerInfo;
import unnamed.ControllerListener;
import unnamed.ControllerManager;
import unnamed.ControllerManagerListener;
import unnamed.ControllerOrientationEvent2;
import unnamed.ControllerProviderFactory;
import unnamed.ControllerServiceStub;
import unnamed.ControllerMaintenanceServiceStub;
import unnamed.IControllerServiceListener;
import unnamed.ControllerState;
import unnamed.ControllerCapabilities;
import unnamed.DebugOrientationInfo;
import unnamed.DeferredStartTask;
import unnamed.ErrorClearTask;
import unnamed.FeatureFlags;
import unnamed.ListenerBinder;
import unnamed.ListenerRegistration;
import unnamed.MaintenanceListener;
import unnamed.MaintenanceModeTask;
import unnamed.ManagerFactory;
import unnamed.OverlayController;
import unnamed.RecenterChoreographer;
import unnamed.RenderTask;
import unnamed.RestartTask;
import unnamed.ServiceHelper;
import unnamed.ServiceStateTask;
import unnamed.ServiceTickTask;
import unnamed.SettingsStore;
import unnamed.ShutdownTask2;
import unnamed.TimeoutExtendTask;
import unnamed.VolumeController;
import unnamed.VrDeviceService;
import unnamed.VrModeListener;

/** ControllerService the public interface to the Controller API */
public class ControllerService extends Service implements MaintenanceListener,
        ControllerManagerListener {
    public static final String logTag = ControllerService.class.getSimpleName();

    /**
     * Upper bound for the angle asin(m12) computed in onEvent; a pending recenter is refused when
     * that angle exceeds 60 degrees (about 1.047 rad) in either direction.
     */
    private static final double recenterTiltLimit = Math.toRadians(60.0D);

    /**
     * Backs workHandler; it is created in onCreate only when no workHandler was set, and it is
     * quit in onDestroy.
     */
    private HandlerThread workThread;
    /**
     * Carries the posted state, maintenance, restart, tick, idle and shutdown tasks;
     * checkWorkThread compares the caller's looper with this handler's looper.
     */
    public Handler workHandler;
    /**
     * Created in onCreate on the thread running onCreate; it carries the service timeout and the
     * overlay render task.
     */
    public Handler mainHandler;
    /**
     * Created lazily by startDriverIfNeeded on the work looper and stays null until then;
     * dumpDebugState reads its state and emulator details.
     */
    public ControllerManager driver;

    /**
     * The same object as application.componentRegistry; reportRecentering logs through it.
     */
    private AppInfoClient sensorHub;

    /**
     * Gates the Home and volume buttons, blocks the idle timeout, and lets listeners owned by the
     * active VR app's package be enabled.
     */
    public boolean vrModeEnabled;
    /**
     * Last state passed to updateControllerState, starting at 0; listeners that become enabled are
     * told this value.
     */
    public int controllerState = 0;
    /** Map from registration ID to listener registration. */
    public final Map listeners = Collections.synchronizedMap(new HashMap());
    /** Service listeners by binder; told event 1 when the controller stops being connected. */
    public final Map serviceListeners = Collections.synchronizedMap(new HashMap());
    /** Maintenance listeners by key, kept by the maintenance binder. */
    public final Map maintenanceListeners = Collections.synchronizedMap(new HashMap());
    /** The maintenance binder handed out by getServiceBinder. */
    public IBinder maintenanceService;
    /**
     * Application shared state on which packageListener is registered under selfComponent in
     * onCreate and unregistered in onDestroy.
     */
    private BoundServiceManager boundServiceManager;
    private ComponentName selfComponent;
    private VrModeListener packageListener;

    /** Current sensor to start-space rotation quaternion (x, y, z, w). */
    public float[] sensorToStartSpaceRotation = {0, 0, 0, 1};
    /** True if recentering should be executed. */
    public boolean recenterPending = false;

    /** Time from which the Service timeout is computed. */
    public volatile long timeoutDeadline = -1;
    /** Indicates whether the Service timeout is scheduled. */
    public boolean timeoutScheduled;
    /** True while the Service is stopping; no driver is started then. */
    public boolean serviceStopping;
    /** Set if we've requested the Service to stop. */
    public boolean serviceStopRequested;
    /** Number of currently bound clients. */
    public int boundClientCount;
    /** Time of the last recentering report. */
    public long lastTimestamp;

    /**
     * Drives delayed and immediate recentering from Home presses. Its monitor also guards
     * recenterPending and the read of sensorToStartSpaceRotation in onEvent.
     */
    private final RecenterChoreographer recenterHelper = new RecenterChoreographer(this);
    /**
     * Elapsed time of the last Home press, -1 until one arrives; the release time is measured
     * against it to tell a short press from a recenter press.
     */
    private long lastHomePressTime = -1;

    /**
     * Start of a button-3 press in dogfood builds, -1 while no press is tracked; a release more
     * than 500 ms later dumps the debug state.
     */
    private long debugPressStartTime = -1;
    /**
     * Holds the latest input and recentered quaternions, written under its own monitor in onEvent
     * and printed by dumpDebugState.
     */
    private final DebugOrientationInfo debugOrientationInfo = new DebugOrientationInfo();

    /**
     * Passed to getInhibitSystemButtons in onEvent, and in VR mode its package decides which
     * listeners updateListenerActiveStates enables.
     */
    public ComponentName activeVrComponent;

    /**
     * Used on every bind and rebind to start this service with an explicit intent.
     */
    public ServiceHelper serviceRestarter = new ServiceHelper(this);

    /**
     * Receives configuration changes; its shown flag decides whether a volume change triggers a
     * redraw.
     */
    public OverlayController configurationHandler;

    private ManagerFactory driverFactory = new ManagerFactory(this);

    /** Posted with a delay whenever the controller disconnects. */
    public final Runnable idleRunnable = new ErrorClearTask(this);
    /** Runs when the Service timeout expires. */
    private final Runnable timeoutRunnable = new DeferredStartTask(this);

    /**
     * Posted to the VR device service in onCreate and removed from it in onDestroy, so both calls
     * must pass this same instance.
     */
    private final Runnable vrLaunchRunnable = new TimeoutExtendTask(this);

    /** Returns the current elapsed time in milliseconds since boot. */
    public static long currentElapsedTime() {
        return SystemClock.elapsedRealtime();
    }
    /**
     * During a binder call this is the caller's uid; outside one it is this process's own uid.
     */
    public static int callingUid() {
        return Binder.getCallingUid();
    }
    /**
     * The single stub returned to every client from onBind.
     */
    private ControllerServiceStub binder = new ListenerBinder(this);
    /**
     * Created in onCreate unless already set; it supplies the last device id for recentering logs.
     */
    private SettingsStore settingsHelper;
    /**
     * Assigned in onCreate only while still null, so a value set beforehand is kept.
     */
    public VrCoreApplication application;
    private VolumeController volumeController;
    public Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // With this at 0, the first recentering report measures sinceLastRecenterMillis from boot.
        lastTimestamp = 0;
        this.boundServiceManager = VrCoreApplication.fromService(this).sharedState;
        if (application == null) {
            application = VrCoreApplication.fromService(this);
        }
        if (settingsHelper == null) {
            settingsHelper = new SettingsStore(this);
        }
        sensorHub = application.componentRegistry;
        selfComponent = new ComponentName(this, ControllerService.class.getName());
        // Binds to the looper of the thread running onCreate, the main thread for a service; this
        // must happen before updateTimeoutSchedule, which posts to it.
        mainHandler = new Handler();
        appContext = getApplicationContext();
        volumeController = new VolumeController(appContext);
        maintenanceService = new ControllerMaintenanceServiceStub(this);
        configurationHandler = new ControllerProviderFactory(this, appContext);
        // With VR mode off and no bound clients yet, this schedules the timeout. timeoutDeadline
        // is still -1 here, so the delay falls to the 5000 ms floor.
        updateTimeoutSchedule();
        // A workHandler assigned before onCreate is kept and no thread is made; workThread then
        // stays null, which onDestroy checks for.
        if (workHandler == null) {
            // Controller events are handled on a separate work thread.
            this.workThread = new HandlerThread(ControllerService.class.getSimpleName() + ":WorkThread");
            this.workThread.start();
            workHandler = new Handler(this.workThread.getLooper());
        }
        this.packageListener = new VrModeListener(this);
        boundServiceManager.registerListener(selfComponent, packageListener, true);
        BatteryMonitor batteryMonitor = application.controllerState;
        BatteryMonitor.checkMainThread();
        // Registers for maintenance lock changes and then reports the current mode at once, on
        // when at least one lock is held. This must follow the workHandler setup, because the
        // callback posts to that handler.
        batteryMonitor.maintenanceLockListeners.add(this);
        onMaintenanceModeChanged(batteryMonitor.maintenanceLocks.isEmpty() ? false : true);
        VrDeviceService vrDeviceService = application.daydreamManager;
        if (vrDeviceService != null) {
            // Without a VR device service the launch task is never posted; that is logged as a
            // warning, and onDestroy repeats the same check.
            vrDeviceService.postTask(vrLaunchRunnable);
        } else {
            Log.w(logTag, "Could not register VR launch listener. No DaydreamManager.");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VrDeviceService vrDeviceService = application.daydreamManager;
        if (vrDeviceService != null) {
            vrDeviceService.removeTask(vrLaunchRunnable);
        } else {
            Log.w(logTag, "Could not unregister VR launch listener. No DaydreamManager.");
        }
        BatteryMonitor batteryMonitor = application.controllerState;
        BatteryMonitor.checkMainThread();
        // Removing a listener that was never added only logs a warning.
        if (batteryMonitor.maintenanceLockListeners.contains(this)) {
            batteryMonitor.maintenanceLockListeners.remove(this);
        } else {
            Log.w(BatteryMonitor.TAG, new StringBuilder(56 + String.valueOf(this).length())
                    .append("Request to unregister unknown maintenance mode listener ").append(this)
                    .toString());
        }
        // Cancels and unregisters the package listener; nulling the field keeps a second pass from
        // unregistering again.
        if (this.packageListener != null) {
            this.packageListener.cancel();
            boundServiceManager.unregisterListener(selfComponent);
            this.packageListener = null;
        }

        // Drops the pending idle and timeout tasks so that neither runs after the service is gone.
        workHandler.removeCallbacks(idleRunnable);
        mainHandler.removeCallbacks(timeoutRunnable);
        timeoutScheduled = false;

        // Blocks this thread until the ShutdownTask2 posted to the work thread counts the latch
        // down, so the work thread finishes its shutdown before its looper is quit below.
        CountDownLatch latch = new CountDownLatch(1);
        workHandler.post(new ShutdownTask2(this, latch));

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (workThread != null) {
            // quitSafely lets messages that are already due run before the looper stops.
            workThread.quitSafely();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        configurationHandler.handleConfigurationChange(configuration);
    }

    /**
     * Called on every bind and rebind; it starts this service with an explicit intent and queues
     * RestartTask on the work thread.
     */
    private void dispatchHomeAndVolume() {
        serviceRestarter.startService(new Intent(this, ControllerService.class));

        workHandler.post(new RestartTask(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        dispatchHomeAndVolume();
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        dispatchHomeAndVolume();
    }

    /**
     * Queues ServiceTickTask on the work thread. Returning true asks the system to call onRebind
     * rather than onBind when a client binds again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        workHandler.post(new ServiceTickTask(this));
        return true;
    }

    @Override
    public final void onMaintenanceModeChanged(boolean enabled) {
        // Mode changes can arrive on any thread and are handled later on the work thread.
        workHandler.post(new MaintenanceModeTask(this, enabled));
    }

    /**Initializes the Driver if it currently is not.*/
    public final void startDriverIfNeeded() {
        // Creates a driver only when none exists, the service is not stopping and at least one
        // client is bound. The factory receives this service twice and the work looper, so driver
        // callbacks run on the work thread.
        if (driver == null && !serviceStopping && boundClientCount > 0) {
            this.driver = driverFactory.create(this, this, this.workHandler.getLooper());
        }
    }

    /**
     * Handles a controller state change and notifies listeners.
     *
     * @param errorCode State code; any value but 3 resets recentering.
     * @param controllerInfo Kept as battery status source only if errorCode is 3.
     */
    @Override
    public final void onError(int errorCode, ControllerInfo controllerInfo) {
        // The state itself is applied later by ServiceStateTask on the work thread, while the
        // recenter reset and the battery source update below run at once on the calling thread.
        workHandler.post(new ServiceStateTask(this, errorCode));
        if (errorCode != 3) {
            recenterHelper.reset();
        }
        // Only state 3 keeps controllerInfo as the battery status source; any other state sets it
        // to null, and reportRecentering builds its log record from this value.
        application.controllerState.batteryStatusSource = errorCode != 3 ? null : controllerInfo;
    }

    /**
     * Handles a packet of controller events: system buttons, recentering and dispatch to listeners.
     *
     * @param apiStatus Current controller events.
     */
    @Override
    public final void onEvent(ControllerApiStatus apiStatus) {
        // Ignore system buttons while input is blocked for the active VR component.
        if (!application.componentTracker.getInhibitSystemButtons(activeVrComponent)) {
            // Event handling
            for (int i = 0; i < apiStatus.buttonEventCount; i++) {
                ControllerButtonEvent buttonEvent = apiStatus.getButtonEvent(i);
                // ------------------ Handling HOME Event ------------------
                if (buttonEvent.buttonId == 2) {
                    if (!vrModeEnabled) {
                        Log.w(logTag, "Not in VR mode. Ignoring Home button.");
                    } else {
                        // Each button event is timed when it is handled, so a press and a release
                        // in the same packet are only a few milliseconds apart and count as a
                        // short press.
                        long timestamp = SystemClock.elapsedRealtime();
                        VrDeviceService vrDeviceService = application.daydreamManager;
                        if (vrDeviceService == null) {
                            Log.w(logTag, "No DaydreamManager active. Ignoring Home button.");
                        } else {
                            // Trigger delayed recenter.
                            if (buttonEvent.pressed) {
                                // The press records its time and asks recenterHelper for a delayed
                                // recenter.
                                lastHomePressTime = timestamp;
                                recenterHelper.startDelayed();
                            }
                            // On release of button, handle a short press or start the recenter.
                            if (!buttonEvent.pressed) {
                                // A release always cancels the delayed recenter before the press
                                // is classified.
                                recenterHelper.reset();
                                // A release less than 300 ms after the press calls connect; for
                                // example, a press at 1000 and a release at 1250 give 250. When no
                                // press was ever seen, lastHomePressTime is -1 and the gap is
                                // large, so the release does nothing beyond the reset.
                                if (timestamp - lastHomePressTime < 300) {
                                    vrDeviceService.connect();
                                } else {
                                    // A gap from 300 to 499 ms, for example 1000 to 1400, starts
                                    // recentering at once; 500 ms or more does nothing beyond the
                                    // reset above.
                                    if (timestamp - lastHomePressTime < 500) {
                                        recenterHelper.start();
                                    }
                                }
                            }
                        }
                    }
                }

                // ------------------ Handling Volume Events ------------------//
                // Volume buttons are only handled in VR mode.
                if (buttonEvent.buttonId == 6 || buttonEvent.buttonId == 5) {
                    if (!vrModeEnabled) {
                        Log.w(logTag, "Not in VR mode. Ignoring volume button.");
                    } else if (buttonEvent.pressed) {
                        boolean shouldRender = false;
                        switch (buttonEvent.buttonId) {
                            case 5:
                                // Button 5 delegates the change to the volume controller.
                                volumeController.adjustVolume();
                                shouldRender = true;
                                break;
                            case 6: {
                                // Lower the music stream (3); mute it (-100) once it reaches zero.
                                VolumeController controller = this.volumeController;
                                // Nothing changes while the stream is already muted; flags of 0
                                // lower it one step without system UI.
                                if (!controller.audioManager.isStreamMute(3)) {
                                    controller.audioManager.adjustStreamVolume(3, -1, 0);
                                    if (controller.getVolume() == 0) {
                                        controller.audioManager.adjustStreamVolume(3, -100, 0);
                                    }
                                }
                                shouldRender = true;
                                break;
                            }
                            default:
                        }

                        // Redraw the volume bar if the overlay is shown.
                        if (shouldRender && configurationHandler.shown) {
                            mainHandler.post(new RenderTask(this));
                        }
                    }
                }
            }
        }

        // Orientation handling
        float[] rotation;
        // Holding recenterHelper's monitor makes the pending check, its clearing and the read of
        // the rotation a single step with respect to that monitor.
        synchronized (recenterHelper) {
            // A pending recenter waits for a packet with at least one orientation sample and then
            // uses only the first sample.
            if (recenterPending && apiStatus.orientationEventCount > 0) {
                recenterPending = false;
                float[] rotationArray;

                ControllerOrientationEvent2 event = apiStatus.getOrientationEvent(0);
                // For a unit quaternion, m02, m12 and m22 are the negated third column of its
                // rotation matrix, which is the direction the sample turns the -Z axis to.
                // asin(m12) is that direction's angle above or below the horizontal.
                float m02 = (event.orientationX * event.orientationZ + event.orientationW * event.orientationY) * -2.0F;
                float m12 = (event.orientationW * event.orientationX - event.orientationY * event.orientationZ) * 2.0F;
                float m22 = -event.orientationW * event.orientationW + event.orientationX * event.orientationX + event.orientationY * event.orientationY
                        - event.orientationZ * event.orientationZ;
                // A steep sample, such as one tilted 70 degrees, gives a null result, so the
                // recenter is abandoned and recenterHelper is reset.
                if (Math.abs(Math.asin(m12)) > recenterTiltLimit) {
                    rotationArray = null;
                } else {
                    // Heading about the vertical axis; the output is the quaternion that rotates
                    // back by this yaw. For an identity sample (0,0,0,1), m02=0 and m22=-1, so
                    // yaw=0 and the output is (0,0,0,1). For a 90-degree turn about Y,
                    // (0,0.7071,0,0.7071), m02=-1 and m22=0, so yaw=90 degrees and the output
                    // (0,-0.7071,0,0.7071) cancels the turn.
                    double yaw = Math.atan2(-m02, -m22);
                    rotationArray = new float[]{0, (float) -Math.sin(yaw / 2), 0, (float) Math.cos(yaw / 2)};
                    String.format("computeRecenterRotation: in(%f, %f, %f, %f), " +
                                    "out(%f, %f, %f, %f), yaw = %f, <%f, %f, %f>",
                            event.orientationX, event.orientationY, event.orientationZ, event.orientationW,
                            rotationArray[0], rotationArray[1], rotationArray[2], rotationArray[3],
                            Math.toDegrees(yaw), m02, m12, m22);
                }
                // The new rotation is handed to recenterHelper together with the first sample, not
                // stored directly into sensorToStartSpaceRotation here.
                if (rotationArray != null) {
                    recenterHelper.setPendingRotation(rotationArray, apiStatus.getOrientationEvent(0));
                } else {
                    recenterHelper.reset();
                    Log.w(logTag, "Recenter failed. Invalid pose.");
                }
            }
            rotation = sensorToStartSpaceRotation;
        }
        // Apply recentering to all samples.
        for (int i = 0; i < apiStatus.orientationEventCount; i++) {
            ControllerOrientationEvent2 event = apiStatus.getOrientationEvent(i);
            // Hamilton product rotation × sample that uses only the rotation's y and w components,
            // treating x and z as zero. The identity (0,0,0,1) leaves each sample unchanged.
            float x = rotation[1] * event.orientationZ + rotation[3] * event.orientationX;
            float y = rotation[1] * event.orientationW + rotation[3] * event.orientationY;
            float z = -rotation[1] * event.orientationX + rotation[3] * event.orientationZ;
            float w = -rotation[1] * event.orientationY + rotation[3] * event.orientationW;
            if (FeatureFlags.FEATURE_DOGFOOD_SETTINGS) {
                synchronized (debugOrientationInfo) {
                    debugOrientationInfo.inQx = event.orientationX;
                    debugOrientationInfo.inQy = event.orientationY;
                    debugOrientationInfo.inQz = event.orientationZ;
                    debugOrientationInfo.inQw = event.orientationW;
                    debugOrientationInfo.outQx = x;
                    debugOrientationInfo.outQy = y;
                    debugOrientationInfo.outQz = z;
                    debugOrientationInfo.outQw = w;
                    debugOrientationInfo.eventTimestamp = event.timestamp;
                    debugOrientationInfo.updateTime = SystemClock.elapsedRealtime();
                }
            }
            // Samples are overwritten in place, so every listener below receives the recentered
            // values.
            event.orientationX = x;
            event.orientationY = y;
            event.orientationZ = z;
            event.orientationW = w;
        }

        if (FeatureFlags.FEATURE_DOGFOOD_SETTINGS) {
            // This loop sits outside the inhibit check, so the debug gesture works even while
            // system buttons are blocked.
            for (int i = 0; i < apiStatus.buttonEventCount; i++) {
                ControllerButtonEvent event = apiStatus.getButtonEvent(i);
                if (event.buttonId == 3) {
                    if (event.pressed) {
                        debugPressStartTime = SystemClock.elapsedRealtime();
                    } else if (debugPressStartTime > 0) {
                        long timestamp = SystemClock.elapsedRealtime();
                        long duration = timestamp - debugPressStartTime;
                        debugPressStartTime = -1L;
                        if (duration > 500) {
                            dumpDebugState();
                            VrDeviceService vrDeviceService = application.daydreamManager;
                            if (vrDeviceService != null) {
                                vrDeviceService.release();
                            } else {
                                Log.w(logTag, "No DaydreamManager active. Can't dump debug data.");
                            }
                        }
                    }
                }
            }
        }

        // Notify listeners.
        synchronized (listeners) {
            Iterator it = listeners.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                ListenerRegistration registration = (ListenerRegistration) entry.getValue();
                if (registration.enabled) {
                    try {
                        boolean displayEvent = apiStatus instanceof ControllerDisplayEvent;
                        // Clients targeting version 11 or later receive a ControllerDisplayEvent
                        // as-is through onDisplayEvent. Older clients, and any plain status, go
                        // through onApiStatus.
                        if (registration.targetApiVersion < 11 || !displayEvent) {
                            // Older clients get display events copied into a pooled ControllerApiStatus.
                            ControllerApiStatus copy = apiStatus;
                            if (displayEvent) {
                                // The pooled copy takes all 16 slots of each event array whatever
                                // the counts say, so each array must hold at least 16 entries.
                                copy = ControllerApiStatus.obtain();
                                copy.accelEventCount = apiStatus.accelEventCount;
                                copy.buttonEventCount = apiStatus.buttonEventCount;
                                copy.gyroEventCount = apiStatus.gyroEventCount;
                                copy.orientationEventCount = apiStatus.orientationEventCount;
                                copy.touchEventCount = apiStatus.touchEventCount;
                                for (int i = 0; i < 16; i++) {
                                    copy.accelEvents[i].copyFrom(apiStatus.accelEvents[i]);
                                    copy.buttonEvents[i].copyFrom(apiStatus.buttonEvents[i]);
                                    copy.gyroEvents[i].copyFrom(apiStatus.gyroEvents[i]);
                                    copy.orientationEvents[i].copyFrom(apiStatus.orientationEvents[i]);
                                    copy.touchEvents[i].copyFrom(apiStatus.touchEvents[i]);
                                }
                            }
                            registration.listener.onApiStatus(copy);
                            if (displayEvent) {
                                // The pooled copy goes back to the pool once the client has
                                // received it.
                                copy.recycle();
                            }
                        } else { // Received ControllerDisplayEvent and client understands it.
                            registration.listener.onDisplayEvent((ControllerDisplayEvent) apiStatus);
                        }
                    } catch (RemoteException e) {
                        // A client whose binder call fails is dropped from the map.
                        it.remove();
                    }
                }
            }
        }
    }

    /** Called when the controller battery level changes. */
    @Override
    public final void onStatus(Integer batteryLevel) {
        String level = String.valueOf(batteryLevel);
        new StringBuilder(34 + String.valueOf(level).length())
                .append("Controller battery level changed: ").append(level);
        // The new level is stored on the application's controller-state monitor.
        application.controllerState.setBatteryLevel(batteryLevel);
    }

    @Override
    public final void onDisconnected() {
        // Removing before posting keeps one idle task pending. Each disconnect restarts the 5000
        // ms delay, so the task runs 5 s after the last disconnect.
        workHandler.removeCallbacks(idleRunnable);
        workHandler.postDelayed(idleRunnable, 5000);
    }

    /**
     * Sends one listener the connection state, with 0 as the first argument, and returns false
     * when the binder call throws RemoteException so that callers can drop dead clients.
     */
    private static boolean notifyListener(int connectionStatus, ControllerListener listener) {
        boolean success = false;
        try {
            listener.onConnectionStateChanged(0, connectionStatus);
            success = true;
        } catch (RemoteException e) {
            // unsuccessful
        }
        return success;
    }

    public final void updateControllerState(int newStatus) {
        checkWorkThread();
        // Service listeners hear event 1 only on a move out of state 3, such as 3 to 0, and not on
        // 0 to 1 or 3 to 3. Enabled listeners below are told the state even when it has not
        // changed.
        boolean controllerLost = controllerState == 3 && newStatus != 3;
        controllerState = newStatus;
        if (controllerLost) {
            synchronized (serviceListeners) {
                Iterator iterator = serviceListeners.values().iterator();
                while (iterator.hasNext()) {
                    try {
                        ((IControllerServiceListener) iterator.next()).notifyEvent(1);
                    } catch (RuntimeException e) {
                        // A service listener whose notifyEvent throws a RuntimeException is
                        // removed from the map.
                        iterator.remove();
                    }
                }
            }
        }
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                ListenerRegistration registration = (ListenerRegistration) ((Map.Entry) iterator.next())
                        .getValue();
                if (registration.enabled && !notifyListener(controllerState, registration.listener)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Sends the recentered orientation to enabled listeners targeting version 10 or later and
     * drops any whose call fails. It then logs a recentering event carrying the battery status
     * source, the last device id and the time since the previous report.
     */
    public final void reportRecentering(ControllerOrientationEvent2 edit) {
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                ListenerRegistration registration = (ListenerRegistration) ((Map.Entry) iterator.next())
                        .getValue();
                if (registration.enabled) {
                    // Recentering reports need Controller API version 10 or later.
                    if (registration.targetApiVersion < 10) {
                        String message = String.valueOf("Could not report recentering. Minimum API version required: 10. Client " +
                                "API version: ");
                        Log.w(logTag, new StringBuilder(11 + String.valueOf(message).length())
                                .append(message)
                                .append(registration.targetApiVersion)
                                .toString());
                    } else {
                        try {
                            registration.listener.onOrientationUpdate(edit);
                        } catch (RemoteException e) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        ControllerEvent controllerEvent = ControllerInfo.toProto(application.controllerState.batteryStatusSource);
        controllerEvent.details.controllerInfo.deviceId = settingsHelper.getLastDeviceId();
        long timeNow = SystemClock.elapsedRealtime();
        // Reports at 60000 and 65000 ms elapsed give 60000 and then 5000.
        controllerEvent.sinceLastRecenterMillis = timeNow - lastTimestamp;
        lastTimestamp = timeNow;
        sensorHub.logEvent(7060, controllerEvent);
    }

    /**
     * Must run on the work thread. userId is stored as the owner uid that
     * updateListenerActiveStates uses to look up packages.
     */
    public final void registerListener(String registrationId, ControllerListener listener, int userId) {
        checkWorkThread();

        ListenerRegistration listenerRegistration = new ListenerRegistration();
        listenerRegistration.listener = listener;
        listenerRegistration.ownerUid = userId;
        // A failure reading the version or options aborts the registration, and the listener is
        // not stored.
        try {
            listenerRegistration.targetApiVersion = listener.getVersion();
            listenerRegistration.options = listener.getControllerState();
        } catch (Exception e) {
            String registrationIdString = String.valueOf(registrationId);
            Log.w(logTag, registrationIdString.length() != 0 ? "Error registering listener with ID ".concat(registrationIdString) : new String("Error registering listener with ID "), e);
            return;
        }

        // A client without options gets a default ControllerCapabilities.
        if (listenerRegistration.options == null) {
            listenerRegistration.options = new ControllerCapabilities();
        }

        // An existing registration under the same ID is replaced. updateListenerActiveStates then
        // sets the enabled flag and, if the flag changes, tells the listener the connection state.
        this.listeners.put(registrationId, listenerRegistration);
        updateListenerActiveStates();
    }

    /**
     * A listener is active when its uid is this app's own, owns the scripting package (with the
     * flag on) or, in VR mode, the active VR component's package.
     */
    public final void updateListenerActiveStates() {
        // Iterating the synchronized map requires its lock; removals go through the iterator.
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                ListenerRegistration listenerRegistration = (ListenerRegistration) ((Map.Entry) iterator
                        .next()).getValue();
                boolean shouldBeActive = false;
                int ownerUid = listenerRegistration.ownerUid;
                String[] packageNames = getPackageManager().getPackagesForUid(ownerUid);
                // A uid with no packages is treated as owning none, so only the own-uid check can
                // enable it.
                if (packageNames == null) {
                    packageNames = new String[0];
                }

                // The app's own clients (its controller prompts) are always served.
                if (ownerUid == android.os.Process.myUid()) {
                    shouldBeActive = true;
                }
                for (String packageName : packageNames) {
                    // The scripting package enables a listener only while ALLOW_SCRIPTING_CLIENTS
                    // is set.
                    if (FeatureFlags.ALLOW_SCRIPTING_CLIENTS && packageName.equals("com.googlecode.android_scripting")) {
                        shouldBeActive = true;
                        break;
                    }
                }

                boolean isVr = false;
                // Listeners of the active VR app count only while VR mode is on. Once VR mode
                // turns off, such a listener flips to disabled and is told state 0.
                if (vrModeEnabled && activeVrComponent != null) {
                    String activeVrPackageName = activeVrComponent.getPackageName();
                    if (activeVrPackageName != null) {
                        for (String packageName : packageNames) {
                            if (activeVrPackageName.equals(packageName)) {
                                isVr = true;
                                break;
                            }
                        }
                    }
                }
                shouldBeActive = shouldBeActive || isVr;
                // Only listeners whose flag flips are notified; unchanged ones are skipped.
                if (listenerRegistration.enabled == shouldBeActive) {
                    continue;
                }

                listenerRegistration.enabled = shouldBeActive;

                // A listener that became disabled is told 0, and one that became enabled is told
                // the current controllerState.
                int connectionState = 0;
                if (listenerRegistration.enabled) {
                    connectionState = controllerState;
                }

                // A listener that cannot be reached is removed.
                if (!notifyListener(connectionState, listenerRegistration.listener)) {
                    iterator.remove();
                }
            }
        }
    }

    public final void updateTimeoutSchedule() {
        // The timeout should be pending exactly when VR mode is off and no client is bound;
        // nothing is done when that already matches timeoutScheduled.
        boolean isTimeoutScheduled = !vrModeEnabled && boundClientCount <= 0;
        if (isTimeoutScheduled != timeoutScheduled) {
            if (isTimeoutScheduled) {
                // Waits until timeoutDeadline, but never less than 5000 ms. A deadline 12000 ms
                // away gives 12000, while one 2000 ms away or already past gives 5000.
                long timeoutDelay = Math.max(this.timeoutDeadline - SystemClock.elapsedRealtime(), 5000L);
                String.format("Scheduling timeout, %d ms", timeoutDelay);
                // Removing before posting keeps at most one timeout pending.
                mainHandler.removeCallbacks(timeoutRunnable);
                mainHandler.postDelayed(timeoutRunnable, timeoutDelay);
                timeoutScheduled = true;
            } else {
                mainHandler.removeCallbacks(timeoutRunnable);
                timeoutScheduled = false;
            }
        }
    }

    /**
     * Formats the calling binder's uid and pid with the tag as uid:pid:tag, for example
     * 10057:4321:Tag. Locale.US keeps the digits ASCII whatever the device locale.
     */
    public final String buildLogPrefix(String logTag) {
        return String.format(Locale.US, "%d:%d:%s", Integer.valueOf(Binder.getCallingUid()),
                Integer.valueOf(Binder.getCallingPid()), logTag);
    }

    public final void checkWorkThread() {
        // On a thread without a looper, myLooper returns null, so that thread also fails the
        // check.
        if (Looper.myLooper() != workHandler.getLooper()) {
            throw new IllegalStateException("This must run on the ControllerService's work thread.");
        }
    }

    /**
     * Formats the service fields, each listener with its owner's packages, three clocks, the last
     * orientation pair and the driver with its emulator state, then dumps the settings. Its only
     * caller is onEvent, after a long button-3 press in dogfood builds.
     */
    private final void dumpDebugState() {
        String component = String.valueOf(activeVrComponent);
        new StringBuilder(19 + String.valueOf(component).length())
                .append("activeVrComponent: ").append(component);
        new StringBuilder(20)
                .append("vrModeEnabled: ").append(vrModeEnabled);
        new StringBuilder(28)
                .append("numBoundClients: ").append(boundClientCount);
        String controllerStateName = String.valueOf(ConnectionStates.toName(controllerState));
        if (controllerStateName.length() != 0) {
            "controllerState: ".concat(controllerStateName);
        } else {
            new String("controllerState: ");
        }
        String rotationText = String.valueOf(Arrays.toString(sensorToStartSpaceRotation));
        if (rotationText.length() != 0) {
            "sensorToStartSpaceRotation: ".concat(rotationText);
        } else {
            new String("sensorToStartSpaceRotation: ");
        }
        new StringBuilder(27)
                .append("serviceStopRequested: ").append(serviceStopRequested);

        int listenerCount = listeners.size();
        new StringBuilder(24)
                .append("listeners (").append(listenerCount).append("):");
        // The listeners lock is held while its entries are walked.
        synchronized (listeners) {
            for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
                String key = (String) entry.getKey();
                String value = String.valueOf(entry.getValue());
                new StringBuilder(String.valueOf(key).length() + 8 + String.valueOf(value).length())
                        .append("  * ").append(key).append(" -> ").append(value);
                int ownerUid = ((ListenerRegistration) entry.getValue()).ownerUid;
                String[] packages = getPackageManager().getPackagesForUid(ownerUid);

                if (packages != null) {
                    for (String packageName : packages) {
                        String owned = String.valueOf(packageName);
                        if (owned.length() != 0) {
                            "    owns package: ".concat(owned);
                        } else {
                            new String("    owns package: ");
                        }
                    }
                }
            }
        }

        long elapsedRealtime = SystemClock.elapsedRealtime();
        new StringBuilder(49)
                .append("SystemClock.elapsedRealtime: ").append(elapsedRealtime);
        long currentTimeMillis = System.currentTimeMillis();
        new StringBuilder(46)
                .append("System.currentTimeMillis: ").append(currentTimeMillis);
        long uptimeMillis = SystemClock.uptimeMillis();
        new StringBuilder(46)
                .append("SystemClock.uptimeMillis: ").append(uptimeMillis);
        String orientationInfo = String.valueOf(debugOrientationInfo);
        new StringBuilder(26 + String.valueOf(orientationInfo).length())
                .append("debugLastOrientationInfo: ").append(orientationInfo);

        // The driver section is skipped while no driver has been created.
        if (driver != null) {
            ControllerManager manager = driver;
            int managerState = manager.state;
            String status;

            // Manager states -1 to 3 have names; any other value is shown with its number.
            switch (managerState) {
                case -1:
                    status = "STATE_UNINITIALIZED";
                    break;
                case 0:
                    status = "STATE_PREPARING";
                    break;
                case 1:
                    status = "STATE_ACTIVE";
                    break;
                case 2:
                    status = "STATE_ERROR";
                    break;
                case 3:
                    status = "STATE_DISPOSED";
                    break;
                default:
                    status = new StringBuilder(36).append(
                            "[UNKNOWN MANAGER STATE: ").append(managerState).append("]").toString();
            }
            String statusText = String.valueOf(status);
            new StringBuilder(String.valueOf("  ").length() + 7 + String.valueOf(statusText).length())
                    .append("  ").append("state: ").append(statusText);
            String emulatorAddress = manager.emulatorAddress;
            new StringBuilder(String.valueOf("  ").length() + 23 + String.valueOf(emulatorAddress).length())
                    .append("  ").append("emulatorServerAddress: ").append(emulatorAddress);
            String.valueOf("  ").concat("emulatorClient:");
            // The emulator client and its network thread may each be null and are reported as
            // such.
            if (manager.emulatorClient != null) {
                ControllerState client = manager.emulatorClient;
                String clientIndent = String.valueOf("  ").concat("  ");
                int clientState = client.state;
                String clientStatus;
                switch (clientState) {
                    case 0:
                        clientStatus = "STATE_STOPPED";
                        break;
                    case 1:
                        clientStatus = "STATE_RUNNING";
                        break;
                    case 2:
                        clientStatus = "STATE_STOPPING";
                        break;
                    default:
                        clientStatus = new StringBuilder(26).append(
                                "Unknown state: ").append(clientState).toString();
                }
                String clientStatusText = String.valueOf(clientStatus);
                new StringBuilder(String.valueOf(clientIndent).length() + 7 + String.valueOf(clientStatusText).length())
                        .append(clientIndent).append("state: ").append(clientStatusText);
                String.valueOf(clientIndent).concat("networkThread:");
                if (client.dataSink != null) {
                    ControllerEmulatorThread thread = client.dataSink;
                    String threadIndent = String.valueOf(clientIndent).concat(" ");
                    boolean connected = thread.connected;
                    new StringBuilder(String.valueOf(threadIndent).length() + 16)
                            .append(threadIndent).append("connected: ").append(connected);
                    int invalidPacketCount = thread.invalidPacketCount;
                    new StringBuilder(String.valueOf(threadIndent).length() + 31)
                            .append(threadIndent).append("invalidPacketCount: ").append(invalidPacketCount);
                } else {
                    String.valueOf(clientIndent).concat("  (null)");
                }
                long lastConnectionAttempt = client.timestamp;
                new StringBuilder(String.valueOf(clientIndent).length() + 43)
                        .append(clientIndent).append("lastConnectionAttempt: ").append(lastConnectionAttempt);
            } else {
                String.valueOf("  ").concat("  null");
            }

            String.valueOf("  ").concat("activeDriver:");
            if (manager.controllerDriver != null) {
                // The active driver writes its own dump under the same tag with a deeper indent.
                manager.controllerDriver.dumpDebugState("CONTROLLER_DEBUG_DUMP", String.valueOf("  ").concat("  "));
            } else {
                String.valueOf("  ").concat("  null");
            }
        }
        // A fresh SettingsStore is used for the settings dump instead of settingsHelper.
        new SettingsStore(this).dumpSettings("CONTROLLER_DEBUG_DUMP", "  ", null);
    }
}
