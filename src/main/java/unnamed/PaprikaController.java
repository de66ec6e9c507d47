/*
 * Drives a Bluetooth LE motion controller over GATT. Each pose notification of at least 19 bytes
 * is decoded into orientation, gyro, accelerometer, touch and button events, optionally smoothed
 * through ControllerFusion, and handed with the raw bytes to a single ControllerListener.
 * addListener must run first: it starts the GATT connection and creates the clock converter that
 * onCharacteristicChanged uses to map packet time to host time. stop(int) logs session statistics
 * and tears both down. Connection changes reach the listener only through setConnected, which is
 * serialized on stateLock2. Each packet also feeds an optional soft-disconnect timeout, a
 * low-data-rate check and a debug stats monitor, all chosen by settings read in the constructor.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.controller.ClockConverterJni;
import com.google.vr.vrcore.controller.ControllerFusion;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * GattController supplies the BLE link and the callbacks overridden here. The decoding state below
 * belongs to one session, which addListener opens and stop(int) closes.
 */
public final class PaprikaController extends GattController implements ControllerDevice {

    /**
     * How long to wait, in ms, for the DISCONNECT write to the control characteristic.
     */
    private static final int DISCONNECT_TIMEOUT_MILLIS = 1000;

    private static final String TAG = "VrCtl.PaprikaController";

    /**
     * Gravity in m/s² along negative y. It is copied component by component into the root fusion
     * configuration, so it is only read when orientation filtering is enabled.
     */
    private static final float[] GRAVITY = { 0.0f, -9.81f, 0.0f };

    /**
     * Characteristic that carries the controller's pose packets.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("00000001-1000-1000-8000-00805f9b34fb");

    /**
     * Control characteristic; a DISCONNECT value is written to it before disconnecting.
     */
    public static final UUID CONTROL_CHARACTERISTIC_UUID =
            UUID.fromString("00000002-1000-1000-8000-00805f9b34fb");

    /**
     * Number of one-second rate samples kept in each history ring before the collected rates are
     * written to the log.
     */
    private static final int HISTORY_SIZE = 20;
    /**
     * Set from the constructor. When true, each packet feeds the per-axis stats monitor, and
     * onDisconnecting reports all-zero stats.
     */
    private volatile boolean debugEnabled = false;
    /**
     * Flags passed in when the controller is stopped; a DISCONNECT is only written when zero.
     */
    private int disconnectFlags;

    /**
     * Soft disconnect monitor; null when soft disconnect is disabled.
     */
    private final TimeoutDetector softDisconnectMonitor;
    /**
     * True only in "full" soft-disconnect mode. In that mode every packet re-reports the
     * controller as connected if a disconnect had been reported.
     */
    public final boolean softDisconnectFull;
    /**
     * Threshold checked once per second against the sample-rate value; a lower value triggers the
     * low-data-rate warning and optional report.
     */
    private final long slodrMinRate;
    private final boolean slodrDetectionEnabled;
    private final boolean slodrReportEnabled;
    /**
     * Cleared in onDisconnecting and set after the first packet has been fully handled. While it
     * is false, the first-packet latency is logged, both gap warnings are skipped and lagCount is
     * not raised.
     */
    private boolean receivedFirstPacket;
    /**
     * Elapsed-realtime of the last onConnected, used to report how long the first pose packet took
     * to arrive.
     */
    private long connectTimeMs;
    /**
     * Grows by 512 on each wrap of the 9-bit packet timestamp, so offset plus packet value gives a
     * steadily increasing millisecond count.
     */
    private long timestampOffsetMs;
    /**
     * Last 9-bit packet timestamp, 0 to 511, used to detect wraps and gaps between packets.
     */
    private int lastTimestampMs;
    /**
     * Last touch position, repeated in the release event because a release packet carries zero
     * coordinates.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Touch state of the previous packet. It decides whether a touch event is sent and whether
     * that event is a down, move or up action.
     */
    private boolean wasTouching;
    /**
     * Number of host-side gaps over 300 ms in this session. stop(int) reports it and then resets
     * it.
     */
    private int lagCount = 0;
    /**
     * Elapsed-realtime set by addListener. Zero means no session is open, so stop(int) skips the
     * session report.
     */
    private long sessionStartMs = 0L;
    /**
     * Created or reset by addListener, then closed and nulled by stop(int).
     * onCharacteristicChanged needs it to map packet time to host time.
     */
    private ClockConverterJni clockConverter;
    /**
     * The only listener; addListener refuses a second one. Each use reads it into a local first,
     * because stop(int) can clear it.
     */
    private volatile ControllerListener controllerListener;
    /**
     * Connection state last reported to the listener; changed only through setConnected.
     */
    private volatile boolean connected2;
    /**
     * Fixed header of the rate log. Its length is saved before the rates are appended and restored
     * after logging, so the header is built once and reused.
     */
    private final StringBuilder updateRateLog =
      new StringBuilder(
              "Controller update rates (Hz) for last ")
                    .append(HISTORY_SIZE)
              .append(" 1000-ms intervals\n")
              .append("   total: ");

    public final ControllerSharedState coreServices;
    public final EventLogger eventLogger;

    /**
     * Event buffer reused for every packet. Its events are cleared at the start of each decode,
     * and the same object is handed to the listener.
     */
    private final ControllerEventMessageFactory packetBuffer =
            new ControllerEventMessageFactory();
    /**
     * Yaw, pitch and roll of the latest orientation event. The array is also the lock for its own
     * reads and writes in isCalibrated, setBrightness, dumpState and the packet path.
     */
    private final float[] lastYpr = {0, 0, 0};
    private final ControllerFusion fusion;
    /**
     * Pose input for fusion. Entries 3 to 6 are overwritten on every packet; the first three keep
     * their initial values.
     */
    private final float[] fusionInput = new float[] {
      0.4f, 0.4f, 0.4f, 0, 0, 0, 1
    };
    /**
     * Latest fused pose; entries 3 to 6 are copied back into the orientation event.
     */
    private final float[] fusionOutput = new float[7];
    /**
     * Scratch arrays reused on every packet to pass samples to fusion without allocating.
     */
    private final float[] accelSample = new float[3];
    private final float[] gyroSample = new float[3];
    private final float[] scratchVector = new float[3];
    private final StatsListener statsListener = new AxisTracker(this);
    private final PendingInputEvents rateMonitor = new PendingInputEvents(statsListener);
    /**
     * Last reported state per button id. The decoder only sets ids 1, 2, 3, 5 and 6, and an event
     * is emitted only when an entry flips.
     */
    private final boolean[] buttonStates = new boolean[9];
    /**
     * Holds the bit cursor and the decoded values of the current packet; guarded by decodeLock.
     */
    private final ControllerPacket d81Decoder = new ControllerPacket();
    /**
     * Guards the decoder and the per-packet timestamp, touch and button state, so two
     * notifications cannot decode at the same time.
     */
    private final Object decodeLock = new Object();
    /**
     * Serializes connection reports in setConnected with onStart and with stop(int) clearing the
     * listener.
     */
    private final Object stateLock2 = new Object();
    /**
     * Yaw offset written by setBrightness and applied to every orientation event. It is volatile
     * so the packet path sees a new value without taking a lock.
     */
    private volatile float htsFromCssYaw = 0f;
    /**
     * Counts packets in 8 ms buckets and rolls them into a per-second rate for low-data-rate
     * detection.
     */
    private final Timer sampleRateCounter = new Timer();
    /**
     * Rings of per-second rates indexed by rateHistoryIndex. While tracking is enabled they are
     * logged and restarted every HISTORY_SIZE seconds.
     */
    private final int[] rateHistoryRaw = new int[HISTORY_SIZE];
    private final int[] rateHistoryFiltered = new int[HISTORY_SIZE];
    private int rateHistoryIndex = 0;
    private final VrSettings statusTracker;
    /**
     * Passed as the callback for the DISCONNECT write, and also used as the monitor that
     * onDisconnecting waits on.
     */
    private final CharacteristicCallback writeLock = new DisconnectWriteCallback();

