/*
 * Turns the controller's GATT sensor notifications into event frames for a single
 * ControllerDriverCallback. onCharacteristicChanged decodes each packet under lock into
 * orientation, acceleration, gyro, touch and button state, unwraps its 9-bit counter into a
 * growing timestamp and fills the reused eventFrame. After releasing the lock it hands the frame
 * to the listener and can feed the acceleration to a StictionTracker, whose reports flow through
 * AxisStuckTracker. start sets the listener and stop clears it. On disconnect the driver flushes
 * railed stats and writes a DISCONNECT byte to the control characteristic, waiting up to one
 * second.
 */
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

public class P6ControllerDriver extends GattController implements ControllerDriver {
    /**
     * Log tag shared with the axis reporters and the disconnect callback.
     */
    static final String TAG2 = P6ControllerDriver.class.getSimpleName();
    private static UUID SENSOR_UUID      = UUID.fromString("00000001-1000-1000-8000-00805f9b34fb");
    private static UUID CONTROL_UUID     = UUID.fromString("00000002-1000-1000-8000-00805f9b34fb");
    /**
     * One decoder is reused for every packet, and its fields hold the last decoded values.
     */
    private ImuPacketReader packetDecoder;
    private final SettingsStore settingsStore;
    /** Guards the fields used for decoding packets. */
    private final Object lock;
    /**
     * Serves both as the write callback and as the monitor that onDisconnecting waits on.
     */
    private final CharacteristicCallback disconnectCallback;
    private final StictionListener axisListener;
    private StictionTracker sampleMonitor;
    /**
     * Grows by 512 each time the 9-bit packet counter fails to increase, which turns the counter
     * into a steadily growing millisecond time.
     */
    private long timestampOffsetMs;

    /**
     * AxisStuckResetter reads this to notify battery state listeners.
     */
    final BatteryMonitor controllerState;

    /**
     * When set, the accelerometer samples are also fed to the stiction tracker.
     */
    private volatile boolean stictionMonitorEnabled;

    /**
     * Reused for every packet: it is cleared at the start of each decode and passed to the
     * listener by reference, so its contents hold only until the next packet.
     */
    private ControllerApiStatus eventFrame;
    /**
     * Holds the cause passed to stop; bit 1 makes onDisconnecting skip the DISCONNECT write.
     */
    private int flags;
    /**
     * Last reported pressed state per button id. Ids 1, 2, 3, 5 and 6 are used, so the array has
     * seven entries.
     */
    private boolean[] buttonStates;
    /**
     * Last 9-bit counter value. It starts at 0, so a first packet with counter 0 already adds 512
     * to the offset.
     */
    private int lastTimestampMs;
    /**
     * Touch state of the previous packet, used to mark where a touch starts and ends and to repeat
     * the last coordinates when it ends.
     */
    private boolean wasTouching;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * start and stop write this from other threads, so readers copy it into a local before the
     * null check and it cannot become null between the check and the call.
     */
    private volatile ControllerDriverCallback listener;

    /**
     * Builds a scanner that looks for devices advertising the FE55 service under the given device
     * name.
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
        // This must exist before the StictionTracker below, which is given it as its listener.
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
     * Only one listener is allowed at a time. A second start returns false without touching the
     * first, and if the base start fails the listener is cleared again so a later start can retry.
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

    /**
     * The cause is kept in flags for onDisconnecting, and the listener is dropped only after the
     * base stop has run.
     */
    @Override
    public final void stop(int cause) {
        new StringBuilder(46).append("P6ControllerDriver stopping, flags ").append(cause);
        flags = cause;
        super.stop();
        this.listener = null;
    }

    /**
     * Gives the base class the FE55 service and SENSOR characteristic pair as its target.
     */
    @Override
    protected final UuidPair getGattTarget() {
        return new UuidPair(FE55_SERVICE_UUID, SENSOR_UUID);
    }

