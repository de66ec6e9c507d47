/*
 * Runs head tracking for client apps. onCreate loads the native tracker, sets up a 16384-byte pose
 * buffer (hardware buffer or ashmem) and picks a tracker type from the active headset
 * configuration, and onDestroy undoes these steps. Every method shares the handle in nativeHandle;
 * zero means there is no tracker, and most methods then log and return. Recenters, tracker swaps
 * and a 200 ms safety task feed checkSafetyAnchor and checkSafeRegion, which test positions
 * against squared radii from loadSafetyParams. notifyListeners pushes the resulting state to
 * registered binder listeners, and onStartCommand takes debug intents that swap trackers or drive
 * the fake tracker.
 */
package com.google.vr.vrcore.tracking;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vr.sdk.proto.Preferences$PlayAreaSettings;
import com.google.vr.sdk.proto.Preferences$PlayAreaType;
import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;
import com.google.vr.sdk.proto.Session$HeadTrackingServiceState;
import com.google.vr.sdk.proto.Session$HeadTrackingServiceState$Builder;
import com.google.vr.sdk.proto.Session$RecenteredState;
import com.google.vr.sdk.proto.Session$RecenteredState$Type;
import com.google.vr.sdk.proto.Session$SafeRegionState;
import com.google.vr.sdk.proto.Session$SafeRegionState$Builder;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.tracking.api.TrackingConfiguration;
import com.google.vr.vrcore.tracking.usbtracker.UsbTrackerUpdater;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.SystemProperties;
import unnamed.VrUtils;
import unnamed.RecenterEventBuilder;
import unnamed.RecenterEvent;
import unnamed.SafeRegionEventBuilder;
import unnamed.SafeRegionEvent;
import unnamed.ArrayUtils;
import unnamed.AbstractMessageLite;
import unnamed.GeneratedMessageLite;
import unnamed.VrDeviceService;
import unnamed.GConfigManager;
import unnamed.ReceiverRegistration;
import unnamed.KeepAliveService;
import unnamed.TrackingStateListener;
import unnamed.TrackingStateListeners;
import unnamed.ConfigStateTracker;
import unnamed.NotificationConfig;
import unnamed.ServiceConfig;
import unnamed.ServiceListener;
import unnamed.FeatureFlags2;
import unnamed.DaydreamHelper;
import unnamed.DaydreamListener;
import unnamed.ListenerSubscription;
import unnamed.HeadTrackingServiceState;
import unnamed.Pose;
import unnamed.HeadTrackingReporter;
import unnamed.HeadTrackingEventLogger;
import unnamed.ListenerHandle;
import unnamed.VrSettings;
import unnamed.ConfigListener;
import unnamed.TrackingConfigs;
import unnamed.PoseFailureMonitor;
import unnamed.TrackerStartTask;
import unnamed.IdleTimeoutActionHandler;
import unnamed.IdleTimeoutSetting;
import unnamed.SensorLoggingSettingListener;
import unnamed.RecenterBroadcastHandler;
import unnamed.UserSettingsListener;
import unnamed.DonEventHandler;
import unnamed.HeadTrackingStateListener;
import unnamed.ServiceHolder;
import unnamed.ServiceReference;
import unnamed.BootCompletedReceiver;
import unnamed.BinderDeathRecipient;
import unnamed.RecenteredStateSource;
import unnamed.HeadTrackingSharedMem;
import unnamed.HeadTrackingListener;
import unnamed.HeadTrackingServiceStub;

/**
 * Service to report the user's head position and rotation to client apps. This implementation uses
 * native methods to get the pose from the head tracker. It sets up a shared memory buffer between
 * vrcore and apps so they can read the pose without constantly hitting the binder framework.
 */
public class HeadTrackingService extends KeepAliveService implements ServiceListener {
    /**
     * Log tag, also used by the native client when it logs parse errors.
     */
    public static final String TAG = HeadTrackingService.class.getSimpleName();
    /**
     * Five seconds in milliseconds, that is 5000.
     */
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    private TrackingStateListeners appStateListener;
    private ListenerHandle settingsObserver;
    private VrDeviceService daydreamManager;
    private ConfigStateTracker trackingConfigProvider;
    private ReceiverRegistration recenterRequestReceiver;
    private ServiceConfig notificationHelper;
    private BroadcastReceiver bootCompletedReceiver;
    private ComponentName serviceComponent;
    /**
     * Ashmem region that backs poses when the hardware buffer path is not taken; onDestroy closes
     * it.
     */
    private MemoryFile sharedMemory;
    /**
     * Service-side duplicate of the ashmem descriptor, wrapped by poseBuffer. A second duplicate
     * goes to native code.
     */
    private ParcelFileDescriptor sharedMemoryFd;
    /**
     * Opaque native tracker handle; zero means no tracker. onCreate sets it and onDestroy zeroes
     * it after nativeDestroy, and most methods check it before any native call.
     */
    public long nativeHandle;
    public HeadTrackingSharedMem poseBuffer;
    public VrCoreApplication application;
    public VrSettings settingsManager;
    public GConfigManager config;
    /**
     * Current tracker code: 1 sensor, 3 default_6dof_impl, 4 device_6dof_impl, 5 berry_6dof_impl,
     * 1066 fake. These match the names used in dump and onStartCommand.
     */
    public int trackerType;
    public RecenteredStateSource nativeClient;
    public HeadTrackingEventLogger eventLogger;
    public long timestamp;
    public final IdleTimeoutSetting eventBus = new IdleTimeoutSetting();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted on mainHandler so tracker selection can be rescheduled; onDestroy removes any pending
     * post of it.
     */
    public final Runnable selectTrackerTask = () -> selectTracker();
    /**
     * hotswapTracker posts this only for tracker types 3, 4 and 5 and removes it for every other
     * type.
     */
    public final Runnable trackerPollTask = new PoseFailureMonitor(this);
    private final ConfigListener stateChangeCallback = new UserSettingsListener(this);
    /**
     * Guards listeners. notifyListeners and checkSafeRegion hold it while they call each listener.
     */
    public final Object listenersLock = new Object();
    /**
     * Maps a listener's binder to its BinderDeathRecipient, so removeListener can find the record
     * by the binder and unlink it.
     */
    public final HashMap listeners = new HashMap<>();
    private boolean graphicsEnabled = true;
    /**
     * Anchor kept by checkSafetyAnchor: the x, y, z of the start-space origin at the last anchor
     * move.
     */
    private final float[] startSpaceOrigin = new float[3];
    /**
     * Squared radii, all -1 until loadSafetyParams finds safety cylinder params. A negative
     * anchorWarningDistSq turns off checkSafetyAnchor, and a negative enter or exit value turns
     * off checkSafeRegion.
     */
    private float anchorWarningDistSq = -1;
    private float enterRadiusSq = -1;
    private float exitRadiusSq = -1;
    /**
     * checkSafeRegion reposts this every 200 ms; onCreate posts it first, only when safety params
     * exist.
     */
    private final Runnable safetyCheckTask = new TrackerStartTask(this);
    /**
     * Inside flag and flip counter for the safe region. Its own monitor guards every read and
     * write.
     */
    public final Session$SafeRegionState$Builder safeRegionState = Session$SafeRegionState.newBuilder();
    /**
     * Guards poseBuffersByKey.
     */
    public final Object sessionLock = new Object();
    /**
     * Start time used for the uptime that dump prints.
     */
    private final long startTimeMs = SystemClock.elapsedRealtime();
    public HashMap poseBuffersByKey = new HashMap<>();
    public final ReceiverRegistration fadeInReceiver = VrUtils.newSession(new DonEventHandler(this),
            "com.google.vr.vrcore.action.COMPOSITOR_FIRST_FADE_IN");
    /**
     * Records whether fadeInReceiver is registered, so onDestroy unregisters it only once.
     */
    public boolean fadeInRegistered = false;
    final TrackingStateListener trackerStateCallback = new HeadTrackingStateListener(this);
    protected final HeadTrackingServiceStub binder = new HeadTrackingServiceStub(this);
    ServiceReference daydreamListener = new ServiceHolder(this);
    public ListenerSubscription daydreamSubscription = new ListenerSubscription(daydreamListener);

