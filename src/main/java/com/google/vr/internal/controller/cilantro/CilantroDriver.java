/*
 * Singleton bridge between one USB-attached controller and a native driver library. The
 * constructor picks calibration and config protobuf assets by the device's product id.
 * initialize() then builds the native client, an optional head-pose provider and the driver, in
 * that order. onControllerUpdate decodes little-endian update buffers into per-controller
 * snapshots and forwards them to the listener registered for that controller id. Most lifecycle
 * calls must run on the thread whose looper backs `handler`. disconnect() unsubscribes, drops the
 * listeners, frees the native handles and then closes the serial streams through the USB tracker.
 */
package com.google.vr.internal.controller.cilantro;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.google.vr.internal.controller.UsbSerialStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import unnamed.BleBondedRemotesDecoder;
import unnamed.CalibrationConfig;
import unnamed.CilantroConfig;
import unnamed.CilantroInputListener;
import unnamed.CilantroListener;
import unnamed.CilantroStateListener;
import unnamed.CilantroTracker;
import unnamed.ControllerSnapshot;
import unnamed.ExtensionRegistryLite;
import unnamed.FusionConfig;
import unnamed.FusionRootConfig;
import unnamed.GeneratedMessageLite;
import unnamed.NativeLibraryLoader2;
import unnamed.UsbDeviceTracker;

/**
 * Only one instance exists at a time, held in sInstance. Callers must assign controllerConfig,
 * sensorConfig and the streams before initialize(), because it serializes those configs and passes
 * the streams to native code.
 */
public class CilantroDriver {
    /**
     * Replaced by getInstance whenever it is asked for a different UsbDevice than the current
     * instance holds.
     */
    private static CilantroDriver sInstance;
    private final Context context;
    /**
     * Three position components followed by four orientation components, with the last one set to
     * 1. getHeadPose returns this same array whenever no head-pose source is set.
     */
    private final float[] defaultHeadPose = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    public UsbSerialStream primaryStream;
    public UsbSerialStream secondaryStream;
    /**
     * Zero means no native driver. hasNativeDriver gates most native calls on this value, and
     * destroy resets it to zero.
     */
    public long nativeDriverHandle;
    private long nativeClientHandle;
    private long headPoseProviderHandle;
    /**
     * Only set when there is no listener; disconnect passes it back to unsubscribeFromNativeClient
     * under the same condition.
     */
    private long subscriptionHandle;
    public CalibrationConfig calibrationConfig;
    public CilantroConfig cilantroConfig;
    public FusionRootConfig controllerConfig;
    public FusionConfig sensorConfig;
    /**
     * Keyed by controller id, 0 or 1. Entries are created lazily on the first update and reused
     * afterwards, so listeners always receive the same mutable snapshot objects.
     */
    final SparseArray controllerStates = new SparseArray();
    public final UsbDeviceTracker usbConnection;
    public CilantroInputListener listener = null;
    public CilantroStateListener headPoseSource = null;
    public final ByteBuffer sharedBuffer;
    /**
     * Allocated in initialize only when no listener is set, with 4096 bytes in little-endian
     * order. destroy drops it.
     */
    private ByteBuffer nativeBuffer = null;
    /**
     * Bound to the looper of the thread that created it. getInstance replaces it when called from
     * another thread, which moves the "driver thread" checked by assertOnDriverThread.
     */
    private Handler handler = new Handler();

    /**
     * Takes the serialized cilantro, calibration, controller and sensor configs, the two streams
     * and the client handle. initialize treats a zero result as failure.
     */
    private native long initializeNativeDriver(
            byte[] paramArrayOfByte1,
            byte[] paramArrayOfByte2,
            byte[] paramArrayOfByte3,
            byte[] paramArrayOfByte4,
            UsbSerialStream paramUsbSerialStream1,
            UsbSerialStream paramUsbSerialStream2,
            long paramLong);

