package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Driver for the controller's sensor stream. Each valid sensor notification is decoded into one
 * reused event frame and sent to the registered callback.
 */
public class P6ControllerDriver extends GattController implements ControllerDriver {
    static final String TAG2 = P6ControllerDriver.class.getSimpleName();
    /**
     * Notifications from this characteristic carry the packed sensor packet that
     * onCharacteristicChanged decodes.
     */
    private static UUID SENSOR_UUID      = UUID.fromString("00000001-1000-1000-8000-00805f9b34fb");
    private static UUID CONTROL_UUID     = UUID.fromString("00000002-1000-1000-8000-00805f9b34fb");
    private ImuPacketReader packetDecoder;
    private final SettingsStore settingsStore;
    /** Guards the fields used for decoding packets. */
    private final Object lock;
    /**
     * onDisconnecting also uses this object as the monitor it waits on for the result of the
     * DISCONNECT write.
     */
    private final CharacteristicCallback disconnectCallback;
    private final StictionListener axisListener;
    private StictionTracker sampleMonitor;
    /**
     * Grows by 512 each time the 9-bit packet sequence wraps, so the derived timestamps keep
     * increasing.
     */
    private long timestampOffsetMs;

    final BatteryMonitor controllerState;

    /**
     * When set, the accelerometer samples are also fed to the stiction tracker.
     */
    private volatile boolean stictionMonitorEnabled;

    private ControllerApiStatus eventFrame;
    /**
     * Holds the cause passed to stop. If bit 0 is set, onDisconnecting skips the DISCONNECT write.
     */
    private int flags;
    /**
     * Last reported state for each button id. The decoder only fills ids 1, 2, 3, 5 and 6, so ids
     * 0 and 4 stay false.
     */
    private boolean[] buttonStates;
    private int lastTimestampMs;
    /**
     * Tracks whether the previous packet had a touch, which decides the phase of the next touch
     * event.
     */
    private boolean wasTouching;
    private float lastTouchX;
    private float lastTouchY;
    private volatile ControllerDriverCallback listener;

    /**
     * Builds a scanner that matches devices advertising the FE55 service under the given name.
     */
    public static BleScanner createPaprikaDriver(Context context) {
        return new BleScanner(
                "Paprika", context, FE55_SERVICE_UUID, new String[] { "Daydream controller" });
    }

    public P6ControllerDriver(
            VrCoreApplication application, String deviceAddress, boolean trackingEnabled) {
        super(application, deviceAddress);
        this.lock = new Object();
        this.disconnectCallback = new DisconnectWriteCallback();
        this.eventFrame = new ControllerApiStatus();
        this.axisListener = new AxisStuckTracker(this);
        this.sampleMonitor = new StictionTracker(axisListener);
        this.buttonStates = new boolean[7];
        this.packetDecoder = new ImuPacketReader();
        this.listener = null;
        controllerState = application.controllerState;
        Context applicationContext = application.getApplicationContext();
        settingsStore = new SettingsStore(applicationContext);
        this.stictionMonitorEnabled = trackingEnabled;
    }

    /**
     * Only one callback may be registered; returns false while one is already set. If the GATT
     * start fails, the callback is cleared so a later call can try again.
     */
    @Override
    public final boolean start(ControllerDriverCallback callback) {
        if (this.listener != null) {
            return false;
        }
        this.listener = callback;
        if (!super.start()) {
            listener = null;
            return false;
        }
        return true;
    }

    @Override
    public final void stop(int cause) {
        new StringBuilder(46).append("P6ControllerDriver stopping, flags ").append(cause);
        // Stored before super.stop() so that onDisconnecting sees this cause.
        flags = cause;
        super.stop();
        this.listener = null;
    }

    @Override
    protected final UuidPair getGattTarget() {
        return new UuidPair(FE55_SERVICE_UUID, SENSOR_UUID);
    }