    public HeadTrackingService() {
        new IdleTimeoutActionHandler(this);
    }

    /**
     * Broadcasts the idle state of the tracking and motion components.
     */
    public final void sendIdleState(boolean trackingEvent, boolean motionEvent) {
        // Both flags go into the broadcast Bundle under fixed component keys. For example, (true,
        // false) sends TRACKING_COMPONENT=true and MOTION_COMPONENT=false.
        HashMap<String,Boolean> map = new HashMap<>();
        map.put("TRACKING_COMPONENT", trackingEvent);
        map.put("MOTION_COMPONENT", motionEvent);
        Bundle extras = new Bundle();

        Iterator iter = map.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            extras.putBoolean((String) entry.getKey(), (boolean) entry.getValue());
        }

        VrUtils.sendVrBroadcast(this, "com.google.vr.vrcore.action.IDLE_STATE_CHANGE_ACTION", extras);
    }

    @Override
    protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // Uptime in whole seconds, split into h:mm:ss. For example, 3725 s prints as 1:02:05.
        long uptime = (SystemClock.elapsedRealtime() - this.startTimeMs) / 1000;
        String uptime_string = String.format(Locale.US, "%d:%02d:%02d", uptime / 3600, (uptime % 3600) / 60, uptime % 60);
        String uptimeLabel = "Service uptime: ";
        String uptimeLine = String.valueOf(uptime_string);
        if (uptimeLine.length() != 0) {
            uptimeLine = uptimeLabel.concat(uptimeLine);
        } else {
            uptimeLine = new String(uptimeLabel);
        }
        writer.println(uptimeLine);

        String trackerType_string;
        // The same code-to-name table that onStartCommand uses in reverse; any code not listed
        // prints as unknown.
        switch (this.trackerType) {
            case 1:
                trackerType_string = "sensor";
                break;
            case 3:
                trackerType_string = "default_6dof_impl";
                break;
            case 4:
                trackerType_string = "device_6dof_impl";
                break;
            case 5:
                trackerType_string = "berry_6dof_impl";
                break;
            case 1066:
                trackerType_string = "fake";
                break;
            default:
                trackerType_string = "unknown";
                break;
        }
        String trackerTypeLine = "Current tracker type: ";
        String trackerTypeName = String.valueOf(trackerType_string);
        if (trackerTypeName.length() != 0) {
            trackerTypeLine = trackerTypeLine.concat(trackerTypeName);
        } else {
            trackerTypeName = new String(trackerTypeLine);
            trackerTypeLine = trackerTypeName;
        }
        writer.println(trackerTypeLine);
        // Native details are printed only when a tracker exists. Otherwise the N/A line at the end
        // is written.
        if (this.nativeClient != null && this.nativeHandle != 0) {
            String startSpace;
            String tempHandleString = String.format(Locale.US, "0x%x", this.nativeHandle);
            String currentHandleString = "Current native HeadTrackerHandle: ";
            String nativeHandleString = String.valueOf(tempHandleString);
            if (nativeHandleString.length() != 0) {
                nativeHandleString = currentHandleString.concat(nativeHandleString);
            } else {
                nativeHandleString = new String(currentHandleString);
            }
            writer.println(nativeHandleString);
            // A paused tracker ends the dump here, so start space and poses are skipped.
            if (this.nativeHandle != 0 && HeadTrackingService$DefaultNativeClient.nativeGetIsPaused(this.nativeHandle)) {
                writer.println("Tracker is paused.");
                return;
            }
            // Start space codes are 0 head centric, 1 floor centric and 2 play area.
            // loadSafetyParams treats code 2 as the radial play area case.
            switch (HeadTrackingService$DefaultNativeClient.nativeGetActiveStartSpace(this.nativeHandle)) {
                case 0:
                    startSpace = "Recentered head centric";
                    break;
                case 1:
                    startSpace = "Recentered floor centric";
                    break;
                case 2:
                    startSpace = "Play area";
                    break;
                default:
                    startSpace = "Unknown";
                    break;
            }
            String startSpaceString = "Active start space: ";
            String startSpaceName = String.valueOf(startSpace);
            if (startSpaceName.length() != 0) {
                startSpaceString = startSpaceString.concat(startSpaceName);
            } else {
                startSpaceName = new String(startSpaceString);
                startSpaceString = startSpaceName;
            }
            writer.println(startSpaceString);
            writer.println("Start space origin in sensor space:");
            // Each native pose is a 7-float array, quaternion then position, and dumpPose prints
            // it.
            dumpPose("  ", writer, HeadTrackingService$DefaultNativeClient.nativeGetStartSpaceOriginQuatAndPosInTrackingSpace(this.nativeHandle));
            writer.println("Pose in sensor space:");
            dumpPose("  ", writer, HeadTrackingService$DefaultNativeClient.nativeGetHeadQuatAndPosInSensorSpace(this.nativeHandle));
            writer.println("Pose in start space:");
            dumpPose("  ", writer, HeadTrackingService$DefaultNativeClient.nativeGetHeadQuatAndPosInStartSpace(this.nativeHandle));
            writer.println("Floor height:");
            writer.println(new StringBuilder(17).append("  ").append(HeadTrackingService$DefaultNativeClient.nativeGetFloorHeight(this.nativeHandle)).toString());
            return;
        }
        writer.println("Current native HeadTrackerHandle: N/A");
    }

    protected static final void dumpPose(String indent, PrintWriter writer, float[] pose) {
        // Any array other than 7 floats prints N/A instead of being indexed.
        if (pose == null || pose.length != 7) {
            writer.println(indent.concat("N/A"));
            return;
        }
        // Indices 0-3 are the quaternion and 4-6 the position, each printed to three decimals.
        String poseString = "quat: (%.3f, %.3f, %.3f, %.3f), pos: (%.3f, %.3f, %.3f)";
        String tempPoseString = String.format(Locale.US, poseString, pose[0], pose[1], pose[2], pose[3], pose[4], pose[5], pose[6]);
        String formattedPose = String.valueOf(tempPoseString);
        if (formattedPose.length() != 0) {
            indent = indent.concat(formattedPose);
        } else {
            indent = new String(indent);
        }
        writer.println(indent);
    }

    protected static final ParcelFileDescriptor dupDescriptor(MemoryFile memoryFile)
            throws IOException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Gets the MemoryFile descriptor through reflection. dup then returns a separate
        // descriptor that the caller owns and must close or detach; reflection failures come out
        // as the declared exceptions.
        return ParcelFileDescriptor.dup((FileDescriptor) memoryFile.getClass().getDeclaredMethod("getFileDescriptor",
                new Class[0]).invoke(memoryFile, new Object[0]));
    }

    private final void hotswapTracker(int newTrackerType) {
        // Does nothing when the requested type is already active, so repeated selectTracker calls
        // don't reset native state or notify listeners again.
        if (this.trackerType != newTrackerType) {
            Log.i(TAG, new StringBuilder(41).append("Changing head tracker to type ").append(newTrackerType).toString());
            this.trackerType = newTrackerType;
            if (this.nativeHandle == 0) {
                throw new IllegalStateException("hotswapTracker called before we initialize the native tracker.");
            }
            // Only the berry tracker (5) needs a sub-type, read from UsbTrackerUpdater; every
            // other type passes -1.
            int trackerSubType = newTrackerType == 5
                    ? UsbTrackerUpdater.getTrackerId(this, UsbTrackerUpdater.DEFAULT_TRACKER) : -1;
            int result = HeadTrackingService$DefaultNativeClient.nativeSetTracker(this.nativeHandle, newTrackerType, trackerSubType);
            // Any non-zero native result is treated as fatal and thrown.
            if (result != 0) {
                throw new IllegalStateException(new StringBuilder(40).append("setTracker failed with error ").append(result).toString());
            }
            int trackerType = this.trackerType;
            // Pose failure polling runs only for the 6DoF trackers 3, 4 and 5.
            if (trackerType == 3 || trackerType == 4 || trackerType == 5) {
                this.mainHandler.post(this.trackerPollTask);
            } else {
                this.mainHandler.removeCallbacks(this.trackerPollTask);
            }
            // The forced check moves the safety anchor to the new tracker's start-space origin
            // without the moved-anchor warning. Listeners then get the new recentered state,
            // without the safe region part.
            checkSafetyAnchor(true);
            notifyListeners(false);
        }
    }

    public final boolean isCallerAllowed() {
        // True only when some component is connected and its package belongs to the binder
        // caller's uid.
        ComponentName currentComponent = this.application.componentManager.getConnectedComponent();
        return currentComponent != null && VrUtils.isComponentOfUid(getPackageManager(), Binder.getCallingUid(), currentComponent);
    }

    /**
     * Notifies all listeners of the current recentered state, optionally including the safe
     * region state.
     *
     * @param includeSafeRegion If true, the safe region state is included in the update.
     */
    private final void notifyListeners(boolean includeSafeRegion) {
        Session$HeadTrackingServiceState$Builder builder;
        // Without a native tracker there is nothing to report, so nothing is sent or broadcast.
        if (this.nativeClient == null || this.nativeHandle == 0) {
            Log.w(TAG, "Cannot notify listeners; missing nativeClient / nativeHeadTrackerHandle");
            return;
        }
        HeadTrackingServiceState headTrackingServiceState = new HeadTrackingServiceState();
        // Null here means the native bytes failed to parse; the state is then sent without a
        // recentered part.
        Session$RecenteredState recenterState = this.nativeClient.getRecenteredState(this.nativeHandle, false);
        if (recenterState == null) {
            builder = Session$HeadTrackingServiceState.newBuilder();
        } else {
            builder = Session$HeadTrackingServiceState.newBuilder();
            builder.setRecenteredState(recenterState);
        }
        if (includeSafeRegion) {
            // Locking the builder stops checkSafeRegion from changing the inside flag or the
            // counter while they are copied.
            synchronized (this.safeRegionState) {
                builder.setSafeRegionState(this.safeRegionState);
            }
        }
        headTrackingServiceState.setFromProto(builder.build());
        // Each listener is called in turn while listenersLock is held. A RemoteException from one
        // listener is logged, and the loop goes on with the rest.
        synchronized (this.listenersLock) {
            Iterator it = this.listeners.values().iterator();
            while (it.hasNext()) {
                BinderDeathRecipient r = (BinderDeathRecipient) it.next();
                try {
                    r.callback.onHeadTrackingEvent(headTrackingServiceState);
                } catch (RemoteException e) {
                    String exceptionString = String.valueOf(e);
                    Log.w(TAG, new StringBuilder(exceptionString.length() + 53).append("Listener onHeadTrackingServiceStateUpdated() failed: ").append(exceptionString).toString());
                }
            }
        }
        // Every successful notification ends by dispatching the start-space origin pose.
        broadcastStartSpacePose();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        super.onBind(intent);
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The application, settings and config must exist before the native client is made. The
        // client's constructor loads the native library that every native call below needs.
        this.application = VrCoreApplication.fromService(this);
        this.settingsManager = new VrSettings(this);
        this.daydreamManager = this.application.daydreamManager;
        this.config = this.application.getAppComponent();
        this.nativeClient = new HeadTrackingService$DefaultNativeClient(this);
        // When this is false the service stops here with nativeHandle still 0. onStartCommand then
        // returns at once, and the other methods skip their native calls.
        if (!((HeadTrackingService$DefaultNativeClient) this.nativeClient).settings.isSetupSkippable()) {
            Log.e(TAG, "VrCore head tracking disabled, skipping service initialization.");
            return;
        }
        Log.i(TAG, "Initializing head tracking shared memory in VrCore");
        // The hardware buffer path needs VR support and the native platform library. In that case
        // the pose buffer has no byte source on the Java side.
        if (DaydreamHelper.isVrSupported && NativeLibraryLoader.loadNativeGvrPlatform(this)) {
            Log.i(TAG, "Using AHardwareBuffer for poses.");
            // The second argument is the hwc_post_schedule_micros config value, passed as the
            // fence offset.
            this.nativeHandle = HeadTrackingService$DefaultNativeClient.nativeCreateHardwareBuffer(16384,
                    this.config.resolver.getLong("hwc_post_schedule_micros"));
            this.poseBuffer = new HeadTrackingSharedMem((byte[]) null);
        } else {
            Log.i(TAG, "Using Ashmem for poses.");
            ParcelFileDescriptor clientSharedMemoryFd;
            try {
                // 16384 bytes, the same size as on the hardware buffer path.
                this.sharedMemory = new MemoryFile("vrcore_head_tracking", 16384);
                // Two separate duplicates are made. One stays with the service for poseBuffer; the
                // other is detached, so the native side owns that raw descriptor and the Java
                // wrapper no longer does.
                this.sharedMemoryFd = dupDescriptor(this.sharedMemory);
                clientSharedMemoryFd = dupDescriptor(this.sharedMemory);
            } catch (IOException | ReflectiveOperationException e) {
                String exceptionString = String.valueOf(e);
                Log.e(TAG, new StringBuilder(exceptionString.length() + 52).append("Failed to allocate shared memory for head tracking: ").append(exceptionString).toString());
                // On failure nativeHandle stays 0, which leaves the service without a tracker.
                return;
            }
            this.nativeHandle = HeadTrackingService$DefaultNativeClient.nativeCreateAshmem(16384, clientSharedMemoryFd.detachFd());
            this.poseBuffer = new HeadTrackingSharedMem(sharedMemoryFd);
        }

        Preferences$SafetyCylinderParams safetyCylinderParams = this.settingsManager.getSafetyCylinderParams();
        this.eventLogger = new HeadTrackingEventLogger(this.application.eventLogger, safetyCylinderParams);
        this.notificationHelper = new ServiceConfig(this);
        // Configuration changes reach stateChangeCallback only if a device manager exists. Without
        // one, selectTracker falls back to the sensor tracker.
        if (this.daydreamManager != null) {
            this.trackingConfigProvider = this.daydreamManager.getSettings();
            this.trackingConfigProvider.addListener(this.stateChangeCallback);
        } else {
            Log.e(TAG, "No DaydreamManager!");
        }
        // On a device that boots into VR and hasn't finished booting, tracker selection waits for
        // LOCKED_BOOT_COMPLETED through BootCompletedReceiver, which onDestroy unregisters.
        if (DaydreamHelper.isBootVr && SystemProperties.getInt("sys.boot_completed") == 0) {
            Log.i(TAG, "Device hasn't fully booted yet. Defer setting the tracker.");
            this.bootCompletedReceiver = new BootCompletedReceiver(this);
            registerReceiver(this.bootCompletedReceiver, new IntentFilter("android.intent.action.LOCKED_BOOT_COMPLETED"));
        } else {
            selectTracker();
        }
        this.appStateListener = this.application.powerStateListener;
        if (this.appStateListener != null) {
            this.appStateListener.addListener(this.trackerStateCallback);
        }
        VrSettings settingsClient = this.settingsManager;
        SensorLoggingSettingListener onSettingsChanged = new SensorLoggingSettingListener(this);
        // Watches the sensor logging boolean setting. The handle is kept so onDestroy can
        // unregister it.
        this.settingsObserver = settingsClient.registerListener(onSettingsChanged,
                VrSettingsProviderContract.createUri("com.google.vr.vrcore.settings_internal", "boolean_settings",
                        settingsClient.context.getResources().getString(R.string.pref_key_sensor_logging_enabled)));
        this.settingsManager.setDebugOverlayEnabled(true);
        // Must run after nativeHandle is set, because it asks native code for the active start
        // space.
        loadSafetyParams();
        if (safetyCylinderParams != null) {
            // The 200 ms safe region checks start only when safety cylinder params exist.
            this.mainHandler.postDelayed(this.safetyCheckTask, 200L);
        }

        this.recenterRequestReceiver = VrUtils.newSession(new RecenterBroadcastHandler(this),
                "com.google.vr.vrcore.action.REQUEST_RECENTER_HEAD_TRACKING");
        this.recenterRequestReceiver.register(this.application);
        this.serviceComponent = new ComponentName(this, HeadTrackingService.class);
        // Registers for component events as a ServiceListener; onStart, onComponentChanged and
        // onStop do nothing.
        this.application.componentManager.registerListener(this.serviceComponent, this,
                /* allowDeferrable */false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each step has its own guard, so teardown also works after an onCreate that returned
        // early.
        if (this.recenterRequestReceiver != null) {
            this.recenterRequestReceiver.unregister(this.application);
        }
        if (this.appStateListener != null) {
            this.appStateListener.removeListener(this.trackerStateCallback);
        }
        if (this.bootCompletedReceiver != null) {
            unregisterReceiver(this.bootCompletedReceiver);
            this.bootCompletedReceiver = null;
        }
        if (this.settingsObserver != null) {
            this.settingsManager.unregisterListener(this.settingsObserver);
            this.settingsObserver = null;
        }
        if (this.trackingConfigProvider != null) {
            this.trackingConfigProvider.removeListener(this.stateChangeCallback);
            // Drops any pending tracker selection so it can't run after the tracker is destroyed.
            this.mainHandler.removeCallbacks(this.selectTrackerTask);
            this.trackingConfigProvider = null;
        }
        if (this.nativeHandle != 0) {
            // The handle is zeroed right after destruction, so later checks treat the tracker as
            // gone.
            HeadTrackingService$DefaultNativeClient.nativeDestroy(this.nativeHandle);
            this.nativeHandle = 0;
        }
        if (this.sharedMemory != null) {
            this.sharedMemory.close();
            this.sharedMemory = null;
        }
        if (this.poseBuffer != null) {
            this.poseBuffer.reset();
            this.poseBuffer = null;
        }
        this.mainHandler.removeCallbacks(this.safetyCheckTask);
        // Clears pending safety and pose failure tasks so neither runs after teardown.
        this.mainHandler.removeCallbacks(this.trackerPollTask);
        if (this.eventLogger != null) {
            HeadTrackingEventLogger headTrackingEventLogger = this.eventLogger;
            HeadTrackingReporter headTrackingReporter = headTrackingEventLogger.reporter;
            // A report in progress is flushed: its scheduled send is cancelled, it is sent now,
            // and then the builder is cleared.
            if (headTrackingReporter.reportBuilder != null) {
                headTrackingReporter.handler.removeCallbacks(headTrackingReporter);
                headTrackingReporter.sendReport();
                headTrackingReporter.reportBuilder = null;
            }
            this.eventLogger = null;
        }
        // Resets every per-key pose buffer while holding sessionLock.
        synchronized (this.sessionLock) {
            Map.Entry poseBufferEntry;
            Iterator poseBufferIterator = this.poseBuffersByKey.entrySet().iterator();
            while (poseBufferIterator.hasNext()) {
                poseBufferEntry = (Map.Entry) poseBufferIterator.next();
                ((HeadTrackingSharedMem) poseBufferEntry.getValue()).reset();
            }
        }
        this.daydreamSubscription.unsubscribe();
        if (this.fadeInRegistered) {
            this.fadeInRegistered = false;
            this.fadeInReceiver.unregister(this.application);
        }
        // After teardown, dispatches a Pose built with no values to the component manager.
        this.application.componentManager.dispatchEvent(new Pose());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Every path returns 2 (START_NOT_STICKY), so the system doesn't restart the service for
        // these commands. Nothing runs without a native tracker.
        if (!(this.nativeHandle != 0)) {
            Log.e(TAG, "Native head tracker not initialized.");
            return 2;
        } else if ("com.google.vr.vrcore.SET_TRACKER_TYPE".equals(intent.getAction())) {
            // Tracker override intents are honored only when the feature flag allows them.
            if (!FeatureFlags2.TRACKER_TYPE_OVERRIDE_ALLOWED) {
                String action = String.valueOf(intent.getAction());
                Log.e(TAG, action.length() != 0 ? "Unsupported intent action: ".concat(action) : new String("Unsupported intent action: "));
                return 2;
            }
            String trackerTypeString = intent.getStringExtra("com.google.vr.vrcore.TRACKER_TYPE");
            int trackerType;
            if (trackerTypeString != null) {
                // Names map to the tracker codes listed in dump. An unknown or missing name gives
                // -1 and is ignored.
                switch (trackerTypeString) {
                    case "sensor":
                        trackerType = 1;
                        break;
                    case "default_6dof_impl":
                        trackerType = 3;
                        break;
                    case "device_6dof_impl":
                        trackerType = 4;
                        break;
                    case "berry_6dof_impl":
                        trackerType = 5;
                        break;
                    case "fake":
                        trackerType = 1066;
                        break;
                    default:
                        trackerType = -1;
                        break;
                }
            } else {
                trackerType = -1;
            }
            if (trackerType != -1) {
                hotswapTracker(trackerType);
            }
            return 2;
        } else if (this.trackerType == 1066 && "com.google.vr.vrcore.SET_FAKE_FLOOR_HEIGHT".equals(intent.getAction())) {
            HeadTrackingService$DefaultNativeClient.nativeOverrideFakeFloorHeight(this.nativeHandle,
                    intent.getBooleanExtra("com.google.vr.vrcore.OVERRIDE_FLOOR_HEIGHT", false),
                    intent.getFloatExtra("com.google.vr.vrcore.FAKE_FLOOR_HEIGHT", 0f));
            return 2;
        } else if (this.trackerType == 1066 && "com.google.vr.vrcore.SET_FAKE_TRACKER_MODE".equals(intent.getAction())) {
            String modeString = intent.getStringExtra("com.google.vr.vrcore.FAKE_TRACKER_MODE");
            int modeType = 0;
            if (modeString != null) {
                // After the switch and the if chain, sweep keeps 1, rotate 2, circle_strafe 3,
                // motion_sickness 4 and frozen 0. An unknown name (-1) and a missing one both end
                // as 0.
                switch (modeString) {
                    case "sweep":
                        modeType = 1;
                        break;
                    case "rotate":
                        modeType = 2;
                        break;
                    case "circle_strafe":
                        modeType = 3;
                        break;
                    case "motion_sickness":
                        modeType = 4;
                        break;
                    case "frozen":
                        modeType = 0;
                        break;
                    default:
                        modeType = -1;
                        break;
                }
                if (modeType == 0) {
                    modeType = 0;
                } else if (modeType == 1) {
                    modeType = 1;
                } else if (modeType == 2) {
                    modeType = 2;
                } else if (modeType == 3) {
                    modeType = 3;
                } else if (modeType != 4) {
                    modeType = 0;
                }
            } else {
                modeType = 0;
            }
            String axisString = intent.getStringExtra("com.google.vr.vrcore.FAKE_TRACKER_AXIS");
            int axisType = 1;
            if (axisString != null) {
                // The two steps remap names to native axis codes: x ends as 0, y as 1, z as 2 and
                // an unknown name as 3. A missing axis gives 1, the same as y.
                switch (axisString) {
                    case "x":
                        axisType = 1;
                        break;
                    case "y":
                        axisType = 0;
                        break;
                    case "z":
                        axisType = 2;
                        break;
                    default:
                        axisType = -1;
                        break;
                }
                if (axisType != 0) {
                    if (axisType == 1) {
                        axisType = 0;
                    } else if (axisType != 2) {
                        axisType = 3;
                    }
                } else {
                    axisType = 1;
                }
            } else {
                axisType = 1;
            }
            // Speed defaults to 1.0 when the extra is absent.
            HeadTrackingService$DefaultNativeClient.nativeSetFakeMode(this.nativeHandle, modeType,
                    intent.getFloatExtra("com.google.vr.vrcore.FAKE_TRACKER_SPEED", 1.0f), axisType);
            return 2;
        } else if (!(this.trackerType == 1066 && "com.google.vr.vrcore.SET_FAKE_TRACKER_POSE".equals(intent.getAction()))) {
            return 2;
        } else {
            float[] pose = intent.getFloatArrayExtra("com.google.vr.vrcore.FAKE_TRACKER_POSE");
            long handle = this.nativeHandle;
            if (pose == null) {
                Log.e(TAG, String.format("Pose data not found: %s requires float array extra %s", new Object[]{"com.google.vr.vrcore.SET_FAKE_TRACKER_POSE", "com.google.vr.vrcore.FAKE_TRACKER_POSE"}));
                return 2;
            }
            Log.i(TAG, Arrays.toString(pose));
            int poseLength = pose.length;
            // 3 floats are roll, pitch and yaw, and 6 floats add a translation. A missing
            // translation is sent as zeros.
            if (poseLength == 3 || poseLength == 6) {
                HeadTrackingService$DefaultNativeClient.nativeSetFakePoseRPY(handle, pose[0], pose[1], pose[2], poseLength >= 6 ? pose[3] : 0.0f, poseLength >= 6 ? pose[4] : 0.0f, poseLength >= 6 ? pose[5] : 0.0f);
                return 2;
            } else if (!(poseLength == 4 || poseLength == 7)) {
                Log.e(TAG, "Pose format should be: (quat0 quat1 quat2 quat3 | roll pitch yaw) [posx posy posz]");
                return 2;
            } else {
                HeadTrackingService$DefaultNativeClient.nativeSetFakePoseQuat(handle, pose[0], pose[1], pose[2], pose[3], poseLength >= 6 ? pose[4] : 0.0f, poseLength >= 6 ? pose[5] : 0.0f, poseLength >= 6 ? pose[6] : 0.0f);
                return 2;
            }
        }
    }

    /**
     * Initiates a recenter event.
     */
    public final void recenter(Session$RecenteredState$Type recenterType) {
        if (nativeClient == null || nativeHandle == 0) {
            Log.w(TAG, "Cannot recenter; missing nativeClient / nativeHeadTrackerHandle");
            return;
        }
        ComponentName currComponent = this.application.componentManager.getConnectedComponent();
        if (currComponent != null && Consts.RECENTERING_BLACKLIST.contains(currComponent)) {
            // Recentering is skipped for blacklisted components.
            return;
        }
        // A don recenter moves the anchor without a warning. Other types warn only when the origin
        // moved at least the warning distance.
        boolean donRecenter = recenterType == Session$RecenteredState$Type.TYPE_DON;
        // Passes true for both yawOnly and recenterColumn3.
        HeadTrackingService$DefaultNativeClient.nativeRecenter(nativeHandle, recenterType.getNumber(), true, true);
        checkSafetyAnchor(donRecenter);
        // checkSafeRegion runs first and does not notify by itself. Its result decides whether the
        // safe region state goes out with the recentered state, which happens only when the inside
        // flag just flipped.
        notifyListeners(checkSafeRegion(false));

        HeadTrackingEventLogger logger = this.eventLogger;
        int number = recenterType.getNumber();
        HeadTrackingReporter reporter = logger.reporter;
        // A recenter event is recorded only while a report is being built. Bit 1 marks the
        // timestamp as set and bit 2 the type.
        if (reporter.reportBuilder != null) {
            RecenterEventBuilder eventBuilder = (RecenterEventBuilder) RecenterEvent.DEFAULT_INSTANCE.createBuilder();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            eventBuilder.copyOnWrite();
            RecenterEvent instance = (RecenterEvent) eventBuilder.instance;
            instance.bitField = 1 | instance.bitField;
            instance.timestampMillis = elapsedRealtime;
            eventBuilder.copyOnWrite();
            RecenterEvent instance1 = (RecenterEvent) eventBuilder.instance;
            instance1.bitField |= 2;
            instance1.type = number;
            RecenterEvent recenterEvent = (RecenterEvent) eventBuilder.build();
            reporter.pendingSamples.add(recenterEvent);
        }
    }

    /**
     * Set whether the tracker should be paused.
     * */
    public final void setTrackerPaused(boolean isPaused) {
        // Ignored when there is no native tracker.
        if (nativeHandle != 0) {
            Log.i(TAG, new StringBuilder(25).append("setIsTrackerPaused: ").append(isPaused).toString());
            HeadTrackingService$DefaultNativeClient.nativeSetIsPaused(nativeHandle, isPaused);
        }
    }

    /**
     * Picks the tracker type that matches the active tracking configuration.
     */
    public final void selectTracker()
    {
        // Without a configuration provider, the sensor tracker (1) is used.
        ConfigStateTracker provider = trackingConfigProvider;
        if (provider == null)
        {
            Log.w(TAG, "No configuration settings available, using default tracking implemention.");
            hotswapTracker(1);
            return;
        }
        boolean isHypotheticalViewer = false;
        // Each test reads activeConfig under the provider's lock and compares its headset
        // properties with a known viewer config. The first match wins: hypothetical viewer gives
        // 3, Vega MTC 4, Berry 5, and anything else 1.
        synchronized (provider.lock)
        {
            TrackingConfiguration activeConfig = provider.activeConfig;
            if (activeConfig != null)
            {
                isHypotheticalViewer = TrackingConfiguration.sameConfigMaps(activeConfig.getHeadsetProperties(), TrackingConfigs.createHypotheticalViewer(provider.context).getHeadsetProperties());
            }
        }
        if (isHypotheticalViewer)
        {
            hotswapTracker(3);
            return;
        }
        provider = trackingConfigProvider;
        boolean isVegaMtcViewer = false;
        synchronized (provider.lock)
        {
            TrackingConfiguration activeConfig = provider.activeConfig;
            if (activeConfig != null)
            {
                isVegaMtcViewer = TrackingConfiguration.sameConfigMaps(activeConfig.getHeadsetProperties(), TrackingConfigs.createVegaMtcViewer(provider.context).getHeadsetProperties());
            }
        }
        if (isVegaMtcViewer)
        {
            // The device 6DoF tracker needs a platform 6DoF pose. Without one, selection throws
            // instead of falling back.
            if (!DaydreamHelper.has6DofPose())
            {
                throw new IllegalStateException("VrCore based 6DoF hmd tracking with BufferHubDataSource is not implemented.");
            }
            hotswapTracker(4);
            return;
        }
        provider = trackingConfigProvider;
        boolean isBerryConfig = false;
        synchronized (provider.lock)
        {
            TrackingConfiguration activeConfig = provider.activeConfig;
            if (activeConfig != null)
            {
                isBerryConfig = TrackingConfiguration.sameConfigMaps(activeConfig.getHeadsetProperties(), TrackingConfigs.createDaydreamBerryConfig(provider.context).getHeadsetProperties());
            }
        }
        if (isBerryConfig)
        {
            hotswapTracker(5);
            return;
        }
        hotswapTracker(1);
    }

    /**
     * Removes a listener.
     */
    public final boolean removeListener(HeadTrackingListener listener) {
        // Listeners are keyed by their binder. The method returns false for a null or unknown
        // listener.
        if (listener != null) {
            synchronized (listenersLock) {
                BinderDeathRecipient r = (BinderDeathRecipient) listeners.remove(listener.asBinder());
                if (r != null) {
                    // Unlinks the death recipient so it no longer gets that binder's death notice.
                    r.callback.asBinder().unlinkToDeath(r, 0);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Loads user-specific safety parameters from preferences.
     */
    public final void loadSafetyParams() {
        Preferences$PlayAreaSettings playAreaSettings;
        // Without params the squared radii keep their previous values, -1 at first, which leaves
        // both checks off.
        Preferences$SafetyCylinderParams safetyCylinderParams = this.settingsManager.getSafetyCylinderParams();
        if (safetyCylinderParams != null) {
            this.graphicsEnabled = safetyCylinderParams.getGraphicsEnabled();
            float enterRadius = safetyCylinderParams.getEnterEventRadius();
            float exitRadius = safetyCylinderParams.getExitEventRadius();
            float safetyWarningRadius = safetyCylinderParams.getAnchorWarningDistance();

            // Check if there's a radial play area.
            if (HeadTrackingService$DefaultNativeClient.nativeGetActiveStartSpace(this.nativeHandle) == 2) {
                float ringSize = safetyCylinderParams.getExitEventRadius() - safetyCylinderParams.getEnterEventRadius();
                if (this.settingsManager.getUserPrefs() != null) {
                    playAreaSettings = this.settingsManager.getUserPrefs().getDeveloperPrefs().getPlayAreaSettings();
                } else {
                    playAreaSettings = Preferences$PlayAreaSettings.getDefaultInstance();
                }
                float playAreaRadius = playAreaSettings.getRadialPlayArea().getRadius();
                if (playAreaRadius > ringSize &&
                        playAreaSettings.getPlayAreaType() == Preferences$PlayAreaType.GVR_PLAY_AREA_TYPE_RADIAL) {
                    enterRadius = playAreaRadius - ringSize;
                    safetyWarningRadius = playAreaRadius + (safetyCylinderParams.getEnterEventRadius() - safetyCylinderParams.getAnchorWarningDistance());
                    exitRadius = playAreaRadius;
                }
            }

            // Squares are stored so the checks can compare squared distances without a square
            // root; for example, exit 2.0 is stored as 4.0.
            this.enterRadiusSq = enterRadius * enterRadius;
            this.exitRadiusSq = exitRadius * exitRadius;
            this.anchorWarningDistSq = safetyWarningRadius * safetyWarningRadius;
        }
    }

    /**
     * Checks that the user has not strayed too far from the safety anchor, then moves the anchor
     * to the current start space origin.
     */
    final void checkSafetyAnchor(boolean force) {
        // Runs only once a warning distance is known.
        if (this.anchorWarningDistSq >= 0) {
            if (this.nativeClient == null || this.nativeHandle == 0) {
                Log.w(TAG, "checkSafetyAnchor() failed; missing nativeClient / nativeHeadTrackerHandle");
                return;
            }
            float[] recenterPose = HeadTrackingService$DefaultNativeClient.nativeGetStartSpaceOriginQuatAndPosInTrackingSpace(this.nativeHandle);
            if (recenterPose == null || recenterPose.length != 7) {
                Log.e(TAG, "Missing or invalid recenter pose");
                return;
            }
            // Unforced calls compare horizontal distance (x and z, ignoring height) from the saved
            // anchor. For example, with the anchor at x 0, z 0 and the new origin at x 0.3, z 0.4,
            // 0.09 + 0.16 = 0.25 meets a warning distance of 0.5 (0.25 squared), so the warning
            // shows and the anchor moves. Below that, the anchor stays put.
            if (!force) {
                float xDelta = recenterPose[4] - this.startSpaceOrigin[0];
                float zDelta = recenterPose[6] - this.startSpaceOrigin[2];
                if (!((xDelta * xDelta) + (zDelta * zDelta) >= this.anchorWarningDistSq)) {
                    return;
                }
                if (this.graphicsEnabled) {
                    showNotification(11, R.string.anchor_moved_title, R.string.anchor_moved_message);
                }
            }
            // Forced calls, and unforced calls past the warning distance, store the new origin as
            // the anchor.
            this.startSpaceOrigin[0] = recenterPose[4];
            this.startSpaceOrigin[1] = recenterPose[5];
            this.startSpaceOrigin[2] = recenterPose[6];
        }
    }

    /**
     * Checks if the user has left/entered the safe region and optionally notifies listeners.
     */
    public final boolean checkSafeRegion(boolean notify) {
        // Negative squares mean no safety params were loaded, so nothing is checked or
        // rescheduled.
        if (this.enterRadiusSq < 0 || this.exitRadiusSq < 0) {
            return false;
        }
        // Rescheduling comes first so the 200 ms checks keep going even when the tracker is
        // missing or the pose is bad. Removing before posting leaves at most one post from here
        // pending.
        this.mainHandler.removeCallbacks(this.safetyCheckTask);
        this.mainHandler.postDelayed(this.safetyCheckTask, 200);
        if (this.nativeClient == null || this.nativeHandle == 0) {
            Log.w(TAG, "userCheckSafeRegion() failed; missing nativeClient / nativeHeadTrackerHandle");
            return false;
        }
        float[] headPose = HeadTrackingService$DefaultNativeClient.nativeGetHeadQuatAndPosInStartSpace(this.nativeHandle);
        if (headPose == null || headPose.length != 7) {
            Log.e(TAG, "Missing or invalid head pose");
            return false;
        }
        // Horizontal squared distance of the head from the start-space origin.
        float distanceFromOriginSq = (headPose[4] * headPose[4]) + (headPose[6] * headPose[6]);
        boolean inside;
        synchronized (this.safeRegionState) {
            // Hysteresis: inside flips to outside only at or beyond the exit radius, and outside
            // flips to inside only at or within the enter radius. For example, with enter 1.0 and
            // exit 1.5 (squares 1 and 2.25), a head at x 1.2, z 0 gives 1.44, which changes
            // neither state.
            if (this.safeRegionState.getInside()) {
                if (distanceFromOriginSq < this.exitRadiusSq) {
                    return false;
                }
            } else if (distanceFromOriginSq > this.enterRadiusSq) {
                return false;
            }
            // Each flip increments the counter and inverts the inside flag while the lock is held.
            this.safeRegionState.setCounter(this.safeRegionState.getCounter() + 1L);
            inside = !this.safeRegionState.getInside();
            this.safeRegionState.setInside(inside);
        }
        String safetyStateString = inside ? "entered" : "exited";
        Log.i(TAG, new StringBuilder(17 + safetyStateString.length()).append("User ").append(safetyStateString).append(" safe region").toString());
        // Only when asked are listeners sent a state that holds just the safe region. recenter
        // passes false and sends it through notifyListeners instead.
        if (notify) {
            HeadTrackingServiceState serviceState = new HeadTrackingServiceState();
            synchronized (this.safeRegionState) {
                Session$HeadTrackingServiceState$Builder serviceStateBuilder = Session$HeadTrackingServiceState.newBuilder();
                serviceStateBuilder.setSafeRegionState(this.safeRegionState);
                serviceState.setFromProto(serviceStateBuilder.build());
            }
            synchronized (this.listenersLock) {
                Iterator it = this.listeners.values().iterator();
                while (it.hasNext()) {
                    BinderDeathRecipient info = (BinderDeathRecipient) it.next();
                    try {
                        info.callback.onHeadTrackingEvent(serviceState);
                    } catch (RemoteException e) {
                        String exceptionString = String.valueOf(e);
                        Log.w(TAG, new StringBuilder(exceptionString.length() + 53).append("Listener onHeadTrackingServiceStateUpdated() failed: ").append(exceptionString).toString());
                    }
                }
            }
        }
        // The debug overlay follows the inside flag after every flip.
        this.settingsManager.setDebugOverlayEnabled(inside);
        // A safe region event is logged only with graphics enabled and a report in progress. It
        // carries the timestamp, the inside flag, the position pose[4..6] and the quaternion
        // pose[0..3].
        if (this.graphicsEnabled) {
            HeadTrackingReporter reporter = this.eventLogger.reporter;
            if (reporter.reportBuilder != null) {
                SafeRegionEventBuilder eventBuilder = (SafeRegionEventBuilder) SafeRegionEvent.DEFAULT_INSTANCE.createBuilder();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                eventBuilder.copyOnWrite();
                SafeRegionEvent instance = (SafeRegionEvent) eventBuilder.instance;
                instance.bitField |= 1;
                instance.timestampMillis = elapsedRealtime;
                eventBuilder.copyOnWrite();
                SafeRegionEvent instance1 = (SafeRegionEvent) eventBuilder.instance;
                instance1.bitField |= 2;
                instance1.inside = inside;
                if (headPose.length == 7) {
                    List position = ArrayUtils.toFloatList(Arrays.copyOfRange(headPose, 4, 7));
                    eventBuilder.copyOnWrite();
                    SafeRegionEvent instance2 = (SafeRegionEvent) eventBuilder.instance;
                    if (!instance2.position.isModifiable()) {
                        instance2.position = GeneratedMessageLite.mutableCopy(instance2.position);
                    }
                    AbstractMessageLite.addAll(position, instance2.position);
                    List orientation = ArrayUtils.toFloatList(Arrays.copyOf(headPose, 4));
                    eventBuilder.copyOnWrite();
                    SafeRegionEvent instance3 = (SafeRegionEvent) eventBuilder.instance;
                    if (!instance3.orientation.isModifiable()) {
                        instance3.orientation = GeneratedMessageLite.mutableCopy(instance3.orientation);
                    }
                    AbstractMessageLite.addAll(orientation, instance3.orientation);
                } else {
                    Log.e("HeadTrackingEventLogger", "Invalid headQuatAndPos");
                }
                reporter.pendingEvents.add((SafeRegionEvent) eventBuilder.build());
            }
        }
        // True means the inside flag flipped during this call.
        return true;
    }

    public final void showNotification(int id, int title, int description) {
        Resources res = getResources();
        // Title and body come from string resources, and the notification is posted under the
        // given id through the service config helper.
        NotificationConfig safetyNotification = new NotificationConfig(
                res.getString(title),
                res.getString(description),
                2);
        safetyNotification.iconResId = R.drawable.ic_notification_warning;
        this.notificationHelper.post(id, safetyNotification);
    }

    public final void broadcastStartSpacePose() {
        // Sends the start-space origin, quaternion then position, as a Pose to the component
        // manager; notifyListeners calls this after each notification.
        float[] orig = HeadTrackingService$DefaultNativeClient.nativeGetStartSpaceOriginQuatAndPosInTrackingSpace(nativeHandle);
        this.application.componentManager.dispatchEvent(
                new Pose(orig[0], orig[1], orig[2], orig[3], orig[4], orig[5], orig[6]));
    }

    /**
     * ServiceListener callbacks that do no work here.
     */
    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onComponentChanged(ComponentName componentName)
    {
    }

    @Override
    public final void onStop()
    {
    }
}