    /**
     * Runs for each notification. Only SENSOR packets that arrive while state is 3 are decoded;
     * all others are ignored.
     */
    @Override
    protected final void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        Object frameReady = null;
        if (state == 3 && SENSOR_UUID.equals(characteristic.getUuid())) {
            byte[] value = characteristic.getValue();
            ControllerAccelEvent accelerometerEvent = null;
            // Decoding and frame building share one lock, so two packets cannot interleave their
            // writes to the decoder, timestamp, touch and button fields.
            synchronized (lock) {
                boolean decoded;
                if (value != null) {
                    ImuPacketReader imuPacketReader = packetDecoder;
                    boolean valid;
                    // The layout is 9 + 5 + 9 × 13 + 8 + 8 + 5 = 152 bits, exactly 19 bytes.
                    // Shorter packets are logged and dropped, and bytes past the 19th are not read
                    // here.
                    if (value.length < 19) {
                        int length = value.length;
                        Log.e(ImuPacketReader.TAG, new StringBuilder(46)
                                .append("Invalid number of bytes to decode: ")
                                .append(length)
                                .toString());
                        valid = false;
                    } else {
                        // Resetting bitPosition to 0 makes each packet read from its first bit,
                        // whatever position the previous packet left.
                        imuPacketReader.buffer = value;
                        imuPacketReader.bitPosition = 0;
                        // The 9-bit counter, 0 to 511, becomes the packet's millisecond time
                        // below; the next 5 bits are skipped.
                        imuPacketReader.lastSequence = imuPacketReader.readBits(9, false);
                        imuPacketReader.readBits(5, false);
                        // Nine 13-bit signed fields follow: the rotation vector, acceleration and
                        // gyro, each as X, Y and Z.
                        int rawRotationX = imuPacketReader.readBits(13, true);
                        int rawRotationY = imuPacketReader.readBits(13, true);
                        int rawRotationZ = imuPacketReader.readBits(13, true);
                        int rawAccelX = imuPacketReader.readBits(13, true);
                        int rawAccelY = imuPacketReader.readBits(13, true);
                        int rawAccelZ = imuPacketReader.readBits(13, true);
                        int rawGyroX = imuPacketReader.readBits(13, true);
                        int rawGyroY = imuPacketReader.readBits(13, true);
                        int rawGyroZ = imuPacketReader.readBits(13, true);
                        int rawTouchX = imuPacketReader.readBits(8, false);
                        int rawTouchY = imuPacketReader.readBits(8, false);
                        int buttonBits = imuPacketReader.readBits(5, false);
                        imuPacketReader.rotationVector[0] = ImuPacketReader.toRadians(rawRotationX);
                        imuPacketReader.rotationVector[1] = ImuPacketReader.toRadians(rawRotationY);
                        imuPacketReader.rotationVector[2] = ImuPacketReader.toRadians(rawRotationZ);
                        // Converts the axis-angle vector into a quaternion (w, x, y, z).
                        float[] vector = imuPacketReader.rotationVector;
                        float[] quaternion = imuPacketReader.quaternion;
                        float vx = vector[0];
                        float vy = vector[1];
                        float vz = vector[2];
                        float magnitudeSquared = vx * vx + vy * vy + vz * vz;
                        // The vector's length is the rotation angle. For (π, 0, 0) the magnitude
                        // is π, the half angle π/2 and the scale 1/π, which gives about (0, 1, 0,
                        // 0), a half turn about X. The zero branch avoids dividing by zero and
                        // gives the identity (1, 0, 0, 0).
                        if (magnitudeSquared > 0.0f) {
                            float magnitude = (float) Math.sqrt(magnitudeSquared);
                            float halfAngle = 0.5f * magnitude;
                            float scale = (float) Math.sin(halfAngle) / magnitude;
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
                        imuPacketReader.accelX = ImuPacketReader.toMetersPerSecondSquared(rawAccelX);
                        imuPacketReader.accelY = ImuPacketReader.toMetersPerSecondSquared(rawAccelY);
                        imuPacketReader.accelZ = ImuPacketReader.toMetersPerSecondSquared(rawAccelZ);
                        imuPacketReader.gyroX = ImuPacketReader.toDegreesPerSecond(rawGyroX);
                        imuPacketReader.gyroY = ImuPacketReader.toDegreesPerSecond(rawGyroY);
                        imuPacketReader.gyroZ = ImuPacketReader.toDegreesPerSecond(rawGyroZ);
                        // A touch counts as present when either touch byte is non-zero.
                        imuPacketReader.touchActive = (rawTouchX == 0 && rawTouchY == 0) ? false : true;
                        // Each byte is scaled to 0 to 1: 255 gives 1.0 and 128 gives about 0.502.
                        imuPacketReader.touchX = ((float) rawTouchX) / 255.0f;
                        imuPacketReader.touchY = ((float) rawTouchY) / 255.0f;
                        // Mask 4 sets button 3, 1 sets button 1, 2 sets button 2, 8 sets button 6
                        // and 16 sets button 5. For example, buttonBits 5 marks buttons 1 and 3 as
                        // pressed.
                        imuPacketReader.buttonStates[3] = (buttonBits & 4) != 0;
                        imuPacketReader.buttonStates[1] = (buttonBits & 1) != 0;
                        imuPacketReader.buttonStates[2] = (buttonBits & 2) != 0;
                        imuPacketReader.buttonStates[6] = (buttonBits & 8) != 0;
                        imuPacketReader.buttonStates[5] = (buttonBits & 16) != 0;
                        valid = true;
                    }
                    decoded = valid;
                } else {
                    decoded = false;
                }
                if (decoded) {
                    int timestampMs = packetDecoder.lastSequence;
                    // A counter that does not increase is taken as a wrap. With the offset at 0
                    // and the last value 510, a packet with 3 adds 512 and gets time 515 ms. A
                    // repeated value is handled the same way.
                    if (timestampMs <= lastTimestampMs) {
                        timestampOffsetMs += 512;
                    }
                    lastTimestampMs = timestampMs;
                    // 515 ms becomes 515,000,000 ns, the timestamp shared by every event in this
                    // frame.
                    long timestampNanos = TimeUnit.MILLISECONDS.toNanos(((long) timestampMs) + timestampOffsetMs);
                    // Clearing first leaves the frame with only this packet's events.
                    eventFrame.clear();
                    accelerometerEvent = eventFrame.addAccelEvent();
                    accelerometerEvent.timestamp = timestampNanos;
                    accelerometerEvent.accelX = packetDecoder.accelX;
                    accelerometerEvent.accelY = packetDecoder.accelY;
                    accelerometerEvent.accelZ = packetDecoder.accelZ;
                    ControllerGyroEvent gyroEvent = eventFrame.addGyroEvent();
                    gyroEvent.timestamp = timestampNanos;
                    gyroEvent.gyroX = packetDecoder.gyroX;
                    gyroEvent.gyroY = packetDecoder.gyroY;
                    gyroEvent.gyroZ = packetDecoder.gyroZ;
                    ControllerOrientationEvent2 orientationEvent =
                            eventFrame.addOrientationEvent();
                    orientationEvent.timestamp = timestampNanos;
                    orientationEvent.orientationX = packetDecoder.orientationX;
                    orientationEvent.orientationY = packetDecoder.orientationY;
                    orientationEvent.orientationZ = packetDecoder.orientationZ;
                    orientationEvent.orientationW = packetDecoder.orientationW;
                    // A touch event is added while touching and once more on the first packet
                    // after release. touchPixelY is 1 when a touch starts, 2 while it continues
                    // and 3 when it ends.
                    if (packetDecoder.touchActive || wasTouching) {
                        ControllerTouchEvent touchEvent = eventFrame.addTouchEvent();
                        touchEvent.timestamp = timestampNanos;
                        if (packetDecoder.touchActive && !wasTouching) {
                            touchEvent.touchPixelY = 1;
                        } else if (packetDecoder.touchActive || !wasTouching) {
                            touchEvent.touchPixelY = 2;
                        } else {
                            touchEvent.touchPixelY = 3;
                        }
                        // On release both bytes are zero, so the last touched coordinates are
                        // repeated instead.
                        float touchCoordinate = packetDecoder.touchActive ? packetDecoder.touchX : lastTouchX;
                        touchEvent.touchNormalizedX = touchCoordinate;
                        lastTouchX = touchCoordinate;
                        touchCoordinate = packetDecoder.touchActive ? packetDecoder.touchY : lastTouchY;
                        touchEvent.touchNormalizedY = touchCoordinate;
                        lastTouchY = touchCoordinate;
                        wasTouching = packetDecoder.touchActive;
                    }
                    // Only buttons whose state changed since the last packet produce events.
                    queueButtonEvent(timestampNanos, 3, packetDecoder.buttonStates[3]);
                    queueButtonEvent(timestampNanos, 1, packetDecoder.buttonStates[1]);
                    queueButtonEvent(timestampNanos, 2, packetDecoder.buttonStates[2]);
                    queueButtonEvent(timestampNanos, 6, packetDecoder.buttonStates[6]);
                    queueButtonEvent(timestampNanos, 5, packetDecoder.buttonStates[5]);
                    // Any non-null value marks a complete frame. accelerometerEvent is set in the
                    // same branch, so it is non-null below.
                    frameReady = 1;
                }
            }
            // The listener and the stiction work run after the lock is released.
            if (frameReady != null) {
                ControllerDriverCallback controllerDriverCallback = listener;
                if (controllerDriverCallback != null) {
                    controllerDriverCallback.onEvents(eventFrame);
                }
                if (stictionMonitorEnabled) {
                    StictionTracker stictionTracker = sampleMonitor;
                    float accelX = accelerometerEvent.accelX;
                    float accelY = accelerometerEvent.accelY;
                    float accelZ = accelerometerEvent.accelZ;
                    // The first tracked sample starts the interval that the next report's duration
                    // measures.
                    if (stictionTracker.lastTimestamp == 0) {
                        stictionTracker.lastTimestamp = SystemClock.uptimeMillis();
                    }
                    boolean changedX = stictionTracker.axes[0].onSample(accelX);
                    boolean changedY = stictionTracker.axes[1].onSample(accelY);
                    boolean changedZ = stictionTracker.axes[2].onSample(accelZ);
                    stictionTracker.sampleCount++;
                    int samplesSinceReport = stictionTracker.sampleCount - stictionTracker.lastSample;
                    // A report needs more than 1000 samples since the last one and a true flag
                    // from at least one axis; if lastSample is 0, the 1001st sample qualifies. The
                    // duration is the uptime since the previous report, and lastSample and
                    // lastTimestamp then restart the count.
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

    /**
     * Unless bit 1 of flags is set, this writes the byte 1 to the CONTROL characteristic and
     * blocks up to 1000 ms for DisconnectWriteCallback to confirm. A missing service or
     * characteristic is logged and the write is skipped.
     */
    @Override
    protected final void onDisconnecting() {
        // The zero-valued report adds nothing but posts the railed reporter, so totals still
        // pending are sent before the link goes down.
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
                // The monitor is taken before the write is issued. A callback that fires at once
                // then blocks in its own synchronized block until wait releases the monitor, so it
                // cannot notify too early. An interrupt or a timeout just ends the wait.
                synchronized (disconnectCallback) {
                    if (super.writeCharacteristic(characteristic, disconnectCallback)) {
                        try {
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

    /**
     * Forwards to the listener's onStopped.
     */
    @Override
    protected final void onStarted() {
        ControllerDriverCallback callback = listener;
        if (callback != null) {
            callback.onStopped();
        }
    }

    /**
     * Passes the new value to the listener's onFlagChanged.
     */
    @Override
    protected final void onBatteryLevelChanged(Integer num) {
        ControllerDriverCallback callback = listener;
        if (callback != null) {
            callback.onFlagChanged(num);
        }
    }

    /**
     * Adds an event only when the state differs from the last one reported, then records the new
     * state. If button 1 was last false, a pressed packet adds one event and an identical next
     * packet adds none.
     */
    private final void queueButtonEvent(long timestamp, int buttonId, boolean pressed) {
        if (buttonStates[buttonId] != pressed) {
            ControllerButtonEvent buttonEvent = eventFrame.addButtonEvent();
            buttonEvent.pressed = pressed;
            buttonEvent.buttonId = buttonId;
            buttonEvent.timestamp = timestamp;
            buttonStates[buttonId] = pressed;
        }
    }

    @Override
    public final void dumpDebugState(String label, String prefix) {
        super.dumpDebugState(label, prefix);
        String fieldLabel = "lastTimestampMs: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 28)).append(prefix).append(fieldLabel).append(lastTimestampMs);
        fieldLabel = "timestampOffsetMs: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 39)).append(prefix).append(fieldLabel).append(timestampOffsetMs);
        fieldLabel = "wasTouching: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 18)).append(prefix).append(fieldLabel).append(wasTouching);
        fieldLabel = "lastTouchX: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 27)).append(prefix).append(fieldLabel).append(lastTouchX);
        fieldLabel = "lastTouchY: ";
        prefix = String.valueOf(prefix);
        new StringBuilder((prefix.length() + 27)).append(prefix).append(fieldLabel).append(lastTouchY);
        fieldLabel = "previousButtonState:";
        prefix = String.valueOf(prefix);
        String buttonStatesText = Arrays.toString(buttonStates);
        new StringBuilder(((prefix.length() + 20) + String.valueOf(buttonStatesText).length())).append(prefix).append(fieldLabel).append(buttonStatesText);
    }
}