    /**
     * Receives whether a listener is set, plus the neck and elbow offsets from cilantroConfig. A
     * zero result is treated as failure.
     */
    private native long initializeNativeClient(boolean paramBoolean, double paramDouble1, double paramDouble2);

    private native long subscribeToNativeClient(long paramLong);

    private native void unsubscribeFromNativeClient(long paramLong1, long paramLong2);

    /**
     * The boolean is hasListener(). A zero result aborts initialize.
     */
    private native long initializeAndRegisterProxyHeadPoseProvider(long paramLong, boolean paramBoolean);

    /**
     * Frees the driver, client and head-pose provider together, in one call.
     */
    private native void destroyJni(long paramLong1, long paramLong2, long paramLong3);

    private native boolean nativeEnableAutoConnect(long paramLong);

    public native boolean nativeRegisterRemote(long paramLong, int paramInt, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3);

    public native boolean nativeStartRemoteSetup(long paramLong, int paramInt);

    public native boolean nativeCancelRemoteSetup(long paramLong);

    public native boolean nativeForgetRemote(long paramLong, int paramInt);

    public native boolean nativeForgetAllRemotes(long paramLong);

    public native int nativeBleBondedRemotes(long paramLong, ByteBuffer paramByteBuffer);

    public native boolean nativeHapticsEffect(long paramLong, int paramInt1, int paramInt2, int paramInt3);

    public native boolean nativeHapticsVibrate(long paramLong, int paramInt1, int paramInt2, int paramInt3, double paramDouble);

    /**
     * Selects between callback mode (listener set) and subscription mode in both initialize and
     * disconnect.
     */
    private boolean hasListener() {
        return this.listener != null;
    }

    /**
     * Loading an asset never fails the constructor: an IOException is logged and the protobuf's
     * DEFAULT_INSTANCE is used instead.
     */
    private CilantroDriver(Context context, UsbManager manager, UsbDevice device) {
        this.context = context;
        this.usbConnection = new UsbDeviceTracker(manager, device);
        // 1080-byte direct buffer in little-endian order, allocated once per instance.
        this.sharedBuffer = ByteBuffer.allocateDirect(1080);
        this.sharedBuffer.order(ByteOrder.LITTLE_ENDIAN);

        int productId = device.getProductId();
        try {
            final String calibrationFileName;
            // Product id 37405 selects the lemongrass assets; every other id falls back to the
            // cilantro ones.
            calibrationFileName = (productId == 37405) ? "lemongrass_calibration.pb" : "cilantro_calibration.pb";
            // try-with-resources closes the asset stream even when parsing throws, before the
            // outer catch runs.
            try (InputStream calibrationInputStream = this.context.getResources().getAssets().open(calibrationFileName)) {
                ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                this.calibrationConfig = (CalibrationConfig) GeneratedMessageLite.parseFrom(CalibrationConfig.DEFAULT_INSTANCE, calibrationInputStream, extensionRegistry);
            }
        } catch (IOException e) {
            String message = String.valueOf(e);
            // The initial capacity of 45 is the length of the message prefix, so the builder never
            // has to grow.
            Log.e("CilantroDriver", new StringBuilder(45 + String.valueOf(message).length()).append("Error reading calibration config from assets ").append(message).toString());
            this.calibrationConfig = CalibrationConfig.DEFAULT_INSTANCE;
        }

        try {
            final String cilantroFileName;
            cilantroFileName = (productId == 37405) ? "lemongrass_config.pb" : "cilantro_config.pb";
            try (InputStream cilantroInputStream = this.context.getResources().getAssets().open(cilantroFileName)) {
                ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                this.cilantroConfig = (CilantroConfig) GeneratedMessageLite.parseFrom(CilantroConfig.DEFAULT_INSTANCE, cilantroInputStream, extensionRegistry);
            }
        } catch (IOException e) {
            String message = String.valueOf(e);
            // The capacity of 42 is the length of this shorter prefix.
            Log.e("CilantroDriver", new StringBuilder(42 + String.valueOf(message).length()).append("Error reading cilantro config from assets ").append(message).toString());
            this.cilantroConfig = CilantroConfig.DEFAULT_INSTANCE;
        }
    }

