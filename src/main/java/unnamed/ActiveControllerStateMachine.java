/*
 * Drives one controller through the states that stateName names: uninitialized (-1), preparing
 * (0), active (1), error (2) and disposed (3). Each state change is reported to a
 * ControllerListener. enterActiveMode stores the id, mode and callback, then posts restart to a
 * worker Handler. restart stops any earlier device session, registers this object as the device's
 * listener and arms a 30-second connection timeout; if registration fails, it retries in 5
 * seconds. Device callbacks that change state are posted to the worker as task objects, while data
 * callbacks are forwarded at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.EnumSet;
import java.util.Locale;

public final class ActiveControllerStateMachine implements DeviceListener {
    /**
     * Receives state, metric, packet and timestamp notifications. enterActiveMode sets it, and it
     * must be set before any state change because setState calls it unconditionally.
     */
    public ControllerListener callback;
    /**
     * One shared instance so it can be cancelled and rescheduled by identity. It fires 30 seconds
     * after restart, or after an unintentional disconnect.
     */
    public final Runnable connectionTimeout = new ReconnectTimeoutTask(this);
    /**
     * elapsedRealtime in milliseconds at connection, or 0 when not connected. reportTimedEvent
     * uses it for the event duration.
     */
    public long connectedTime = 0;
    public final ControllerDevice device;
    private final EventLogger eventSink;
    private final Object errorLock = new Object();
    /**
     * Errors already logged. errorLock makes the contains-then-add check atomic, and nothing in
     * this class removes entries.
     */
    private final EnumSet reportedErrors = EnumSet.noneOf(CaptureError.class);

    public String controllerId;
    /**
     * elapsedRealtime of the last unintentional disconnect, or 0 if there was none.
     * ReconnectTimeoutTask turns it into time spent disconnected.
     */
    public long lostConnectionTime = 0;
    /**
     * Mode passed to enterActiveMode; capture events are logged only when it is 0.
     */
    private int requestedMode = -1;

    private final ControllerSharedState statusReporter;

    /**
     * Volatile because listener callbacks read it on the calling thread, while this class writes
     * it only through setState on the worker.
     */
    public volatile int state = -1;

    /**
     * restart, the timeouts and the device-callback tasks all run through this gate on the looper
     * passed to the constructor.
     */
    public final HandlerGate worker;

    private final VrSettings settings;

    public ActiveControllerStateMachine(Looper looper, ControllerDevice device, EventLogger eventSink, ControllerSharedState statusReporter, VrSettings settings) {
        this.device = device;
        this.eventSink = eventSink;
        this.statusReporter = statusReporter;
        this.settings = settings;
        this.worker = new HandlerGate(new Handler(looper));
    }

    /**
     * Runs from enterActiveMode's posted task, from its own 5-second retry and from the reconnect
     * timeout's retry. A disposed machine throws instead of being revived.
     */
    public final void restart() {
        checkWorkerThread();
        if (state == 3) {
            throw new IllegalStateException("ActiveControllerStateMachine is disposed. It can no longer be used.");
        } else {
            String controllerId = String.valueOf(this.controllerId);
            Log.i("VrCtl.StateMachine", controllerId.length() != 0 ? "Restarting state machine for active controller ".concat(controllerId) : new String("Restarting state machine for active controller "));
            // A machine that has run before still has a device session and pending tasks, so they
            // are torn down before new ones are scheduled.
            if (state != -1) {
                tearDownDevice();
            }

            // Notifies the callback of preparing before the device can report a connection.
            setState(0);
            boolean addedListener = device.addListener(this);
            if (!addedListener) {
                int mode = this.requestedMode;
                Log.e("VrCtl.StateMachine", new StringBuilder(59).append("Unable to start controller ").append(mode).append(". Scheduling a retry.").toString());
                // Retries the whole restart; because state is now 0, that run tears down again
                // first.
                this.worker.postDelayed(() -> {
                    restart();
                }, 5000L);
            } else {
                // If nothing cancels it, ReconnectTimeoutTask moves the machine to the error state
                // after 30 seconds.
                worker.postDelayed(connectionTimeout, 30000L);
            }
        }
    }

    /**
     * True only when the device reports connection state 4; ControllerDisconnectedTask treats that
     * case separately.
     */
    public final boolean isEmulator() {
        return this.device.getConnectionState() == 4;
    }

    /**
     * A second call on a disposed machine does nothing. After disposal, restart throws and the
     * data callbacks stop forwarding.
     */
    public final void dispose() {
        checkWorkerThread();
        if (state != 3) {
            String controllerId = String.valueOf(this.controllerId);
            Log.i("VrCtl.StateMachine", controllerId.length() != 0 ? "Disposing of state machine for controller ".concat(controllerId) : new String("Disposing of state machine for controller "));
            tearDownDevice();
            worker.pause();
            setState(3);
        }
    }

    /**
     * restart, dispose, setState and tearDownDevice call this first, so a call from another thread
     * fails at once with IllegalStateException.
     */
    public final void checkWorkerThread() {
        if (!this.worker.isOnHandlerThread()) {
            throw new IllegalStateException("This must run on the ActiveControllerStateMachine's worker thread.");
        }
    }

    /**
     * Passes -1 as the elapsed time, so any duration comes from connectedTime.
     */
    public final void reportEvent(DaydreamEventType eventType) {
        reportErrorEvent(eventType, null);
    }

    public final void reportErrorEvent(DaydreamEventType eventType, CaptureError error) {
        reportTimedEvent(eventType, error, -1L);
    }


    /**
     * Builds a capture event from the shared controller info and hands it to the event sink.
     * Lost-connection errors may repeat; any other error is logged only the first time for this
     * machine.
     */
    public final void reportTimedEvent(DaydreamEventType eventType, CaptureError error, long elapsedTime) {
        // Events are suppressed entirely for every mode other than 0.
        if (this.requestedMode != 0) return;
        if (error != null) {
            if (error != CaptureError.CONTROLLER_LOST_CONNECTION && error != CaptureError.CONTROLLER_CONNECT_AFTER_LOST_CONNECTION) {
                // Each other error is reported only once.
                synchronized (this.errorLock) {
                    if (this.reportedErrors.contains(error)) {
                        return;
                    }
                    this.reportedErrors.add(error);
                }
            }
        }
        ControllerInfo statusInfo = statusReporter.controllerInfo;
        // The nested capture info is copied into its own builder, edited, and written back further
        // down.
        CaptureEventBuilder controllerInfoBuilder = ControllerInfo.toProto(statusInfo);
        CaptureInfo infoProto = ((CaptureEventProto) controllerInfoBuilder.instance).captureInfo;
        if (infoProto == null) {
            infoProto = CaptureInfo.DEFAULT_INSTANCE;
        }
        CaptureInfoBuilder captureBuilder = (CaptureInfoBuilder) infoProto.toBuilder();
        // Sets bit 2 of bitField0 together with the error number. With no error, ANDing with -3
        // (every bit except 2) clears that bit and the number is zeroed.
        if (error != null) {
            captureBuilder.copyOnWrite();
            ((CaptureInfo) captureBuilder.instance).error = error.number;
            ((CaptureInfo) captureBuilder.instance).bitField0 = ((CaptureInfo) captureBuilder.instance).bitField0 | 2;
        } else {
            captureBuilder.copyOnWrite();
            ((CaptureInfo) captureBuilder.instance).bitField0 = ((CaptureInfo) captureBuilder.instance).bitField0 & -3;
            ((CaptureInfo) captureBuilder.instance).error = 0;
        }

        // Without controller info, the stats name comes from the settings' default driver. A null
        // driver clears bit 0x4 and restores the default name.
        if (statusInfo == null) {
            ControllerStatsDetail currentStats = ((CaptureInfo) captureBuilder.instance).controllerStats;
            if (currentStats == null) {
                currentStats = ControllerStatsDetail.DEFAULT_INSTANCE;
            }
            ControllerStatsBuilder statsBuilder = (ControllerStatsBuilder)
                    currentStats.toBuilder();
            if (this.settings.getDefaultDriver() != null) {
                String driverName = this.settings.getDefaultDriver();
                statsBuilder.copyOnWrite();
                ControllerStatsDetail statsProto = (ControllerStatsDetail) statsBuilder.instance;
                statsProto.bitField0 = statsProto.bitField0 | 0x4;
                statsProto.name = driverName;
            } else {
                statsBuilder.copyOnWrite();
                ControllerStatsDetail statsProto = (ControllerStatsDetail) statsBuilder.instance;
                statsProto.bitField0 = statsProto.bitField0 & (~0x4);
                statsProto.name = ControllerStatsDetail.DEFAULT_INSTANCE.name;
            }
            captureBuilder.copyOnWrite();
            ((CaptureInfo) captureBuilder.instance).controllerStats = ((ControllerStatsDetail) statsBuilder.build());
            ((CaptureInfo) captureBuilder.instance).bitField0 = ((CaptureInfo) captureBuilder.instance).bitField0 | 64;
        }
        // Writes the edited capture info back and sets bit 8192 with it.
        controllerInfoBuilder.copyOnWrite();
        ((CaptureEventProto) controllerInfoBuilder.instance).captureInfo = ((CaptureInfo) captureBuilder.build());
        ((CaptureEventProto) controllerInfoBuilder.instance).bitField0 = ((CaptureEventProto) controllerInfoBuilder.instance).bitField0 | 8192;
        // Example: with connectedTime 10000 and elapsedRealtime 12500, and no elapsedTime passed,
        // durationMs is 2500. With connectedTime 0, no duration is written.
        if (elapsedTime > 0) {
            controllerInfoBuilder.copyOnWrite();
            ((CaptureEventProto) controllerInfoBuilder.instance).bitField0 = ((CaptureEventProto) controllerInfoBuilder.instance).bitField0 | 16;
            ((CaptureEventProto) controllerInfoBuilder.instance).durationMs = elapsedTime;
        } else {
            if (connectedTime != 0) {
                long deltaTime = SystemClock.elapsedRealtime();
                long startTime = connectedTime;
                controllerInfoBuilder.copyOnWrite();
                ((CaptureEventProto) controllerInfoBuilder.instance).bitField0 = ((CaptureEventProto) controllerInfoBuilder.instance).bitField0 | 16;
                ((CaptureEventProto) controllerInfoBuilder.instance).durationMs = deltaTime - startTime;
            }
        }

        eventSink.log(eventType, controllerInfoBuilder);
    }
    /**
     * Battery levels, device events and raw packets are forwarded immediately on the calling
     * thread; only disposal stops them.
     */
    @Override
    public final void onBatteryLevel(Integer batteryLevel) {
        if (state != 3) {
            callback.onMetric(controllerId, batteryLevel);
        }
    }

    /**
     * Posted so the connection is handled on the worker thread.
     */
    @Override
    public final void onControllerConnected(ControllerDevice unused, ControllerInfo info) {
        worker.post(new ControllerConnectedTask(this, info));
    }

    /**
     * Unbinding is handled by ControllerDisconnectedTask on the worker.
     */
    @Override
    public final void onUnbound() {
        worker.post(new ControllerDisconnectedTask(this));
    }

    @Override
    public final void onControllerEvent(ControllerApiStatus message) {
        if (state != 3) {
            callback.onStateUpdate(controllerId, message);
        }
    }

    /**
     * Only matters while preparing; PreparingStateNotifier checks that on the worker.
     */
    @Override
    public final void onDisconnected() {
        worker.post(new PreparingStateNotifier(this));
    }

    @Override
    public final void onRawData(byte[] data) {
        if (state != 3) {
            callback.onPacket(data);
        }
    }

    /**
     * Returns the device's own answer, which is always false for AutomatedControllerDevice.
     */
    public final boolean processMaintenanceRequest(MaintenanceRequest request) {
        return device.sendCommand(request);
    }


    /**
     * Only a real change logs and notifies. The callback receives 1 for preparing, 2 for active,
     * and 0 for error or disposed; any other value notifies nothing.
     */
    public final void setState(int newState) {
        checkWorkerThread();
        if (state != newState) {
            Log.i("VrCtl.StateMachine", String.format(Locale.US, "Controller %s state change %s --> %s", controllerId, stateName(state), stateName(newState)));
            state = newState;
            int currentState = state;
            if (currentState == 0) {
                callback.onControllerConnected(controllerId, 1, null);
                return;
            } else if (currentState == 1) {
                callback.onControllerConnected(controllerId, 2, null);
                return;
            } else if (currentState == 2 || currentState == 3) {
                callback.onControllerConnected(controllerId, 0, null);
                return;
            }
        }
    }

    /**
     * Stops the device with flags 0, then cancels pending worker tasks.
     */
    public final void tearDownDevice() {
        checkWorkerThread();
        String controllerId = String.valueOf(this.controllerId);
        Log.i("VrCtl.StateMachine", controllerId.length() != 0 ? "Tearing down the device layer for controller ".concat(controllerId) : new String("Tearing down the device layer for controller "));
        device.stop(0);
        worker.cancelAll();
    }

    /**
     * Accepted only from the uninitialized state; any later call just logs a warning. restart is
     * posted rather than called, so it runs on the worker thread, where its thread check passes.
     */
    public final void enterActiveMode(String controllerId, int mode, ControllerListener callback) {
        if (state == -1) {
            this.controllerId = controllerId;
            this.requestedMode = mode;
            this.callback = callback;
            this.worker.resume();
            this.worker.post(this::restart);
        } else {
            Log.w("VrCtl.StateMachine", "Controller in an unexpected state when trying to enter active mode.");
        }
    }

    /**
     * Every value other than -1 to 2, including 3, is named STATE_DISPOSED.
     */
    public static final String stateName(int state) {
        switch (state) {
            case -1:
                return "STATE_UNINITIALIZED";
            case 0:
                return "STATE_PREPARING";
            case 1:
                return "STATE_ACTIVE";
            case 2:
                return "STATE_ERROR";
            default:
                return "STATE_DISPOSED";
        }
    }
}