    /**
     * Reads every tuning value once from the application's resolver, so later setting changes only
     * affect newly built controllers. The soft-disconnect monitor and fusion are final, so the
     * choice made here holds for the object's whole life.
     */
    public PaprikaController(VrCoreApplication application, String bluetoothAddress, boolean debugEnabled) {
        super(application, bluetoothAddress);
        this.coreServices = application.controllerSharedState;
        statusTracker = new VrSettings(application.getApplicationContext());
        this.eventLogger = application.eventLogger;
        this.debugEnabled = debugEnabled;
        String mode = application.getAppComponent().resolver.getString("p6_soft_disconnect_mode");
        long timeoutMs =
                application.getAppComponent().resolver.getLong("p6_soft_disconnect_timeout_millis");
        // An empty mode string is shown as "disabled" in the log line.
        String displayMode = "".equals(mode) ? "disabled" : mode;
        String message = String.valueOf(displayMode);
        Log.i(
                TAG,
                message.length() == 0
                        ? new String("Soft disconnect mode: ")
                        : "Soft disconnect mode: ".concat(message));
        // Only "full" and "detect" build a timeout monitor, which is armed and restarted by
        // packets in both modes. Only "full" also re-reports the connection.
        if ("full".equals(mode) || "detect".equals(mode)) {
            ControllerCallback cb = new ControllerCallback(this);
            softDisconnectMonitor = new TimeoutDetector(timeoutMs, cb);
            softDisconnectFull = "full".equals(mode);
        } else {
            // Any other non-empty value is logged as invalid and then handled like the empty mode:
            // no monitor and no full mode.
            if (!"".equals(mode)) {
                String message2 = String.valueOf(mode);
                Log.w(
                        TAG,
                        message2.length() == 0
                                ? new String("Invalid soft disconnect mode specified: ")
                                : "Invalid soft disconnect mode specified: ".concat(message2));
            }
            softDisconnectMonitor = null;
            softDisconnectFull = false;
        }
        slodrMinRate = application.getAppComponent().resolver.getLong("p6_slodr_min_rate");
        slodrDetectionEnabled =
                application.getAppComponent().resolver.getBoolean("enable_p6_slodr_detection");
        slodrReportEnabled =
                application.getAppComponent().resolver.getBoolean("enable_p6_slodr_server_report");
        notificationsEnabled =
                application.getAppComponent()
                        .resolver
                        .getBoolean("p6_disable_ble_notifications_on_disconnect");
        boolean useFusion =
                application.getAppComponent().resolver.getBoolean("enable_p6_orientation_filtering");
        // With filtering off, fusion stays null and every fusion branch is skipped, so orientation
        // events carry the decoded quaternion unchanged.
        if (useFusion) {
            // Fusion configuration.
            ProtoBuilder configBuilder = FusionConfig.DEFAULT_INSTANCE.createBuilder();
            // Every field edit below follows one pattern: call copyOnWrite on the builder, re-read
            // builder.instance, set the field, and OR that field's bit into bitField0. Keep that
            // order when adding fields.
            configBuilder.copyOnWrite();
            FusionConfig config = (FusionConfig) configBuilder.instance;
            config.mode = 2;
            config.bitField0 |= 1;

            ProtoBuilder imuBuilder = FusionImuConfig.DEFAULT_INSTANCE.createBuilder();
            imuBuilder.copyOnWrite();
            FusionImuConfig imuConfig = (FusionImuConfig) imuBuilder.instance;
            imuConfig.bitField0 |= 1;
            imuConfig.enabled = true;
            imuBuilder.copyOnWrite();
            FusionImuConfig.setSmoothingDefault((FusionImuConfig) imuBuilder.instance);
            imuBuilder.copyOnWrite();
            imuConfig = (FusionImuConfig) imuBuilder.instance;
            imuConfig.bitField0 |= 8;
            imuConfig.gated = true;
            imuBuilder.copyOnWrite();
            imuConfig = (FusionImuConfig) imuBuilder.instance;
            imuConfig.bitField0 |= 0x10;
            imuConfig.clamped = true;
            imuBuilder.copyOnWrite();
            imuConfig = (FusionImuConfig) imuBuilder.instance;
            imuConfig.bitField0 |= 2;
            imuConfig.rate = 0.01;

            configBuilder.copyOnWrite();
            config = (FusionConfig) configBuilder.instance;
            config.imuConfig = (FusionImuConfig) imuBuilder.build();
            config.bitField0 |= 4;
            configBuilder.copyOnWrite();
            FusionConfig.setFilterDefaults((FusionConfig) configBuilder.instance);
            configBuilder.copyOnWrite();
            FusionConfig.setPredictionDefaults((FusionConfig) configBuilder.instance);
            configBuilder.copyOnWrite();
            FusionConfig.setLatencyDefaults((FusionConfig) configBuilder.instance);
            configBuilder.copyOnWrite();
            config = (FusionConfig) configBuilder.instance;
            config.bitField0 |= 0x200;
            config.poseMode = 0;
            FusionConfig fusionConfig = (FusionConfig) configBuilder.build();

            ProtoBuilder rootBuilder = FusionRootConfig.DEFAULT_INSTANCE.createBuilder();

            // Accelerometer stage.
            ProtoBuilder accelStageBuilder = FusionStageConfig.DEFAULT_INSTANCE.createBuilder();
            // The accelerometer, gyroscope and magnetometer stages are built identically: a zero
            // vector, zero process, bias and measurement noise, and a noise scale of 1.0. Each
            // stage sets its own bit (1, 2 or 4) in the root config.
            ProtoBuilder accelVectorBuilder = FusionVector3Config.DEFAULT_INSTANCE.createBuilder();
            accelVectorBuilder.copyOnWrite();
            FusionVector3Config accelVector = (FusionVector3Config) accelVectorBuilder.instance;
            accelVector.bitField0 |= 1;
            accelVector.x = 0.0;
            accelVectorBuilder.copyOnWrite();
            accelVector = (FusionVector3Config) accelVectorBuilder.instance;
            accelVector.bitField0 |= 2;
            accelVector.y = 0.0;
            accelVectorBuilder.copyOnWrite();
            accelVector = (FusionVector3Config) accelVectorBuilder.instance;
            accelVector.bitField0 |= 4;
            accelVector.z = 0.0;
            accelStageBuilder.copyOnWrite();
            FusionStageConfig accelStage = (FusionStageConfig) accelStageBuilder.instance;
            accelStage.vector = (FusionVector3Config) accelVectorBuilder.build();
            accelStage.bitField0 |= 1;
            ProtoBuilder accelNoiseBuilder = FusionNoiseConfig.DEFAULT_INSTANCE.createBuilder();
            accelNoiseBuilder.copyOnWrite();
            FusionNoiseConfig accelNoise = (FusionNoiseConfig) accelNoiseBuilder.instance;
            accelNoise.bitField0 |= 1;
            accelNoise.processNoise = 0.0;
            accelNoiseBuilder.copyOnWrite();
            accelNoise = (FusionNoiseConfig) accelNoiseBuilder.instance;
            accelNoise.bitField0 |= 2;
            accelNoise.biasNoise = 0.0;
            accelNoiseBuilder.copyOnWrite();
            accelNoise = (FusionNoiseConfig) accelNoiseBuilder.instance;
            accelNoise.bitField0 |= 4;
            accelNoise.measurementNoise = 0.0;
            accelNoiseBuilder.copyOnWrite();
            accelNoise = (FusionNoiseConfig) accelNoiseBuilder.instance;
            accelNoise.bitField0 |= 8;
            accelNoise.scale = 1.0;
            accelStageBuilder.copyOnWrite();
            accelStage = (FusionStageConfig) accelStageBuilder.instance;
            accelStage.noise = (FusionNoiseConfig) accelNoiseBuilder.build();
            accelStage.bitField0 |= 2;
            rootBuilder.copyOnWrite();
            FusionRootConfig root = (FusionRootConfig) rootBuilder.instance;
            root.accelStage = (FusionStageConfig) accelStageBuilder.build();
            root.bitField0 |= 1;

            // Gyroscope stage.
            ProtoBuilder gyroStageBuilder = FusionStageConfig.DEFAULT_INSTANCE.createBuilder();
            ProtoBuilder gyroVectorBuilder = FusionVector3Config.DEFAULT_INSTANCE.createBuilder();
            gyroVectorBuilder.copyOnWrite();
            FusionVector3Config gyroVector = (FusionVector3Config) gyroVectorBuilder.instance;
            gyroVector.bitField0 |= 1;
            gyroVector.x = 0.0;
            gyroVectorBuilder.copyOnWrite();
            gyroVector = (FusionVector3Config) gyroVectorBuilder.instance;
            gyroVector.bitField0 |= 2;
            gyroVector.y = 0.0;
            gyroVectorBuilder.copyOnWrite();
            gyroVector = (FusionVector3Config) gyroVectorBuilder.instance;
            gyroVector.bitField0 |= 4;
            gyroVector.z = 0.0;
            gyroStageBuilder.copyOnWrite();
            FusionStageConfig gyroStage = (FusionStageConfig) gyroStageBuilder.instance;
            gyroStage.vector = (FusionVector3Config) gyroVectorBuilder.build();
            gyroStage.bitField0 |= 1;
            ProtoBuilder gyroNoiseBuilder = FusionNoiseConfig.DEFAULT_INSTANCE.createBuilder();
            gyroNoiseBuilder.copyOnWrite();
            FusionNoiseConfig gyroNoise = (FusionNoiseConfig) gyroNoiseBuilder.instance;
            gyroNoise.bitField0 |= 1;
            gyroNoise.processNoise = 0.0;
            gyroNoiseBuilder.copyOnWrite();
            gyroNoise = (FusionNoiseConfig) gyroNoiseBuilder.instance;
            gyroNoise.bitField0 |= 2;
            gyroNoise.biasNoise = 0.0;
            gyroNoiseBuilder.copyOnWrite();
            gyroNoise = (FusionNoiseConfig) gyroNoiseBuilder.instance;
            gyroNoise.bitField0 |= 4;
            gyroNoise.measurementNoise = 0.0;
            gyroNoiseBuilder.copyOnWrite();
            gyroNoise = (FusionNoiseConfig) gyroNoiseBuilder.instance;
            gyroNoise.bitField0 |= 8;
            gyroNoise.scale = 1.0;
            gyroStageBuilder.copyOnWrite();
            gyroStage = (FusionStageConfig) gyroStageBuilder.instance;
            gyroStage.noise = (FusionNoiseConfig) gyroNoiseBuilder.build();
            gyroStage.bitField0 |= 2;
            rootBuilder.copyOnWrite();
            root = (FusionRootConfig) rootBuilder.instance;
            root.gyroStage = (FusionStageConfig) gyroStageBuilder.build();
            root.bitField0 |= 2;

            // Magnetometer stage.
            ProtoBuilder magStageBuilder = FusionStageConfig.DEFAULT_INSTANCE.createBuilder();
            ProtoBuilder magVectorBuilder = FusionVector3Config.DEFAULT_INSTANCE.createBuilder();
            magVectorBuilder.copyOnWrite();
            FusionVector3Config magVector = (FusionVector3Config) magVectorBuilder.instance;
            magVector.bitField0 |= 1;
            magVector.x = 0.0;
            magVectorBuilder.copyOnWrite();
            magVector = (FusionVector3Config) magVectorBuilder.instance;
            magVector.bitField0 |= 2;
            magVector.y = 0.0;
            magVectorBuilder.copyOnWrite();
            magVector = (FusionVector3Config) magVectorBuilder.instance;
            magVector.bitField0 |= 4;
            magVector.z = 0.0;
            magStageBuilder.copyOnWrite();
            FusionStageConfig magStage = (FusionStageConfig) magStageBuilder.instance;
            magStage.vector = (FusionVector3Config) magVectorBuilder.build();
            magStage.bitField0 |= 1;
            ProtoBuilder magNoiseBuilder = FusionNoiseConfig.DEFAULT_INSTANCE.createBuilder();
            magNoiseBuilder.copyOnWrite();
            FusionNoiseConfig magNoise = (FusionNoiseConfig) magNoiseBuilder.instance;
            magNoise.bitField0 |= 1;
            magNoise.processNoise = 0.0;
            magNoiseBuilder.copyOnWrite();
            magNoise = (FusionNoiseConfig) magNoiseBuilder.instance;
            magNoise.bitField0 |= 2;
            magNoise.biasNoise = 0.0;
            magNoiseBuilder.copyOnWrite();
            magNoise = (FusionNoiseConfig) magNoiseBuilder.instance;
            magNoise.bitField0 |= 4;
            magNoise.measurementNoise = 0.0;
            magNoiseBuilder.copyOnWrite();
            magNoise = (FusionNoiseConfig) magNoiseBuilder.instance;
            magNoise.bitField0 |= 8;
            magNoise.scale = 1.0;
            magStageBuilder.copyOnWrite();
            magStage = (FusionStageConfig) magStageBuilder.instance;
            magStage.noise = (FusionNoiseConfig) magNoiseBuilder.build();
            magStage.bitField0 |= 2;
            rootBuilder.copyOnWrite();
            root = (FusionRootConfig) rootBuilder.instance;
            root.magStage = (FusionStageConfig) magStageBuilder.build();
            root.bitField0 |= 4;

            // Gravity vector.
            ProtoBuilder gravityBuilder = FusionVector3Config.DEFAULT_INSTANCE.createBuilder();
            // The gravity components come from GRAVITY, so editing that array changes this
            // reference vector; its bit in the root config is 8.
            float gravityX = GRAVITY[0];
            gravityBuilder.copyOnWrite();
            FusionVector3Config gravity = (FusionVector3Config) gravityBuilder.instance;
            gravity.bitField0 |= 1;
            gravity.x = gravityX;
            float gravityY = GRAVITY[1];
            gravityBuilder.copyOnWrite();
            gravity = (FusionVector3Config) gravityBuilder.instance;
            gravity.bitField0 |= 2;
            gravity.y = gravityY;
            float gravityZ = GRAVITY[2];
            gravityBuilder.copyOnWrite();
            gravity = (FusionVector3Config) gravityBuilder.instance;
            gravity.bitField0 |= 4;
            gravity.z = gravityZ;
            rootBuilder.copyOnWrite();
            root = (FusionRootConfig) rootBuilder.instance;
            root.gravity = (FusionVector3Config) gravityBuilder.build();
            root.bitField0 |= 8;
            FusionRootConfig rootConfig = (FusionRootConfig) rootBuilder.build();

            // Fusion receives both configurations here but is only started by addListener, through
            // start(0).
            fusion = new ControllerFusion(fusionConfig, rootConfig);
        } else {
            fusion = null;
        }
    }