    /**
     * Compares threads rather than loopers. It therefore passes on whichever thread last caused
     * getInstance to rebuild the handler.
     */
    public final void assertOnDriverThread() {
        if (Looper.myLooper().getThread() != this.handler.getLooper().getThread()) {
            throw new AssertionError("must be run on the thread that instantiated CilantroDriver");
        }
    }

    /**
     * Does nothing, apart from the warning that hasNativeDriver logs, unless the driver handle is
     * nonzero. Zeroing the handles afterwards makes a second call a no-op.
     */
    public final void destroy() {
        assertOnDriverThread();
        if (!hasNativeDriver()) {
            return;
        }
        destroyJni(this.nativeDriverHandle, this.nativeClientHandle, this.headPoseProviderHandle);
        this.nativeDriverHandle = 0L;
        this.nativeClientHandle = 0L;
        this.headPoseProviderHandle = 0L;
        this.nativeBuffer = null;
    }

    final void closeStreamsAsync() {
        // Closing is handed to the USB tracker's post rather than done inline.
        this.usbConnection.post(this::closeStreams);
    }

    public final UsbSerialStream openSerialStream(int bulkOutEndpointAddress) {
        // Wraps the tracker's current device and connection, writing to the given bulk-out
        // endpoint address.
        return new UsbSerialStream(this.usbConnection.device, this.usbConnection.connection, bulkOutEndpointAddress);
    }

    public final boolean enableAutoConnect() {
        if (hasNativeDriver()) {
            // Returns false without calling native code when no driver exists.
            return nativeEnableAutoConnect(this.nativeDriverHandle);
        }
        return false;
    }

    /**
     * Has three outcomes. With no source it returns the shared defaultHeadPose. If the source's
     * tracker has no listener, it returns a fresh array holding the same default values. Otherwise
     * it asks the listener to fill the pose at the current System.nanoTime() and returns the
     * tracker's reused poseBuffer.
     */
    float[] getHeadPose() {
        if (this.headPoseSource != null) {
            // Assumes the head-pose source is a CilantroTracker; any other implementation fails
            // this cast.
            CilantroTracker listener = (CilantroTracker) headPoseSource;
            if (listener.listener != null) {
                listener.listener.onSample(System.nanoTime(), listener.pose);
                float[] tmp = listener.poseBuffer;
                // Layout matches defaultHeadPose: indices 0–2 hold position and 3–6 hold
                // orientation.
                tmp[0] = listener.pose.positionComponent(0);
                tmp[1] = listener.pose.positionComponent(1);
                tmp[2] = listener.pose.positionComponent(2);
                tmp[3] = listener.pose.orientationComponent(0);
                tmp[4] = listener.pose.orientationComponent(1);
                tmp[5] = listener.pose.orientationComponent(2);
                tmp[6] = listener.pose.orientationComponent(3);
                return listener.poseBuffer;
            } else {
                return new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
            }
        } else {
            return this.defaultHeadPose;
        }
    }

    /**
     * Synchronized so that concurrent callers agree on one singleton. Calling again with the same
     * device returns the existing instance unchanged.
     */
    public static synchronized CilantroDriver getInstance(Context context, UsbManager usbManager, UsbDevice usbDevice) {
        CilantroDriver cilantroDriver;

        cilantroDriver = sInstance;
        if (cilantroDriver != null) {
            // A different device replaces the singleton. The old instance is disconnected on its
            // driver thread, which destroys its native objects and closes its streams.
            if (!cilantroDriver.usbConnection.device.equals(usbDevice)) {
                cilantroDriver.handler.post(cilantroDriver::disconnect);
                sInstance = new CilantroDriver(context, usbManager, usbDevice);
            }
        } else {
            sInstance = new CilantroDriver(context, usbManager, usbDevice);
        }
        cilantroDriver = sInstance;
        // new Handler() binds to the calling thread's looper, so this rebinding requires the
        // caller to be on a looper thread.
        if (((CilantroDriver) cilantroDriver).handler.getLooper().getThread() != Looper.myLooper().getThread()) {
            ((CilantroDriver) cilantroDriver).handler = new Handler();
        }
        return sInstance;
    }

