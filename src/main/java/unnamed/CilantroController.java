/*
 * Turns one remote's tracker callbacks into controller events for a ControllerListener. Each
 * sensor callback first checks that start() has run. It then adds pose, IMU, touch and button
 * changes to the shared eventFactory, and postUpdate hands a copy to the Handler, where
 * UpdatePoster delivers it. The lock guards listener, stopped and connection changes. stop()
 * reports a disconnect, drops the listener and removes the forwarding holder from the tracker,
 * while haptic and maintenance requests go straight to the tracker's CilantroDriver for this
 * remoteId.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.vr.internal.controller.cilantro.CilantroDriver;

public final class CilantroController implements ControllerDevice, CilantroListener {

    /**
     * Remote index passed to every native haptics and forget call and printed in the log messages.
     */
    private final int remoteId;
    private final CilantroTracker tracker;
    /**
     * Holds the events gathered since the last postUpdate, which copies the batch and then clears
     * it.
     */
    private final ControllerEventMessageFactory eventFactory;
    /**
     * Holder whose delegate start() points at this controller; stop() removes it from the tracker.
     */
    private final ForwardingTrackerListener holder;
    /**
     * Created in the constructor, so posted updates run on the Looper of the thread that built the
     * controller.
     */
    private final Handler handler;
    /**
     * Last reported touchpad coordinates, reused as the position of the touch-up event.
     */
    private final float[] lastTouchPosition;
    /**
     * Last known pressed state per button id; setFlag adds an event only when an entry changes,
     * and ids must lie in 0..8.
     */
    private final boolean[] buttonStates;
    /**
     * Public so UpdatePoster can hold it around setConnected.
     */
    public final Object lock;
    /**
     * Changed only through setConnected; UpdatePoster reads it without the lock before deciding to
     * take it.
     */
    public boolean connected;
    public ControllerListener listener;
    private boolean stopped;
    private boolean wasTouching;
    /**
     * Nanosecond times of the last pose sample; -1 lets a first sample at time 0 pass the
     * newer-than check.
     */
    private long lastOrientationTime;
    private long lastPositionTime;
    /**
     * Starts at 100, so a first report of 100 is not forwarded to the listener.
     */
    private Integer batteryLevel;

    public CilantroController(CilantroTracker cilantroTracker,
                              ForwardingTrackerListener forwardingTrackerListener, int remoteId) {
        this.lock = new Object();
        this.eventFactory = new ControllerEventMessageFactory();
        this.handler = new Handler();
        // A new controller counts as stopped, so every sensor callback is dropped until start()
        // runs.
        this.stopped = true;
        this.buttonStates = new boolean[9];
        this.lastTouchPosition = new float[2];
        this.wasTouching = false;
        this.lastOrientationTime = -1L;
        this.lastPositionTime = -1L;
        this.batteryLevel = 100;
        this.connected = false;
        this.tracker = cilantroTracker;
        this.remoteId = remoteId;
        this.holder = forwardingTrackerListener;
    }

    /**
     * Adds a ControllerButtonEvent only on a state change: pressed=true for id 2 while
     * buttonStates[2] is false adds one event and flips the entry, and a second identical call
     * adds nothing.
     */
    private final void setFlag(boolean pressed, int buttonId) {
        boolean[] states = this.buttonStates;
        if (pressed != states[buttonId]) {
            states[buttonId] = pressed;
            ControllerButtonEvent button = this.eventFactory.addButton();
            button.buttonId = buttonId;
            button.pressed = pressed;
        }
    }

    private final void postUpdate() {
        // The batch is copied into a fresh message and the factory cleared before posting, so
        // later callbacks start a new batch while the Handler thread delivers the copy.
        ControllerEventMessageFactory message = ControllerEventMessageFactory.create();
        message.copyFrom(this.eventFactory);
        this.eventFactory.clear();
        this.handler.post(new UpdatePoster(this, message));
    }

    @Override
    public final boolean start(ControllerListener controllerListener) {
        // The holder's delegate is set first, then the listener and stopped flag change under the
        // lock; a call while already running keeps the original listener and still returns true.
        if (!isRunning()) {
            this.holder.delegate = this;
            synchronized (this.lock) {
                this.listener = controllerListener;
                this.stopped = false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final void onBatteryLevel(BatteryStatus batteryStatus) {
        // Levels outside 0..100 are logged and dropped. A valid level reaches the listener only
        // when it differs from the stored one: starting at 100, reports of 100, 80, 80 give a
        // single call with 80.
        if (checkRunning()) {
            Integer battery = batteryStatus.level;
            if (battery < 0 || battery > 100) {
                String batteryStr = String.valueOf(battery);
                int batteryStrLen = String.valueOf(batteryStr).length();
                Log.i("VrCtl.CilantroCtrlr", new StringBuilder(batteryStrLen + 32).append(
                        "Ignoring invalid battery level: ").append(batteryStr).toString());
                return;
            }
            // equals compares the boxed values rather than their identity.
            if (!battery.equals(this.batteryLevel)) {
                this.batteryLevel = battery;
                ControllerListener batteryListener = this.listener;
                if (batteryListener != null) {
                    batteryListener.onBatteryLevel(battery);
                }
            }
        }
    }

    @Override
    public final void onConnectionStatus(ConnectionStatus connectionStatus) {
        if (checkRunning()) {
            synchronized (this.lock) {
                // Status 1 reports a disconnect and 3 a connect through setConnected, which calls
                // the listener only on a real change; any other status is logged by name.
                switch (connectionStatus.status) {
                    case 1:
                        setConnected(false);
                        break;
                    case 3:
                        setConnected(true);
                        break;

                    default:
                        String unsupported = connectionStatus.getStatusName();
                        Log.w("VrCtl.CilantroCtrlr", unsupported.length() == 0 ? new String(
                                "Unsupported connection status: ") : "Unsupported connection status: ".concat(unsupported));
                        break;
                }
            }
        }
    }

    public final boolean isRunning() {
        synchronized (lock) {
            return !stopped;
        }
    }

    /**
     * Gate for every sensor callback: before start() or after stop() it logs a warning and returns
     * false, so nothing is queued.
     */
    private final boolean checkRunning() {
        if (!isRunning()) {
            Log.w("VrCtl.CilantroCtrlr", String.format(
                    "Controller %d not running; won't report update.", remoteId));
            return false;
        }
        return true;
    }

    @Override
    public final void onPose(PoseSample poseSample) {
        if (checkRunning()) {
            // Sample times arrive as seconds in a double; scaling by 1e9 and truncating gives
            // nanoseconds, e.g. 2.5 s becomes 2500000000.
            long positionTime = (long) (poseSample.positionTimestamp * 1.0E9);
            // A position event is queued only for a strictly newer time, so a repeated sample is
            // not reported twice.
            if (positionTime > this.lastPositionTime) {
                ControllerPositionEvent position = this.eventFactory.addPosition();
                position.timestamp = positionTime;
                float[] value = poseSample.position;
                position.positionX = value[0];
                position.positionY = value[1];
                position.positionZ = value[2];
            }
            // The stored time is updated even when no event was queued, so the next sample is
            // compared with this one.
            this.lastPositionTime = positionTime;
            long orientationTime = (long) (poseSample.orientationTimestamp * 1.0E9);
            if (orientationTime > this.lastOrientationTime) {
                ControllerOrientationEvent orientation = this.eventFactory.addOrientation();
                orientation.timestamp = orientationTime;
                float[] value2 = poseSample.orientation;
                orientation.quaternionX = value2[0];
                orientation.quaternionY = value2[1];
                orientation.quaternionZ = value2[2];
                orientation.quaternionW = value2[3];
            }
            this.lastOrientationTime = orientationTime;
            TimestampEvent timestampEvent = this.eventFactory.addTimestamp();
            // The batch ends with a timestamp event of type 2 that carries the later of the two
            // pose times.
            timestampEvent.timestamp = Math.max(positionTime, orientationTime);
            timestampEvent.eventType = 2;
            this.postUpdate();
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onImu(ImuSample imuSample) {
        if (checkRunning()) {
            // Gyro and accel share one timestamp and are queued for every sample, without the
            // newer-than check used for poses.
            long timestamp = (long) (imuSample.timestamp * 1.0E9);
            ControllerGyroEvent gyroEvent = this.eventFactory.addGyro();
            gyroEvent.timestamp = timestamp;
            float[] value = imuSample.gyro;
            gyroEvent.gyroX = value[0];
            gyroEvent.gyroY = value[1];
            gyroEvent.gyroZ = value[2];
            ControllerAccelEvent accelEvent = this.eventFactory.addAccel();
            accelEvent.timestamp = timestamp;
            value = imuSample.accel;
            accelEvent.accelX = value[0];
            accelEvent.accelY = value[1];
            accelEvent.accelZ = value[2];
            this.postUpdate();
        }
    }

    @Override
    public final void onTouchState(TouchpadState touchpadState) {
        if (checkRunning()) {
            long timestamp = (long) (touchpadState.timestamp * 1.0E9);
            boolean touching = touchpadState.touching;
            float[] touchPosition = touchpadState.touchPosition;
            // A touch event is queued while touching and once more for the sample where touching
            // ends; idle samples queue none.
            if (touching || this.wasTouching) {
                ControllerTouchEvent touchEvent = this.eventFactory.addTouch();
                touchEvent.timestamp = timestamp;
                // Action 1 starts a touch, 2 continues it (touching now and before), and 3 ends it
                // (not touching now but touching before).
                if (touching && !this.wasTouching) {
                    touchEvent.action = 1;
                } else if (touching || !this.wasTouching) {
                    touchEvent.action = 2;
                } else {
                    touchEvent.action = 3;
                }
                // Keep the last touched position when the touch ends
                float normalizedX = touching ? touchPosition[0] : this.lastTouchPosition[0];
                touchEvent.normalizedX = normalizedX;
                float normalizedY = touching ? touchPosition[1] : this.lastTouchPosition[1];
                touchEvent.normalizedY = normalizedY;
                // Stored after each event so a later touch-up reuses these coordinates.
                float[] fArr = this.lastTouchPosition;
                fArr[0] = normalizedX;
                fArr[1] = normalizedY;
                this.wasTouching = touching;
            }

            // Touchpad flags map to button ids 1, 2, 3 and 7; postUpdate runs even when nothing
            // changed and posts whatever the batch holds.
            setFlag(touchpadState.primaryButtonDown, 1);
            setFlag(touchpadState.clickDown, 2);
            setFlag(touchpadState.appButtonDown, 3);
            setFlag(touchpadState.homeButtonDown, 7);
            postUpdate();
        }
    }

    @Override
    public final void sendRequest(ControllerRequest2 request) {
        // Bit 1 selects vibration and bit 2 a haptic effect, and when both are set only the
        // vibration is sent. A missing submessage falls back to its default instance, and without
        // a native driver the request is dropped without a log.
        int requestFlags = request.a;
        if ((requestFlags & 1) != 0) {
            VibrationRequest vibration = request.b;
            if (vibration == null) {
                vibration = VibrationRequest.defaultInstance;
            }
            CilantroTracker conn = tracker;
            int remoteId = this.remoteId;
            int duration = vibration.b;
            int amplitude = vibration.c;
            double frequency = vibration.d;
            CilantroDriver driver = conn.driver;
            if (driver.hasNativeDriver()) {
                driver.nativeHapticsVibrate(driver.nativeDriverHandle, remoteId, duration, amplitude, frequency);
            }
        } else if ((requestFlags & 2) != 0) {
            HapticsEffectRequest effect = request.c;
            if (effect == null) {
                effect = HapticsEffectRequest.DEFAULT_INSTANCE;
            }
            CilantroTracker conn = tracker;
            int remoteId = this.remoteId;
            int effectId = effect.b;
            int strength = effect.c;
            CilantroDriver driver = conn.driver;
            if (driver.hasNativeDriver()) {
                driver.nativeHapticsEffect(driver.nativeDriverHandle, remoteId, effectId,
                        strength);
            }
        } else {
            Log.w("VrCtl.CilantroCtrlr", "Unsupported controller request");
        }
    }

    @Override
    public final int getConnectionState() {
        return 3;
    }

    @Override
    public final ControllerUpdateDevice getUpdateDevice() {
        throw new NotImplementedException("CilantroUpdateDevice is not yet implemented!");
    }

    @Override
    public final boolean handleMaintenanceRequest(MaintenanceRequest request) {
        MaintenanceRequestSetup setup = request.b;
        // The type comes from the request's setup part, or from its default when that is absent;
        // type 0 is treated as 1.
        int requestType = MaintenanceTypes.setupRequestType((setup == null
                ? MaintenanceRequestSetup.DEFAULT_INSTANCE : setup).b);
        if (requestType == 0) {
            requestType = 1;
        }
        // Request types are compared zero-based
        switch (requestType - 1) {
            // Zero-based case 1 (type 2) forgets this remote and case 3 (type 4) cancels remote
            // setup, each returning true only on success; type 0 becomes 1, then 0, and falls to
            // default, returning false.
            case 1: {
                CilantroDriver cilantroDriver = tracker.driver;
                int id = this.remoteId;
                // Without a native driver the forget counts as a failure and is logged.
                if (cilantroDriver.hasNativeDriver() && cilantroDriver.nativeForgetRemote(cilantroDriver.nativeDriverHandle, id)) {
                    return true;
                }

                String forgetRemoteFailure = "VrCtl.CilantroCtrlr";
                String attemptCommand = String.format("Forget remote %d unsuccessful",
                        this.remoteId);
                Log.e(forgetRemoteFailure, attemptCommand);
                return false;
            }
            case 3:
                if (this.tracker.cancelRemoteSetup()) {
                    return true;
                }
                String attemptCancelCommand = "VrCtl.CilantroCtrlr";
                String cancelFailure = "Cancel remote setup unsucessful";
                Log.e(attemptCancelCommand, cancelFailure);
                return false;
            default:
                Log.w("VrCtl.CilantroCtrlr", String.format(
                        "Unsupported setup MaintenanceRequest: %d",
                        requestType - 1));
                break;
        }
        return false;
    }

    @Override
    public final void dumpState(StringBuilder builder,
                   String prefix) {
    }

    @Override
    public final void stop(int value) {
        // A second stop only logs a warning.
        if (!isRunning()) {
            int remoteId = this.remoteId;
            Log.w("VrCtl.CilantroCtrlr",
                    String.format("Controller %d stopped twice", remoteId));
            return;
        }
        // setConnected runs before listener is cleared, so a connected controller still reports
        // its disconnect.
        synchronized (this.lock) {
            setConnected(false);
            this.listener = null;
            this.stopped = true;
        }
        // Done after stopped is set, so any callback that arrives in between is dropped by
        // checkRunning.
        this.tracker.removeListener(this.holder);
    }

    @Override
    public final void setBrightness(float value) {
    }

    /**
     * Every caller shown holds lock. The flag changes only while a listener is set, and that
     * listener hears of each change; a connect signalled with no listener is logged as an error
     * and connected stays as it was.
     */
    public final void setConnected(boolean value) {
        if (connected != value) {
            if (listener != null) {
                connected = value;
                if (connected) {
                    Log.i("VrCtl.CilantroCtrlr", "Reporting controller connected.");
                    listener.onControllerConnected(this, null);
                    return;
                }
                Log.i("VrCtl.CilantroCtrlr", "Reporting controller disconnected.");
                listener.onControllerDisconnected();
            } else if (value) {
                Log.e("VrCtl.CilantroCtrlr", "Packets started streaming before start() was called.");
            }
        }
    }
}