    /**
     * Returns the service and characteristic UUIDs registered at the given index, or null.
     */
    @Override
    protected UuidPair getCharacteristicSpec(int index) {
        // Index 0 maps to the battery level in the battery service, and index 1 to the pose
        // characteristic in the secondary service. Any other index yields null.
        switch (index) {
            case 0:
                return new UuidPair(batteryServiceUuid, batteryLevelUuid);
            case 1:
                return new UuidPair(secondaryServiceUuid, SERVICE_UUID);
        }
        return null;
    }

    /**
     * @return Whether the pitch of the last orientation packet is within the threshold.
     */
    @Override
    public boolean isCalibrated() {
        // Only pitch, entry 1, is checked. Before any packet lastYpr is all zero, so this returns
        // true.
        synchronized (lastYpr) {
            return Math.abs(lastYpr[1]) < ControllerMath.MAX_TILT_RADIANS;
        }
    }

    @Override
    public void setBrightness(final float brightness) {
        synchronized (lastYpr) {
            // Stores the difference between the given value and the last yaw, and every later
            // orientation event is rotated by it. For a value of 1.0 with a last yaw of 0.25, the
            // offset becomes 0.75.
            htsFromCssYaw = brightness - lastYpr[0];
        }
    }

    @Override
    public void dumpState(final StringBuilder out, final String linePrefix) {
        // Every entry starts with linePrefix and no line break is added, so a caller wanting one
        // entry per line must include the break in the prefix. Only lastYpr is read under a lock.
        out.append(linePrefix)
                .append("state: ")
                .append(stateName(state))
                .append(linePrefix)
                .append("bluetoothGatt: ")
                .append(gatt)
                .append(linePrefix)
                .append("bluetoothDevice: ")
                .append(remoteDevice)
                .append(linePrefix)
                .append("deviceAddress: ")
                .append(deviceAddress)
                .append(linePrefix)
                .append("lastTimestampMs: ")
                .append(lastTimestampMs)
                .append(linePrefix)
                .append("timestampOffsetMs: ")
                .append(timestampOffsetMs)
                .append(linePrefix)
                .append("wasTouching: ")
                .append(wasTouching)
                .append(linePrefix)
                .append("lastTouchX: ")
                .append(lastTouchX)
                .append(linePrefix)
                .append("lastTouchY: ")
                .append(lastTouchY)
                .append(linePrefix)
                .append("previousButtonState:")
                .append(Arrays.toString(buttonStates))
                .append(linePrefix)
                .append("lagCount: ")
                .append(lagCount);
        synchronized (lastYpr) {
            out.append(linePrefix).append("lastEventPacketYpr: ").append(Arrays.toString(lastYpr));
        }
        out.append(linePrefix).append("htsFromCssYaw: ").append(htsFromCssYaw);
    }