    /**
     * Decodes one sensor packet under the lock, then delivers the frame and stiction samples
     * outside it.
     */
    @Override
    protected final void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        Object obj = null;
        // Packets are ignored unless state is 3 and the notification comes from the sensor
        // characteristic.
        if (state == 3 && SENSOR_UUID.equals(characteristic.getUuid())) {
            byte[] value = characteristic.getValue();
            ControllerAccelEvent accelerometerEvent = null;
            synchronized (lock) {
                boolean z;
                if (value != null) {
                    ImuPacketReader imuPacketReader = packetDecoder;
                    boolean valid;
                    // The layout takes 9+5+9×13+8+8+5 = 152 bits, which is exactly 19 bytes. Extra
                    // bytes are ignored.
                    if (value.length < 19) {
                        int length = value.length;
                        Log.e(ImuPacketReader.TAG, new StringBuilder(46)
                                .append("Invalid number of bytes to decode: ")
                                .append(length)
                                .toString());
                        valid = false;
                    } else {
                        imuPacketReader.buffer = value;
                        imuPacketReader.bitPosition = 0;
                        // This 9-bit sequence, in the range 0..511, is used as the millisecond
                        // timestamp.
                        imuPacketReader.lastSequence = imuPacketReader.readBits(9, false);
                        // These 5 bits are skipped and not used.
                        imuPacketReader.readBits(5, false);
                        int readBits = imuPacketReader.readBits(13, true);
                        int readBits2 = imuPacketReader.readBits(13, true);
                        int readBits3 = imuPacketReader.readBits(13, true);
                        int readBits4 = imuPacketReader.readBits(13, true);
                        int readBits5 = imuPacketReader.readBits(13, true);
                        int readBits6 = imuPacketReader.readBits(13, true);
                        int readBits7 = imuPacketReader.readBits(13, true);
                        int readBits8 = imuPacketReader.readBits(13, true);
                        int readBits9 = imuPacketReader.readBits(13, true);
                        int readBits10 = imuPacketReader.readBits(8, false);
                        int readBits11 = imuPacketReader.readBits(8, false);
                        int readBits12 = imuPacketReader.readBits(5, false);
                        imuPacketReader.rotationVector[0] = ImuPacketReader.toRadians(readBits);
                        imuPacketReader.rotationVector[1] = ImuPacketReader.toRadians(readBits2);
                        imuPacketReader.rotationVector[2] = ImuPacketReader.toRadians(readBits3);
                        // Converts the axis-angle vector into a quaternion (w, x, y, z).
                        float[] vector = imuPacketReader.rotationVector;
                        float[] quaternion = imuPacketReader.quaternion;
                        float vx = vector[0];
                        float vy = vector[1];
                        float vz = vector[2];
                        float magnitudeSquared = vx * vx + vy * vy + vz * vz;
                        // A zero-length vector gives the identity rotation. If the squares
                        // underflow to zero, the half-vector is used as a small-angle
                        // approximation.
                        if (magnitudeSquared > 0.0f) {
                            float magnitude = (float) Math.sqrt(magnitudeSquared);
                            float halfAngle = 0.5f * magnitude;
                            float scale = (float) Math.sin(halfAngle) / magnitude;
                            // Example: for (π, 0, 0) the half angle is π/2, which gives w = 0 and
                            // x = 1.
                            quaternion[0] = (float) Math.cos(halfAngle);
                            quaternion[1] = vx * scale;
                            quaternion[2] = vy * scale;
                            quaternion[3] = vz * scale;
                        } else {
                            quaternion[0] = 1.0f;
                            quaternion[1] = vx * 0.5f;
                            quaternion[2] = vy * 0.5f;
                            quaternion[3] = vz * 0.5f;
                        }
                        imuPacketReader.orientationW = imuPacketReader.quaternion[0];
                        imuPacketReader.orientationX = imuPacketReader.quaternion[1];
                        imuPacketReader.orientationY = imuPacketReader.quaternion[2];
                        imuPacketReader.orientationZ = imuPacketReader.quaternion[3];
                        imuPacketReader.accelX = ImuPacketReader.toMetersPerSecondSquared(readBits4);
                        imuPacketReader.accelY = ImuPacketReader.toMetersPerSecondSquared(readBits5);
                        imuPacketReader.accelZ = ImuPacketReader.toMetersPerSecondSquared(readBits6);
                        imuPacketReader.gyroX = ImuPacketReader.toDegreesPerSecond(readBits7);
                        imuPacketReader.gyroY = ImuPacketReader.toDegreesPerSecond(readBits8);
                        imuPacketReader.gyroZ = ImuPacketReader.toDegreesPerSecond(readBits9);
                        // A touch counts as present when either touch byte is non-zero.
                        imuPacketReader.touchActive = (readBits10 == 0 && readBits11 == 0) ? false : true;
                        // Scales each byte to 0..1. For example, 255 gives 1.0 and 128 gives about
                        // 0.502.
                        imuPacketReader.touchX = ((float) readBits10) / 255.0f;
                        imuPacketReader.touchY = ((float) readBits11) / 255.0f;
                        // Bits 0 to 4 map to button ids 1, 2, 3, 6 and 5.
                        boolean[] zArr = imuPacketReader.buttonStates;
                        zArr[3] = (readBits12 & 4) != 0;
                        zArr = imuPacketReader.buttonStates;
                        zArr[1] = (readBits12 & 1) != 0;
                        zArr = imuPacketReader.buttonStates;
                        zArr[2] = (readBits12 & 2) != 0;
                        zArr = imuPacketReader.buttonStates;
                        zArr[6] = (readBits12 & 8) != 0;
                        zArr = imuPacketReader.buttonStates;
                        zArr[5] = (readBits12 & 16) != 0;
                        valid = true;
                    }
                    z = valid;
                } else {
                    z = false;
                }
                if (z) {
                    int timestampMs = packetDecoder.lastSequence;
                    // A sequence that is not greater than the last one is treated as a wrap. An
                    // equal value also counts as a wrap.
                    if (timestampMs <= lastTimestampMs) {
                        timestampOffsetMs += 512;
                    }
                    lastTimestampMs = timestampMs;
                    // Example: the sequence goes 510 and then 2, so the offset becomes 512 and the
                    // timestamp is 514 ms.
                    long toNanos = TimeUnit.MILLISECONDS.toNanos(((long) timestampMs) + timestampOffsetMs);
                    // The frame is cleared and refilled for every packet, so the listener has to
                    // copy what it needs during onEvents.
                    eventFrame.clear();
                    accelerometerEvent = eventFrame.addAccelEvent();
                    accelerometerEvent.timestamp = toNanos;
                    accelerometerEvent.accelX = packetDecoder.accelX;
                    accelerometerEvent.accelY = packetDecoder.accelY;
                    accelerometerEvent.accelZ = packetDecoder.accelZ;
                    ControllerGyroEvent controllerOrientationEvent = eventFrame.addGyroEvent();
                    controllerOrientationEvent.timestamp = toNanos;
                    controllerOrientationEvent.gyroX = packetDecoder.gyroX;
                    controllerOrientationEvent.gyroY = packetDecoder.gyroY;
                    controllerOrientationEvent.gyroZ = packetDecoder.gyroZ;
                    ControllerOrientationEvent2 createOrientationEvent2 =
                            eventFrame.addOrientationEvent();
                    createOrientationEvent2.timestamp = toNanos;
                    createOrientationEvent2.orientationX = packetDecoder.orientationX;
                    createOrientationEvent2.orientationY = packetDecoder.orientationY;
                    createOrientationEvent2.orientationZ = packetDecoder.orientationZ;
                    createOrientationEvent2.orientationW = packetDecoder.orientationW;
                    // Phase 1 means a touch started, 2 means it continues, and 3 means it ended.
                    // An event is still sent on the packet where the touch ends.
                    if (packetDecoder.touchActive || wasTouching) {
                        ControllerTouchEvent createTouchEvent = eventFrame.addTouchEvent();
                        createTouchEvent.timestamp = toNanos;
                        if (packetDecoder.touchActive && !wasTouching) {
                            createTouchEvent.touchPixelY = 1;
                        } else if (packetDecoder.touchActive || !wasTouching) {
                            createTouchEvent.touchPixelY = 2;
                        } else {
                            createTouchEvent.touchPixelY = 3;
                        }
                        // When there is no touch, the last known position is repeated.
                        float f = packetDecoder.touchActive ? packetDecoder.touchX : lastTouchX;
                        createTouchEvent.touchNormalizedX = f;
                        lastTouchX = f;
                        f = packetDecoder.touchActive ? packetDecoder.touchY : lastTouchY;
                        createTouchEvent.touchNormalizedY = f;
                        lastTouchY = f;
                        wasTouching = packetDecoder.touchActive;
                    }
                    // Button events are added only when a state changes, in the order 3, 1, 2, 6,
                    // 5.
                    queueButtonEvent(toNanos, 3, packetDecoder.buttonStates[3]);
                    queueButtonEvent(toNanos, 1, packetDecoder.buttonStates[1]);
                    queueButtonEvent(toNanos, 2, packetDecoder.buttonStates[2]);
                    queueButtonEvent(toNanos, 6, packetDecoder.buttonStates[6]);
                    queueButtonEvent(toNanos, 5, packetDecoder.buttonStates[5]);
                    obj = 1;
                }
            }
            // The volatile listener is read once because stop can clear it at the same time.
            if (obj != null) {
                ControllerDriverCallback controllerDriverCallback = listener;
                if (controllerDriverCallback != null) {
                    controllerDriverCallback.onEvents(eventFrame);
                }
                if (stictionMonitorEnabled) {
                    StictionTracker stictionTracker = sampleMonitor;
                    float f2 = accelerometerEvent.accelX;
                    float f3 = accelerometerEvent.accelY;
                    float f4 = accelerometerEvent.accelZ;
                    // The report window starts at the first sample after tracking begins.
                    if (stictionTracker.lastTimestamp == 0) {
                        stictionTracker.lastTimestamp = SystemClock.uptimeMillis();
                    }
                    boolean changedX = stictionTracker.axes[0].onSample(f2);
                    boolean changedY = stictionTracker.axes[1].onSample(f3);
                    boolean changedZ = stictionTracker.axes[2].onSample(f4);
                    stictionTracker.sampleCount++;
                    int samplesSinceReport = stictionTracker.sampleCount - stictionTracker.lastSample;
                    // A report is sent only after more than 1000 samples and when some axis
                    // signals a change. Example: with lastSample 0 and sampleCount 1001, the
                    // report covers 1001 samples.
                    if (samplesSinceReport > 1000 && (changedX || changedY || changedZ)) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        stictionTracker.listener.reportAxisEvent(
                                stictionTracker.axes[0].takeStepCount(),
                                stictionTracker.axes[1].takeStepCount(),
                                stictionTracker.axes[2].takeStepCount(), samplesSinceReport,
                                uptimeMillis - stictionTracker.lastTimestamp);
                        stictionTracker.lastSample = stictionTracker.sampleCount;
                        stictionTracker.lastTimestamp = uptimeMillis;
                    }
                }
            }
        }
    }

    /**
     * Stores the firmware revision as the last device id when one is known, then tells the
     * callback.
     */
    @Override
    protected final void onReady() {
        if (!(deviceInfo == null || deviceInfo.firmwareRevision == null)) {
            settingsStore.setLastDeviceId(deviceInfo.firmwareRevision);
        }
        ControllerDriverCallback callback = listener;
        if (callback != null) {
            callback.onStarted(this, deviceInfo);
        }
    }

    @Override
    protected final void onDisconnecting() {
        // Zero counts add nothing to the totals but post the reporter, which logs and clears what
        // has accumulated.
        axisListener.reportAxisEvent(0, 0, 0, 0, 0);
        BluetoothGattService service = bluetoothGatt.getService(FE55_SERVICE_UUID);
        if (service == null) {
            Log.e(TAG2, "Service UUID not found, failed to notify of disconnect.");
        } else {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(CONTROL_UUID);
            if (characteristic == null) {
                Log.w(TAG2, "CONTROL_CHARACTERISTIC_UUID not found, failed to notify of disconnect.");
            } else if ((flags & 1) == 0) {
                characteristic.setValue(new byte[]{1});
                // The monitor is held before the write so that notify() can't run before wait()
                // releases it.
                synchronized (disconnectCallback) {
                    if (super.writeCharacteristic(characteristic, disconnectCallback)) {
                        try {
                            // Waits at most 1000 ms. A failed write never calls notify, so it
                            // waits out the full timeout. An interrupt ends the wait early.
                            disconnectCallback.wait(1000);
                        } catch (InterruptedException e) {
                        }
                    } else {
                        Log.e(TAG2, "Failed to attempt write of DISCONNECT to CONTROL characteristic.");
                    }
                }
            }
        }
    }

    @Override
    protected final void onStarted() {
        ControllerDriverCallback callback = listener;
        if (callback != null) {
            callback.onStopped();
        }
    }

    @Override
    protected final void onBatteryLevelChanged(Integer num) {
        ControllerDriverCallback callback = listener;
        if (callback != null) {
            callback.onFlagChanged(num);
        }
    }

    /**
     * Adds a button event only when the state differs from the last one reported, then records the
     * new state.
     */
    private final void queueButtonEvent(long j, int i, boolean z) {
        if (buttonStates[i] != z) {
            ControllerButtonEvent buttonEvent = eventFrame.addButtonEvent();
            buttonEvent.pressed = z;
            buttonEvent.buttonId = i;
            buttonEvent.timestamp = j;
            buttonStates[i] = z;
        }
    }

    @Override
    public final void dumpDebugState(String label, String prefix) {
        super.dumpDebugState(label, prefix);
        String str = "lastTimestampMs: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 28)).append(prefix).append(str).append(lastTimestampMs);
        str = "timestampOffsetMs: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 39)).append(prefix).append(str).append(timestampOffsetMs);
        str = "wasTouching: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 18)).append(prefix).append(str).append(wasTouching);
        str = "lastTouchX: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 27)).append(prefix).append(str).append(lastTouchX);
        str = "lastTouchY: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 27)).append(prefix).append(str).append(lastTouchY);
        str = "previousButtonState:";
        prefix = String.valueOf(prefix);
        String arrays = Arrays.toString(buttonStates);
        new StringBuilder(((prefix.length() + 20) + String.valueOf(arrays).length())).append(prefix).append(str).append(arrays);
    }
}