    /**
     * Any existing native state is torn down first. Each failure path calls disconnect, which also
     * clears listener and headPoseSource and closes the streams. A retry therefore has to set
     * those up again.
     */
    public final boolean initialize() {
        assertOnDriverThread();
        if (hasNativeDriver()) {
            Log.w("CilantroDriver", "JNI already initialized, destroying and recreating...");
            destroy();
        }
        // A zero handle means the native client could not be created.
        this.nativeClientHandle = initializeNativeClient(hasListener(), this.cilantroConfig.neckOffset, this.cilantroConfig.elbowOffset);
        if (this.nativeClientHandle == 0L) {
            Log.w("CilantroDriver", "Failed to initialize native client...");
            disconnect();
            return false;
        } else if (!hasListener()) {
            // Subscription mode is used only when no Java listener receives callbacks.
            this.subscriptionHandle = subscribeToNativeClient(this.nativeClientHandle);
        }
        // The proxy head-pose provider is registered only when a head-pose source exists, and it
        // must be created after the client it registers with.
        if (this.headPoseSource != null) {
            this.headPoseProviderHandle = initializeAndRegisterProxyHeadPoseProvider(this.nativeClientHandle, hasListener());
            if (this.headPoseProviderHandle == 0L) {
                Log.w("CilantroDriver", "Failed to initialize native head pose provider...");
                disconnect();
                return false;
            }
        }
        // Runs last because it needs the client handle. It also serializes controllerConfig and
        // sensorConfig, so both must already be assigned.
        this.nativeDriverHandle = initializeNativeDriver(this.cilantroConfig.toByteArray(), this.calibrationConfig.toByteArray(), this.controllerConfig.toByteArray(), this.sensorConfig.toByteArray(), this.primaryStream, this.secondaryStream, this.nativeClientHandle);
        if (this.nativeDriverHandle == 0) {
            Log.w("CilantroDriver", "Failed to initialize native driver...");
            disconnect();
            return false;
        }
        if (!hasListener()) {
            this.nativeBuffer = ByteBuffer.allocateDirect(4096);
            this.nativeBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        return true;
    }

    /**
     * Rejects buffers that are not direct and controller ids outside 0 and 1. The snapshot is
     * created before the listener check, so it can exist even when nothing is decoded.
     */
    void onControllerUpdate(int cid, ByteBuffer payload) {
        int updateType;
        if (payload.isDirect()) {
            if ((cid < 0) || (cid > 1)) {
                Log.e("CilantroDriver", String.format("Invalid controller id: %d, only supports 0 and 1.", cid));
                return;
            }
            ControllerSnapshot state;
            state = (ControllerSnapshot) controllerStates.get(cid);
            if (state == null) {
                state = new ControllerSnapshot();
                controllerStates.put(cid, state);
            }
            if (this.listener != null) {

                ((Buffer) payload).clear();
                payload.order(ByteOrder.LITTLE_ENDIAN);

                // The first byte selects the update type; the type-specific fields follow.
                updateType = ((int) payload.get()) & 0xFF;

                switch (updateType) {
                    // Record layout: type byte, time double, duration double, three position
                    // floats and four orientation floats, for 45 bytes in total.
                    case 0: {
                        double time;
                        double duration;
                        time = ((double) payload.getDouble());
                        duration = ((double) payload.getDouble());

                        for (int i = 0; i < 3; ++i) {
                            // The decoder's static arrays serve as scratch space. Their values are
                            // copied into the per-controller snapshot below rather than kept by
                            // reference.
                            BleBondedRemotesDecoder.vector3A[i] = payload.getFloat();
                        }

                        for (int i = 0; i < 4; ++i) {
                            BleBondedRemotesDecoder.quaternion[i] = payload.getFloat();
                        }

                        float[] position3d = BleBondedRemotesDecoder.vector3A;
                        float[] q = BleBondedRemotesDecoder.quaternion;
                        state.pose.time = time;
                        state.pose.duration = duration;
                        System.arraycopy((Object) position3d, 0, (Object) state.pose.position, 0, position3d.length);
                        System.arraycopy((Object) q, 0, (Object) state.pose.orientation, 0, q.length);
                        updateType = 0;
                        break;
                    }
                    // Record layout: type byte, timestamp double, three gyro floats and three
                    // accel floats, for 33 bytes.
                    case 1: {
                        double time;
                        time = ((double) payload.getDouble());
                        for (int i = 0; i < 3; ++i) {
                            ((float[]) BleBondedRemotesDecoder.vector3B)[i] = (float) payload.getFloat();
                        }
                        for (int i = 0; i < 3; ++i) {
                            ((float[]) BleBondedRemotesDecoder.vector3C)[i] = (float) payload.getFloat();
                        }
                        float[] gyro = BleBondedRemotesDecoder.vector3B;
                        float[] accel = BleBondedRemotesDecoder.vector3C;
                        state.imu.timestamp = time;
                        System.arraycopy(gyro, 0, state.imu.gyro, 0, gyro.length);
                        System.arraycopy(accel, 0, state.imu.accel, 0, accel.length);
                        updateType = 1;
                        break;
                    }
                    // Record layout: type byte, timestamp double, two touch-position floats, one
                    // ignored float, a flags byte and another ignored float, for 26 bytes.
                    case 2: {
                        double time;
                        time = payload.getDouble();
                        for (int i = 0; i < 2; i++) {
                            BleBondedRemotesDecoder.vector2[i] = payload.getFloat();
                        }
                        // This float is read only to advance the position to the flags byte.
                        payload.getFloat();
                        byte flags = payload.get();
                        // Each flag is one bit. For example, a flags value of 0x05 sets touching
                        // and appButtonDown and clears the other three.
                        boolean touching = ((flags & 1) != 0);
                        boolean clickDown = ((flags & 2) != 0);
                        boolean appButtonDown = ((flags & 4) != 0);
                        boolean homeButtonDown = ((flags & 8) != 0);
                        boolean volumeDown = ((flags & 16) != 0);
                        payload.getFloat();
                        float[] position2d = BleBondedRemotesDecoder.vector2;
                        state.touchpad.timestamp = time;
                        System.arraycopy(position2d, 0, state.touchpad.touchPosition, 0, position2d.length);
                        state.touchpad.touching = touching;
                        state.touchpad.clickDown = clickDown;
                        state.touchpad.appButtonDown = appButtonDown;
                        state.touchpad.homeButtonDown = homeButtonDown;
                        state.touchpad.volumeDown = volumeDown;
                        updateType = 2;
                        break;
                    }
                    case 3: {
                        // The signed byte is masked back to 0–255 and capped at 100. For example,
                        // 0xC8 reads as -56, masks to 200 and is stored as 100.
                        int percentCharged = (int) payload.get();
                        // Read only to skip the byte that follows the charge level.
                        payload.get();
                        state.buttons.level = Math.min(percentCharged & 255, 100);
                        updateType = 3;
                        break;
                    }
                    case 4: {
                        int status;
                        // The leading double is skipped. The status int reuses updateType briefly
                        // before updateType is set back to 4.
                        payload.getDouble();
                        updateType = payload.getInt();
                        // Codes 1 through 5 are kept as they are; any other value, including
                        // negatives, becomes status 0.
                        switch (updateType) {
                            case 1:
                                status = 1;
                                break;
                            case 2:
                                status = 2;
                                break;
                            case 3:
                                status = 3;
                                break;
                            case 4:
                                status = 4;
                                break;
                            case 5:
                                status = 5;
                                break;
                            default:
                                status = 0;
                                break;
                        }
                        // Fills exactly the scratch array's length and decodes it as UTF-8, so any
                        // padding bytes become part of the name.
                        payload.get(BleBondedRemotesDecoder.scratchBytes);
                        final String name = new String(BleBondedRemotesDecoder.scratchBytes, StandardCharsets.UTF_8);
                        state.misc.status = status;
                        state.misc.name = name;
                        updateType = 4;
                        break;
                    }
                    default:
                        updateType = -1;
                }
                // The second switch runs only after the snapshot is updated. A controller with no
                // registered per-id listener still has its state stored.
                switch (updateType) {
                    case 0: {
                        // Assumes the input listener is a CilantroTracker that maps controller ids
                        // to CilantroListener instances.
                        CilantroListener lis = ((CilantroTracker) this.listener).getListener(cid);
                        if (lis != null) {
                            lis.onPose(state.pose);
                        }
                        break;
                    }
                    case 1: {
                        CilantroListener lis = ((CilantroTracker) this.listener).getListener(cid);
                        if (lis != null) {
                            lis.onImu(state.imu);
                        }
                        break;
                    }
                    case 2: {
                        CilantroListener lis = ((CilantroTracker) this.listener).getListener(cid);
                        if (lis != null) {
                            lis.onTouchState(state.touchpad);
                        }
                        break;
                    }
                    case 3: {
                        CilantroListener lis = ((CilantroTracker) this.listener).getListener(cid);
                        if (lis != null) {
                            lis.onBatteryLevel(state.buttons);
                        }
                        break;
                    }
                    case 4: {
                        CilantroListener lis = ((CilantroTracker) this.listener).getListener(cid);
                        if (lis != null) {
                            lis.onConnectionStatus(state.misc);
                        }
                        String.format("Connection update for %s (cid %d): %s.", state.misc.name, cid, state.misc.describe());
                        break;
                    }
                    default:
                        Log.e("CilantroDriver", "Received unknown update type.");
                }
            } else {
                Log.w("CilantroDriver", "No listener to update!");
            }
        } else {
            Log.e("CilantroDriver", "This method only works with direct byte buffers.");
        }
    }

    /**
     * Nulling both fields after closing makes a repeated call do nothing.
     */
    public final void closeStreams() {
        if (this.primaryStream != null) {
            this.primaryStream.close();
        }
        if (this.secondaryStream != null) {
            this.secondaryStream.close();
        }
        secondaryStream = null;
        primaryStream = null;
    }

    public final void disconnect() {
        // Must run before listener is cleared and before destroy, because it reads hasListener()
        // and needs the client handle still valid.
        if (this.nativeClientHandle != 0 && !hasListener()) {
            unsubscribeFromNativeClient(this.nativeClientHandle, this.subscriptionHandle);
        }
        this.listener = null;
        this.headPoseSource = null;
        destroy();
        closeStreamsAsync();
    }

    /**
     * Logs which operation lacked a driver. Stack frame 1 is the method that called this one; for
     * example, a call from enableAutoConnect logs "There's no native driver to perform
     * enableAutoConnect".
     */
    public final boolean hasNativeDriver() {
        if (this.nativeDriverHandle == 0) {
            String valueOf = String.valueOf(((Exception) new Exception()).getStackTrace()[1].getMethodName());
            String str = valueOf.length() == 0 ? new String("There's no native driver to perform ") : "There's no native driver to perform ".concat(valueOf);
            Log.w("CilantroDriver", str);
            return false;
        }
        return true;
    }

    static {
        // Runs when the class is first initialized, so the native library is loaded before any
        // native method can be called.
        NativeLibraryLoader2.loadNativeLibrary();
    }
}