    @Override
    protected void onPendingStatusChanged(Integer status) {
        // The volatile listener is read once, so stop(int) clearing it between the null check and
        // the call cannot cause a null dereference. The status is forwarded as the battery level.
        ControllerListener local = controllerListener;
        if (local != null) {
            local.onBatteryLevel(status);
        }
    }

    @Override
    protected void onStopped() {
        // Disarms the monitor only if it is armed, then reports the disconnect through
        // setConnected, which does nothing if a disconnect was already reported.
        if (softDisconnectMonitor != null && softDisconnectMonitor.isArmed()) {
            softDisconnectMonitor.disarm();
        }
        setConnected(false);
    }

    @Override
    protected void onConnected() {
        // The runnable pair is posted to the main looper instead of running on the calling thread.
        DispatchRunnable success = new DispatchRunnable(this);
        new Handler(Looper.getMainLooper()).post(new ConditionalRunnable(this, success));
        // Records the reported firmware revision in the settings tracker, but only when one is
        // known.
        if (errorReporter != null && errorReporter.firmwareRevision != null) {
            statusTracker.setDefaultDriver(errorReporter.firmwareRevision);
        }
        // Arming here starts the soft-disconnect timeout; incoming packets then keep restarting
        // it.
        if (softDisconnectMonitor != null) {
            softDisconnectMonitor.arm();
        }
        setConnected(true);
        // Taken after the connection is reported, so the first-packet log measures from this
        // point.
        connectTimeMs = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onStart() {
        // Held so this call cannot interleave with setConnected or with the listener being cleared
        // in stop(int).
        synchronized (stateLock2) {
            ControllerListener local = controllerListener;
            if (local != null) {
                local.onDisconnected();
            }
        }
    }

    @Override
    protected void onDisconnecting() {
        // With debugging on, the stats listener receives all-zero values before teardown.
        if (debugEnabled) {
            statsListener.onStats(0, 0, 0, 0, 0L);
        }
        if (softDisconnectMonitor != null) {
            softDisconnectMonitor.disarm();
        }
        // Clearing this makes the next session log its first packet again and skip the gap checks
        // for that packet.
        receivedFirstPacket = false;
        // If the service or the control characteristic is missing, the method logs and returns
        // without writing DISCONNECT.
        BluetoothGattService p6Service = gatt.getService(secondaryServiceUuid);
        if (p6Service == null) {
            Log.e(TAG, "Service UUID not found, failed to notify of disconnect.");
            return;
        }
        BluetoothGattCharacteristic characteristic =
                p6Service.getCharacteristic(CONTROL_CHARACTERISTIC_UUID);
        if (characteristic == null) {
            Log.w(TAG, "CONTROL_CHARACTERISTIC_UUID not found, failed to notify of disconnect.");
            return;
        }
        // disconnectFlags comes from stop(int), which sets it before calling super.stop(). Only a
        // value of zero sends the one-byte DISCONNECT.
        if (disconnectFlags == 0) {
            characteristic.setValue(new byte[] {0x01});
            // writeLock is taken before the write starts, so a notifier that also synchronizes on
            // writeLock cannot deliver its notify before the wait begins. If the write cannot be
            // started, the method returns without waiting.
            synchronized (writeLock) {
                if (!writeCharacteristic(characteristic, writeLock)) {
                    Log.e(TAG, "Failed to attempt write of DISCONNECT to CONTROL characteristic.");
                    return;
                }
                try {
                    // Blocks for at most DISCONNECT_TIMEOUT_MILLIS (1000 ms), or until writeLock
                    // is notified; an interrupt simply ends the wait.
                    writeLock.wait(DISCONNECT_TIMEOUT_MILLIS);
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
        }
    }

    private void setButtonState(long timestamp, int button, boolean down) {
        // Emits an event only when the state differs from the last one recorded for this id, then
        // records it. A held button therefore yields one down event and later one up event.
        if (buttonStates[button] != down) {
            ControllerButtonEvent event = packetBuffer.createButtonEvent();
            event.pressed = down;
            event.buttonId = button;
            event.timestamp = timestamp;
            buttonStates[button] = down;
        }
    }

    @Override
    public void sendRequest(ControllerRequest2 request) {
        Log.w(TAG, "processClientRequest() not implemented.");
    }

    @Override
    public boolean sendCommand(MaintenanceRequest request) {
        Log.w(TAG, "processMaintenanceRequest() not implemented.");
        return false;
    }

    @Override
    protected void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        // Ignores notifications while disconnected and from any characteristic other than the pose
        // characteristic.
        if (!isConnected() || !SERVICE_UUID.equals(characteristic.getUuid())) {
            return;
        }

        // The raw bytes are kept so they can also be passed to onRawData after decoding.
        byte[] value = characteristic.getValue();
        ControllerAccelEvent accel;
        synchronized (decodeLock) {
            if (value == null) {
                Log.e(TAG, "Malformed D81Decoder packet received (see above for details).");
                return;
            }
            int length = value.length;
            // The layout totals 9 + 5 + 9×13 + 8 + 8 + 5 = 152 bits, exactly 19 bytes, so shorter
            // packets are rejected before any bit is read. Bytes beyond the 152nd bit are never
            // read.
            if (length < 19) {
                Log.e(
                        "VrCtl.D81Decoder",
                        new StringBuilder(46)
                                .append("Invalid number of bytes to decode: ")
                                .append(length)
                                .toString());
                Log.e(TAG, "Malformed D81Decoder packet received (see above for details).");
                return;
            }

            // Unpack the bit fields of the packet.
            d81Decoder.data = value;
            // The decoder object is reused, so every packet must start reading at bit 0.
            d81Decoder.bitPosition = 0;
            // The first 9 bits are the packet timestamp in milliseconds, 0 to 511. The 5 bits
            // after it are read and discarded.
            d81Decoder.sequence = d81Decoder.readBits(9, false);
            d81Decoder.readBits(5, false);
            // Rotation, gyro and accelerometer values are signed 13-bit fields, three per sensor,
            // scaled to floats by the ControllerPacket helpers.
            int rawRotationX = d81Decoder.readBits(13, true);
            int rawRotationY = d81Decoder.readBits(13, true);
            int rawRotationZ = d81Decoder.readBits(13, true);
            int rawGyroX = d81Decoder.readBits(13, true);
            int rawGyroY = d81Decoder.readBits(13, true);
            int rawGyroZ = d81Decoder.readBits(13, true);
            int rawAccelX = d81Decoder.readBits(13, true);
            int rawAccelY = d81Decoder.readBits(13, true);
            int rawAccelZ = d81Decoder.readBits(13, true);
            // Touch coordinates are unsigned bytes, and a value of 0 on both axes is read as no
            // touch.
            int rawTouchX = d81Decoder.readBits(8, false);
            int rawTouchY = d81Decoder.readBits(8, false);
            // Five button bits: bit 0 maps to button 1, bit 1 to 2, bit 2 to 3, bit 3 to 6 and bit
            // 4 to 5. For buttonBits 5 (binary 00101), buttons 1 and 3 are down.
            int buttonBits = d81Decoder.readBits(5, false);
            d81Decoder.rotationVector[0] = ControllerPacket.scaleRotation(rawRotationX);
            d81Decoder.rotationVector[1] = ControllerPacket.scaleRotation(rawRotationY);
            d81Decoder.rotationVector[2] = ControllerPacket.scaleRotation(rawRotationZ);

            // Convert the rotation vector (axis * angle) into a quaternion (w, x, y, z).
            float[] rotation = d81Decoder.rotationVector;
            float[] quaternion = d81Decoder.quaternion;
            float rx = rotation[0];
            float ry = rotation[1];
            float rz = rotation[2];
            // The vector's length is the rotation angle in radians and its direction is the axis,
            // so q = (cos(θ/2), v·sin(θ/2)/θ). For v = (π, 0, 0): θ = π and scale = sin(π/2)/π =
            // 1/π, giving q ≈ (0, 1, 0, 0).
            float angleSquared = rx * rx + ry * ry + rz * rz;
            // The negated test also catches NaN. A zero vector yields the identity (1, 0, 0, 0)
            // and avoids dividing by a zero angle.
            if (!(angleSquared > 0.0f)) {
                quaternion[0] = 1.0f;
                quaternion[1] = rx * 0.5f;
                quaternion[2] = ry * 0.5f;
                quaternion[3] = rz * 0.5f;
            } else {
                float angle = (float) Math.sqrt(angleSquared);
                double halfAngle = angle * 0.5f;
                float scale = (float) Math.sin(halfAngle) / angle;
                quaternion[0] = (float) Math.cos(halfAngle);
                quaternion[1] = rx * scale;
                quaternion[2] = ry * scale;
                quaternion[3] = rz * scale;
            }
            float[] decodedQuaternion = d81Decoder.quaternion;
            d81Decoder.quaternionW = decodedQuaternion[0];
            d81Decoder.quaternionX = decodedQuaternion[1];
            d81Decoder.quaternionY = decodedQuaternion[2];
            d81Decoder.quaternionZ = decodedQuaternion[3];
            d81Decoder.gyroX = ControllerPacket.scaleGyro(rawGyroX);
            d81Decoder.gyroY = ControllerPacket.scaleGyro(rawGyroY);
            d81Decoder.gyroZ = ControllerPacket.scaleGyro(rawGyroZ);
            d81Decoder.accelX = ControllerPacket.scaleAccel(rawAccelX);
            d81Decoder.accelY = ControllerPacket.scaleAccel(rawAccelY);
            d81Decoder.accelZ = ControllerPacket.scaleAccel(rawAccelZ);
            // For raw input (128, 0), the touch is active at x ≈ 0.502 and y = 0.
            d81Decoder.touchActive = rawTouchX != 0 || rawTouchY != 0;
            d81Decoder.touchX = rawTouchX / 255.0f;
            d81Decoder.touchY = rawTouchY / 255.0f;
            boolean[] buttons = d81Decoder.buttons;
            buttons[3] = (buttonBits & 4) != 0;
            buttons[1] = (buttonBits & 1) != 0;
            buttons[2] = (buttonBits & 2) != 0;
            buttons[6] = (buttonBits & 8) != 0;
            buttons[5] = (buttonBits & 0x10) != 0;

            // The packet timestamp is 9 bits wide and wraps around at 512 ms.
            int actualTimestamp = d81Decoder.sequence;
            int timestampDelta;
            // An equal or smaller value counts as a wrap. With a last value of 500 and a current
            // value of 10, the offset grows by 512 and the delta is 10 + 512 − 500 = 22. An
            // unchanged value counts as a full 512 ms step.
            if (actualTimestamp <= lastTimestampMs) {
                timestampOffsetMs += 512L;
                timestampDelta = actualTimestamp + 512 - lastTimestampMs;
            } else {
                timestampDelta = actualTimestamp - lastTimestampMs;
            }
            // receivedFirstPacket is still false here, so this logs the time since onConnected for
            // the first packet only.
            if (!receivedFirstPacket) {
                long dt = SystemClock.elapsedRealtime() - connectTimeMs;
                Log.i(
                        TAG,
                        new StringBuilder(173)
                                .append("Received first Paprika pose packet. Time since GATT connection (ms): ")
                                .append(dt)
                                .append(", quat: [x=")
                                .append(d81Decoder.quaternionX)
                                .append(", y=")
                                .append(d81Decoder.quaternionY)
                                .append(", z=")
                                .append(d81Decoder.quaternionZ)
                                .append(", w=")
                                .append(d81Decoder.quaternionW)
                                .append("]")
                                .toString());
            }
            // This gap is measured in device time from the 9-bit stamps; the check below measures
            // host-side arrival instead.
            if (receivedFirstPacket && timestampDelta > 300L) {
                Log.w(
                    TAG,
                    new StringBuilder(205)
                    .append("Experiencing large gap between controller packets from controller: last packet timestamp: ")
                    .append(lastTimestampMs)
                    .append(", packet timestamp: ")
                    .append(actualTimestamp)
                    .append(", packet timestamp offset: ")
                    .append(timestampOffsetMs)
                    .append(", diff: ")
                    .append(timestampDelta)
                    .append(" in ms.")
                    .toString());
            }

            // The previous buffer time is saved before clearEvents and updateTimestamp replace it,
            // so the difference is the host-side interval between packets. After the first packet,
            // each interval over 300 ms raises lagCount.
            long lastPacketTimestamp = packetBuffer.timestamp;
            packetBuffer.clearEvents();
            packetBuffer.updateTimestamp();
            long deltaTimestamp = packetBuffer.timestamp - lastPacketTimestamp;
            if (receivedFirstPacket && deltaTimestamp > 300L) {
                Log.w(
                        TAG,
                        new StringBuilder(190)
                                .append(
                                        "Experiencing large gap between controller packets in controller driver: last packet timestamp: ")
                                .append(lastPacketTimestamp)
                                .append(", packet timestamp: ")
                                .append(packetBuffer.timestamp)
                                .append(", diff: ")
                                .append(deltaTimestamp)
                                .append(" in ms.")
                                .toString());
                lagCount++;
            }

            // Updated only after both gap checks, so they compare against the previous packet.
            lastTimestampMs = actualTimestamp;
            // Offset plus the 9-bit value, converted to nanoseconds, is mapped by the clock
            // converter to one host time shared by all events of this packet. For an offset of
            // 1024 and a value of 37, 1061 ms becomes 1,061,000,000 ns.
            long baseTimestamp =
                    clockConverter.convertTimestamp(
                            TimeUnit.MILLISECONDS.toNanos(timestampOffsetMs + actualTimestamp));

            accel = packetBuffer.createAccelEvent();
            accel.timestamp = baseTimestamp;
            accel.accelX = d81Decoder.gyroX;
            accel.accelY = d81Decoder.gyroY;
            accel.accelZ = d81Decoder.gyroZ;
            ControllerGyroEvent gyro = packetBuffer.createGyroEvent();
            gyro.timestamp = baseTimestamp;
            gyro.gyroX = d81Decoder.accelX;
            gyro.gyroY = d81Decoder.accelY;
            gyro.gyroZ = d81Decoder.accelZ;
            ControllerOrientationEvent orientation = packetBuffer.createOrientationEvent();
            orientation.timestamp = baseTimestamp;
            float qW, qX, qY, qZ;
            qW = orientation.quaternionX = d81Decoder.quaternionX;
            qX = orientation.quaternionY = d81Decoder.quaternionY;
            qY = orientation.quaternionZ = d81Decoder.quaternionZ;
            qZ = orientation.quaternionW = d81Decoder.quaternionW;
            // With fusion enabled, the event's sensor values and then the decoded pose are fed in
            // at the same timestamp. The latest fused pose then replaces the orientation
            // quaternion.
            if (fusion != null) {
                accelSample[0] = accel.accelX;
                accelSample[1] = accel.accelY;
                accelSample[2] = accel.accelZ;
                gyroSample[0] = gyro.gyroX;
                gyroSample[1] = gyro.gyroY;
                gyroSample[2] = gyro.gyroZ;
                fusionInput[3] = qW;
                fusionInput[4] = qX;
                fusionInput[5] = qY;
                fusionInput[6] = qZ;
                fusion.processImuMeasurement(
                        baseTimestamp, accelSample, gyroSample, scratchVector);
                fusion.processPoseMeasurement(
                        baseTimestamp, fusionInput, 1, 1);
                fusion.getLatestPose(fusionOutput);
                orientation.quaternionX = fusionOutput[3];
                orientation.quaternionY = fusionOutput[4];
                orientation.quaternionZ = fusionOutput[5];
                orientation.quaternionW = fusionOutput[6];
            }

            // A touch event is sent while touching and on the first packet after release, so each
            // touch sequence ends with an up action.
            if (d81Decoder.touchActive || wasTouching) {
                ControllerTouchEvent touch = packetBuffer.createTouchEvent();
                touch.timestamp = baseTimestamp;
                // Touch action: 1 = down, 2 = move, 3 = up.
                if (d81Decoder.touchActive && !wasTouching) {
                    touch.touchY = 1;
                } else if (!d81Decoder.touchActive && wasTouching) {
                    touch.touchY = 3;
                } else {
                    touch.touchY = 2;
                }
                // On release the packet's coordinates are zero, so the last touch position is
                // repeated instead.
                touch.normalizedX = !d81Decoder.touchActive
                        ? lastTouchX : d81Decoder.touchX;
                lastTouchX = touch.normalizedX;
                touch.normalizedY = !d81Decoder.touchActive
                        ? lastTouchY : d81Decoder.touchY;
                lastTouchY = touch.normalizedY;
                wasTouching = d81Decoder.touchActive;
            }
            // Buttons are checked in the same order their bits are mapped, and each produces an
            // event only on a change.
            setButtonState(
                baseTimestamp, 3, d81Decoder.isButtonPressed(3));
            setButtonState(
                baseTimestamp, 1, d81Decoder.isButtonPressed(1));
            setButtonState(
                baseTimestamp, 2, d81Decoder.isButtonPressed(2));
            setButtonState(
                baseTimestamp, 6, d81Decoder.isButtonPressed(6));
            setButtonState(
                baseTimestamp, 5, d81Decoder.isButtonPressed(5));
        }

        // Runs outside decodeLock. The buffer's first event is converted to yaw, pitch and roll
        // for isCalibrated and setBrightness, then the yaw offset is applied to it.
        if (packetBuffer.count > 0) {
            ControllerOrientationEvent pos = packetBuffer.getEvent(0);
            synchronized (lastYpr) {
                Quaternion.toYawPitchRoll(pos.quaternionX,
                        pos.quaternionY,
                        pos.quaternionZ,
                        pos.quaternionW,
                        lastYpr);
            }
            // Applied after lastYpr is written, so lastYpr holds the orientation before the
            // offset.
            ControllerMath.applyRotation(htsFromCssYaw, pos);
        }

        // Each packet arms the monitor if it is not armed, and restarts its timer only when at
        // least 250 ms have passed since its last tick.
        TimeoutDetector local = softDisconnectMonitor;
        if (local != null) {
            if (!local.isArmed()) {
                softDisconnectMonitor.arm();
            }
            local = softDisconnectMonitor;
            long now = SystemClock.elapsedRealtime();
            if ((now - local.lastTickMillis) >= 250L) {
                // The armed flag is checked again under the monitor's own lock, because onStopped
                // or onDisconnecting may disarm it after isArmed returned.
                synchronized (local.lock) {
                    if (local.armed) {
                        local.restartTimer();
                    }
                }
            }
            // In full mode, a packet that arrives after a reported disconnect reports the
            // controller connected again.
            if (softDisconnectFull && !connected2) {
                setConnected(true);
            }
        }

        if (slodrDetectionEnabled) {
            Timer s = sampleRateCounter;
            long now = SystemClock.elapsedRealtime();
            long dt = now - s.startTime;
            // Each 8 ms bucket that closed with packets adds 1 to retries and its packet count to
            // errors. The modulo keeps bucket edges on the 8 ms grid: with dt = 19, the start
            // moves to now − 3.
            if (dt >= 8L) {
                sampleRateCounter.startTime = now - (dt % 8L);
                if (s.frames > 0) {
                    s.retries++;
                    s.errors += s.frames;
                    s.frames = 0;
                }
            }
            // Counted after the bucket check, so this packet belongs to the bucket that the next
            // check closes.
            sampleRateCounter.frames++;
            dt = now - s.lastTime;
            // Once per second, errors becomes sampleCount (packets) and retries becomes
            // sampleTotal (8 ms buckets that had packets), and both counters restart. The same
            // modulo keeps the one-second grid.
            if (dt >= 1000L) {
                s.lastTime = now - (dt % 1000L);
                s.rate.sampleCount = s.errors;
                s.rate.sampleTotal = s.retries;
                s.errors = 0;
                s.retries = 0;
                if (statusTracker.isTrackingEnabled()) {
                    SampleCounter rate = sampleRateCounter.rate;
                    rateHistoryRaw[rateHistoryIndex] = Math.round(rate.getValue());
                    rateHistoryFiltered[rateHistoryIndex] =
                            Math.round(rate.sampleTotal * 1000 / 1000.0f);
                    // After HISTORY_SIZE (20) seconds the index wraps and both rings are logged
                    // after the header as comma-separated lists.
                    if (++rateHistoryIndex >= HISTORY_SIZE) {
                        rateHistoryIndex = 0;
                        int len = updateRateLog.length();
                        for (int item : rateHistoryRaw) {
                            updateRateLog.append(item).append(',');
                        }
                        // Drops each list's trailing comma before the next part is appended.
                        updateRateLog.setLength(updateRateLog.length() - 1);
                        updateRateLog.append("\nfiltered: ");
                        for (int item : rateHistoryFiltered) {
                            updateRateLog.append(item).append(',');
                        }
                        updateRateLog.setLength(updateRateLog.length() - 1);
                        Log.i(TAG, updateRateLog.toString());
                        updateRateLog.setLength(len); // Restore the header.
                    }
                }

                // Checked every second, even when tracking is off; sampleCount is the number of
                // packets in the last second.
                if (sampleRateCounter.rate.getValue() < slodrMinRate) {
                    int sampleCount = sampleRateCounter.rate.sampleCount;
                    // The optional server report stores sampleCount in the capture stats with a
                    // fixed duration of 1000 ms.
                    if (slodrReportEnabled) {
                        CaptureEventBuilder builder = ControllerInfo.toProto(errorReporter);
                        ProtoMessage captureInfo = ((CaptureEventProto) builder.instance).captureInfo;
                        CaptureInfoBuilder captureBuilder =
                                (CaptureInfoBuilder)
                                        (captureInfo == null ? CaptureInfo.DEFAULT_INSTANCE : captureInfo)
                                                .toBuilder();
                        ProtoMessage statsMessage =
                                ((CaptureInfo) captureBuilder.instance).controllerStats;
                        ControllerStatsBuilder stats =
                                (ControllerStatsBuilder)
                                        (statsMessage == null
                                                        ? ControllerStatsDetail.DEFAULT_INSTANCE
                                                        : statsMessage)
                                                .toBuilder();
                        stats.copyOnWrite();
                        ControllerStatsDetail statsInstance = (ControllerStatsDetail) stats.instance;
                        statsInstance.bitField0 |= 0x800;
                        statsInstance.sampleCount = sampleCount;
                        ControllerStatsDetail builtStats = (ControllerStatsDetail) stats.build();
                        captureBuilder.copyOnWrite();
                        CaptureInfo captureInstance = (CaptureInfo) captureBuilder.instance;
                        captureInstance.controllerStats = builtStats;
                        captureInstance.bitField0 |= 0x40;
                        builder.copyOnWrite();
                        CaptureEventProto eventInstance = (CaptureEventProto) builder.instance;
                        eventInstance.captureInfo = (CaptureInfo) captureBuilder.build();
                        eventInstance.bitField0 |= 0x2000;
                        builder.copyOnWrite();
                        eventInstance = (CaptureEventProto) builder.instance;
                        eventInstance.bitField0 |= 0x10;
                        eventInstance.durationMs = 1000L;
                        eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_SLODR_DETECTED, builder);
                    }
                    Log.w(
                            TAG,
                            new StringBuilder(95)
                                    .append("Sustained Low Output Data Rate detected, ")
                                    .append(sampleCount)
                                    .append(" data samples, over 1000 ms")
                                    .toString());
                }
            }
        }

        // Send the messages to client.
        ControllerListener local2 = controllerListener;
        // Listener calls happen outside decodeLock and receive the reused buffer, which the next
        // packet clears.
        if (local2 != null) {
            local2.onControllerEvent(packetBuffer);
            local2.onRawData(value);
        }
        // The accel event's three values go to the per-axis trackers of the debug monitor.
        if (debugEnabled) {
            PendingInputEvents monitor = rateMonitor;
            float x = accel.accelX;
            float y = accel.accelY;
            float z = accel.accelZ;
            // A zero windowStartMs marks the first sample, which opens the timing window.
            if (monitor.windowStartMs == 0L) {
                monitor.windowStartMs = SystemClock.uptimeMillis();
            }
            boolean xChanged = monitor.axes[0].add(x);
            boolean yChanged = monitor.axes[1].add(y);
            boolean zChanged = monitor.axes[2].add(z);
            // Counts samples since the last report. With reportedCount 2000 and sampleCount now
            // 3001, the count is 1001, over the 1000 limit, so stats are sent if any axis changed.
            int samples = ++monitor.sampleCount - monitor.reportedCount;
            // Report once more than 1000 samples have arrived and an axis has changed.
            if (samples > 1000 && (xChanged || yChanged || zChanged)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                monitor.listener.onStats(
                        monitor.axes[0].getValue(),
                        monitor.axes[1].getValue(),
                        monitor.axes[2].getValue(),
                        samples,
                        uptimeMillis - monitor.windowStartMs);
                // The next window starts at the report time and from the current sample count.
                monitor.reportedCount = monitor.sampleCount;
                monitor.windowStartMs = uptimeMillis;
            }
        }
        // Set last, so every check above still treats this packet as the first one.
        if (!receivedFirstPacket) {
            receivedFirstPacket = true;
        }
    }

    /**
     * Reports only real transitions; repeating the current value does nothing. With no listener,
     * the state still changes but nothing is reported.
     */
    public void setConnected(boolean value) {
        synchronized (stateLock2) {
            if (connected2 != value) {
                connected2 = value;
                ControllerListener local = controllerListener;
                if (local == null) {
                    return;
                }
                if (value) {
                    Log.i(TAG, "Reporting controller connected.");
                    local.onControllerConnected(this, errorReporter);
                } else {
                    Log.i(TAG, "Reporting controller disconnected.");
                    local.onUnbound();
                }
            }
        }
    }

    @Override
    public boolean addListener(ControllerListener listener) {
        // Rejects a second listener, including the same one added again, by returning false.
        if (controllerListener == null) {
            controllerListener = listener;
        } else {
            return false;
        }
        // If the GATT start fails, the listener slot is freed so a later call can try again.
        if (!super.start()) {
            controllerListener = null;
            return false;
        }
        // Fusion, the clock converter and the rate counter start only after a successful GATT
        // start. An existing converter is reset instead of replaced.
        if (fusion != null) {
            fusion.start(0);
        }
        if (clockConverter == null) {
            clockConverter = new ClockConverterJni();
        } else {
            clockConverter.reset();
        }
        // Marks the session start for the duration check in stop(int) and aligns the rate counter
        // to it.
        sessionStartMs = SystemClock.elapsedRealtime();
        sampleRateCounter.reset(sessionStartMs);
        return true;
    }

    @Override
    public void stop(int flags) {
        Log.i(TAG, new StringBuilder(40).append("P6Controller stopping, flags ").append(flags)
            .toString());
        // Stored before super.stop(), so onDisconnecting can decide whether to write DISCONNECT.
        disconnectFlags = flags;
        // Only an open session that lasted at least 10 s is reported. For a 12,500 ms session with
        // lagCount 3, the logged event carries lag count 3, the connection state and a duration of
        // 12500.
        if (sessionStartMs != 0) {
            long dt = SystemClock.elapsedRealtime() - sessionStartMs;
            if (dt >= 10000) {
                CaptureEventBuilder builder = ControllerInfo.toProto(errorReporter);
                ProtoMessage captureInfo = ((CaptureEventProto) builder.instance).captureInfo;
                CaptureInfoBuilder captureBuilder =
                        (CaptureInfoBuilder)
                                (captureInfo == null ? CaptureInfo.DEFAULT_INSTANCE : captureInfo)
                                        .toBuilder();
                CaptureError error = CaptureError.CONTROLLER_LAG;
                captureBuilder.copyOnWrite();
                CaptureInfo captureInstance = (CaptureInfo) captureBuilder.instance;
                captureInstance.error = error.number;
                captureInstance.bitField0 |= 2;
                ProtoMessage statsMessage = captureInstance.controllerStats;
                ControllerStatsBuilder stats =
                        (ControllerStatsBuilder)
                                (statsMessage == null ? ControllerStatsDetail.DEFAULT_INSTANCE : statsMessage)
                                        .toBuilder();
                stats.copyOnWrite();
                ControllerStatsDetail statsInstance = (ControllerStatsDetail) stats.instance;
                statsInstance.bitField0 |= 0x8000;
                statsInstance.lagCount = lagCount;
                boolean connected = isConnected();
                stats.copyOnWrite();
                statsInstance = (ControllerStatsDetail) stats.instance;
                statsInstance.bitField0 |= 0x20;
                statsInstance.connected = connected;
                ControllerStatsDetail builtStats = (ControllerStatsDetail) stats.build();
                captureBuilder.copyOnWrite();
                captureInstance = (CaptureInfo) captureBuilder.instance;
                captureInstance.controllerStats = builtStats;
                captureInstance.bitField0 |= 0x40;
                builder.copyOnWrite();
                CaptureEventProto eventInstance = (CaptureEventProto) builder.instance;
                eventInstance.captureInfo = (CaptureInfo) captureBuilder.build();
                eventInstance.bitField0 |= 0x2000;
                builder.copyOnWrite();
                eventInstance = (CaptureEventProto) builder.instance;
                eventInstance.bitField0 |= 0x10;
                eventInstance.durationMs = dt;
                eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_ERROR, builder);
            } else {
                new StringBuilder(72)
                        .append("Controller session too short for lag detection: ")
                        .append(dt)
                        .append(" ms.")
                        .toString();
            }
        }
        // Reset whether or not a report was sent, so the next session starts from zero and a
        // second stop(int) reports nothing.
        lagCount = 0;
        sessionStartMs = 0;

        super.stop();
        // Cleared under stateLock2, so this cannot happen in the middle of setConnected or
        // onStart.
        synchronized (stateLock2) {
            controllerListener = null;
        }
        // Fusion and the clock converter are released after the GATT stop. The converter is nulled
        // so addListener creates a fresh one.
        if (fusion != null) {
            fusion.stop();
        }
        if (clockConverter != null) {
            clockConverter.close();
            clockConverter = null;
        }
    }

    @Override
    public ControllerHost2 getSensorState() {
        // Stops this controller, then returns a new FirmwareUpdater for the same device address
        // and debug setting.
        stop();
        return new FirmwareUpdater(application, deviceAddress, this.debugEnabled);
    }

    @Override
    public int getConnectionState() {
        return 1;
    }
}
