/*
 * Runs one BLE connection on Android to the device at a fixed address and takes it through setup.
 * start() binds the controller to the caller's looper and connects with autoConnect. A connected
 * event starts service discovery, and onServicesDiscovered then enables notification on the
 * service and characteristic named by getGattTarget. After construction, state changes only
 * through setState, which calls checkThread, so this work must stay on that looper. At most one
 * characteristic or descriptor operation is in flight, tracked under operationLock. Failures go to
 * scheduleRetry, which closes the link and reconnects after 3000 ms, and protected hooks let
 * subclasses react.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.logging.nano.ControllerEvent;
import com.google.vr.vrcore.application.VrCoreApplication;

import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GattController {
    /**
     * Bluetooth SIG 16-bit UUIDs expanded onto the Bluetooth base UUID. This descriptor is the one
     * that enableNotification and BatteryLevelCallback write to switch notifications on or off.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID DEVICE_INFO_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID FEF5_SERVICE_UUID = UUID.fromString("0000fef5-0000-1000-8000-00805f9b34fb");
    public static final UUID FE55_SERVICE_UUID = UUID.fromString("0000fe55-0000-1000-8000-00805f9b34fb");
    /**
     * These values are stored in state. BatteryLevelCallback compares against the raw values 2 and
     * 3, so renumbering them changes its behaviour.
     */
    private static final int STATE_STOPPED = 0;
    private static final int STATE_WAITING_TO_RETRY = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_DISCONNECTING = 4;
    public static final UUID FIRMWARE_REVISION_UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public static final UUID SOFTWARE_REVISION_UUID = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    public static final UUID HARDWARE_REVISION_UUID = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    private GattCallbackHandler gattCallback;
    private BluetoothDevice bluetoothDevice;
    /**
     * Set by connect() and cleared by disconnectGatt(). Methods other than disconnectGatt use it
     * without a null check, so they need a connection in progress.
     */
    BluetoothGatt bluetoothGatt;
    /**
     * Set to true the first time setState reaches STATE_CONNECTED, and reset to false only by
     * start().
     */
    boolean connected;
    /**
     * Built when BatteryLevelCallback completes setup and cleared on disconnect or a lost link. It
     * is passed to ControllerInfo.toProto for every logged event, even while null.
     */
    public ControllerInfo deviceInfo;
    /**
     * Created by start() with new Handler(), which binds it to the calling thread's looper. It is
     * null before start() and after stop(), and every access to it holds handlerLock.
     */
    private Handler handler;
    public int state;
    public String deviceAddress;
    /**
     * Guards pendingCharacteristic and pendingDescriptor; together they allow at most one GATT
     * read or write in flight.
     */
    final Object operationLock;
    /**
     * Holds the UUID of the characteristic in flight and the callback that receives its status. It
     * is null when idle.
     */
    Map.Entry<UUID, CharacteristicCallback> pendingCharacteristic;
    Map.Entry<UUID, DescriptorCallback> pendingDescriptor;
    private final VrCoreApplication application;
    private final Object handlerLock;
    boolean notifyEnabled;
    private CharacteristicCallback batteryCallback;
    /**
     * discoveryCallback receives the write status of the notification enabled in
     * onServicesDiscovered. notifyCallback receives the status of BatteryLevelCallback's battery
     * notification change.
     */
    private final DescriptorCallback discoveryCallback;
    final DescriptorCallback notifyCallback;
    /**
     * This single instance is both queued and removed, so removeCallbacks finds any reconnect
     * queued earlier.
     */
    private final Runnable reconnectRunnable;
    /**
     * Volatile so that a thread other than the one waiting in disconnectGatt sees the current
     * latch. It is null whenever no disconnect is in progress.
     */
    volatile CountDownLatch disconnectLatch;
    static final String TAG = GattController.class.getSimpleName();
    private static UUID BATTERY_SERVICE_UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_LEVEL_UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    AppInfoClient appInfoClient;
    /**
     * The last valid level, 0..100, stored by BatteryLevelCallback. It is null before the first
     * valid read and after stop().
     */
    Integer batteryLevel;
    long batteryStartTime;
    public static final UUID MANUFACTURER_NAME_UUID = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
    public static final UUID MODEL_NUMBER_UUID = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    public static final UUID SERIAL_NUMBER_UUID = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
    /**
     * Only records dependencies; no Bluetooth work happens until start(). The callback objects and
     * reconnectRunnable are created once here and reused across every reconnect.
     */
    protected GattController(VrCoreApplication application, String address) {
        this.state = STATE_STOPPED;
        this.operationLock = new Object();
        this.handlerLock = new Object();
        this.notifyEnabled = false;
        this.batteryCallback = new BatteryLevelCallback(this);
        this.discoveryCallback = new DeviceInfoWriteCallback(this);
        this.notifyCallback = new ReconnectWriteCallback(this);
        this.reconnectRunnable = new RetryConnectTask(this);
        this.deviceAddress = address;
        this.application = application;
        this.appInfoClient = application.componentRegistry;
    }

    public void dumpDebugState(String label, String prefix) {
        String stateText = String.valueOf(stateName(this.state));
        StringBuilder stateLine = new StringBuilder(((String.valueOf(prefix).length() + 7) + stateText.length()));
        stateLine.append(prefix).append("state: ").append(stateText);
        String gattText = String.valueOf(this.bluetoothGatt);
        StringBuilder gattLine = new StringBuilder(((String.valueOf(prefix).length() + 15) + gattText.length()));
        gattLine.append(prefix).append("bluetoothGatt: ").append(gattText);
        String deviceText = String.valueOf(this.bluetoothDevice);
        StringBuilder deviceLine = new StringBuilder(((String.valueOf(prefix).length() + 17) + deviceText.length()));
        deviceLine.append(prefix).append("bluetoothDevice: ").append(deviceText);
        String address = this.deviceAddress;
        StringBuilder addressLine = new StringBuilder(((String.valueOf(prefix).length() + 15) + String.valueOf(address).length()));
        addressLine.append(prefix).append("deviceAddress: ").append(address);
    }

    /**
     * Valid only in STATE_STOPPED. The handler is created before the adapter and address checks,
     * so even when this returns false, checkThread passes on the calling thread while state stays
     * STATE_STOPPED.
     */
    public final boolean start() {
        if (this.state == STATE_STOPPED) {
            this.connected = false;
            synchronized (this.handlerLock) {
                this.handler = new Handler();
            }
            Context context = this.application.getApplicationContext();
            // "bluetooth" is Context.BLUETOOTH_SERVICE. A missing adapter or Bluetooth switched
            // off returns false without connecting.
            BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService("bluetooth")).getAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                Log.e(TAG, "Can't start GattController because Bluetooth is disabled.");
                return false;
            }
            // checkBluetoothAddress accepts only six colon-separated hex pairs with upper-case
            // letters, so a lower-case address is rejected here.
            if (BluetoothAdapter.checkBluetoothAddress(this.deviceAddress)) {
                this.bluetoothDevice = adapter.getRemoteDevice(this.deviceAddress);
                if (this.bluetoothDevice != null) {
                    connect();
                    return true;
                }
                String address = String.valueOf(this.deviceAddress);
                Log.e(TAG, address.length() != 0 ? "Failed to get bluetooth device with address: ".concat(address) : new String("Failed to get bluetooth device with address: "));
                return false;
            }
            String address = String.valueOf(this.deviceAddress);
            Log.e(TAG, address.length() != 0 ? "Invalid bluetooth address: ".concat(address) : new String("Invalid bluetooth address: "));
            return false;
        }
        String currentState = String.valueOf(stateName(this.state));
        Log.e(TAG, currentState.length() != 0 ? "start() must be called in the STATE_STOPPED state, not ".concat(currentState) : new String("start() must be called in the STATE_STOPPED state, not "));
        return false;
    }

    /**
     * Does nothing when already stopped or mid-disconnect. Otherwise disconnectGatt blocks for up
     * to 5000 ms, the dispatcher is cancelled, and any queued reconnect is removed before the
     * handler is dropped. After that, checkThread throws until start() runs again.
     */
    public void stop() {
        if (!(this.state == STATE_STOPPED || this.state == STATE_DISCONNECTING)) {
            checkThread();
            disconnectGatt();
            this.gattCallback.dispatcher.cancel();
            setState(STATE_STOPPED);
            synchronized (this.handlerLock) {
                if (this.handler != null) {
                    this.handler.removeCallbacks(this.reconnectRunnable);
                    this.handler = null;
                }
            }
            // A stored level is cleared and reported as null through onBatteryLevelChanged; an
            // already null level reports nothing.
            if (this.batteryLevel != null) {
                this.batteryLevel = null;
                onBatteryLevelChanged(this.batteryLevel);
            }
        }
    }

    /**
     * Subclass hook. BatteryLevelCallback calls it with each changed level, and stop() calls it
     * with null.
     */
    protected void onBatteryLevelChanged(Integer newValue) {
    }

    /**
     * Returns false when the controller is neither connecting nor connected, or when the battery
     * service or characteristic is absent. A refused read still returns true, because
     * scheduleRetry has already handled it; true therefore means either a read is in flight or a
     * retry is queued.
     */
    final boolean readBatteryLevel() {
        checkThread();
        if (this.state == STATE_CONNECTED || this.state == STATE_CONNECTING) {
            BluetoothGattService batteryService = this.bluetoothGatt.getService(BATTERY_SERVICE_UUID);
            if (batteryService == null || batteryService.getCharacteristic(BATTERY_LEVEL_UUID) == null) {
                Log.w(TAG, "Battery Service/Characteristic not found.");
                return false;
            } else if (readCharacteristic(batteryService.getCharacteristic(BATTERY_LEVEL_UUID), this.batteryCallback)) {
                return true;
            } else {
                Log.e(TAG, "Failed to request read of Battery Level characteristic.");
                logErrorEvent(125);
                scheduleRetry();
                return true;
            }
        }
        return false;
    }

    protected void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
    }

    protected void onReady() {
    }

    protected void onDisconnecting() {
    }

    protected void onStarted() {
    }

    /** Runs once notifications are set up, before the device info is read. */
    protected void onNotificationsEnabled() {
    }

    /**
     * Turns on local delivery and targets ENABLE_NOTIFICATION_VALUE for the descriptor. Returns
     * true when callback will get a completion, either from a real write or from a posted status 0
     * when the cached value already matches. Returns false when the descriptor is missing or the
     * write cannot start, and local delivery stays on in that case.
     */
    protected final boolean enableNotification(BluetoothGattCharacteristic characteristic, DescriptorCallback callback) {
        this.bluetoothGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor == null) {
            Log.e(TAG, "Bluetooth descriptor not found in characteristic.");
            return false;
        } else if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            post(new DescriptorWriteRunnable(callback, descriptor));
            return true;
        } else if (!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            logErrorEvent(124);
            Log.e(TAG, "Failed to enable notification on descriptor.");
            return false;
        } else if (writeDescriptor(descriptor, callback)) {
            return true;
        } else {
            logErrorEvent(124);
            Log.e(TAG, "Descriptor write request returned failure.");
            return false;
        }
    }

    /**
     * Requires a live handler, which holds only between start() and stop().
     */
    protected final void post(Runnable r) {
        synchronized (this.handlerLock) {
            this.handler.post(r);
        }
    }

    protected final void postDelayed(Runnable r, long delayMillis) {
        synchronized (this.handlerLock) {
            this.handler.postDelayed(r, delayMillis);
        }
    }

    protected final void removeCallbacks(Runnable r) {
        synchronized (this.handlerLock) {
            this.handler.removeCallbacks(r);
        }
    }

    /**
     * Claims the single operation slot, then issues the write, and releases the slot if the
     * platform refuses, so a refused write does not hold up later operations. Returns false
     * without writing while another operation is pending.
     */
    protected final boolean writeDescriptor(BluetoothGattDescriptor descriptor, DescriptorCallback callback) {
        checkThread();
        synchronized (this.operationLock) {
            if (isOperationPending()) {
                return false;
            }
            // The slot is filled before writeDescriptor is called, so a completion that arrives at
            // once already finds its callback.
            this.pendingDescriptor = new AbstractMap.SimpleImmutableEntry<>(descriptor.getUuid(), callback);
        }
        if (this.bluetoothGatt.writeDescriptor(descriptor)) {
            return true;
        }
        String descriptorUuid = String.valueOf(descriptor.getUuid().toString());
        Log.e(TAG, descriptorUuid.length() != 0 ? "Failed to write descriptor ".concat(descriptorUuid) : new String("Failed to write descriptor "));
        synchronized (this.operationLock) {
            this.pendingDescriptor = null;
        }
        return false;
    }

    /**
     * Allowed only from STATE_STOPPED or STATE_WAITING_TO_RETRY, and checkState throws otherwise.
     * connectGatt runs with autoConnect set to true, so the platform keeps waiting for the device
     * instead of giving up after one direct attempt.
     */
    final void connect() {
        checkState(STATE_STOPPED, STATE_WAITING_TO_RETRY);
        setState(STATE_CONNECTING);
        // A previous dispatcher that is still live is cancelled before a new GattCallbackHandler
        // takes over, so two handlers never stay active together.
        if (this.gattCallback != null && !this.gattCallback.dispatcher.cancelled) {
            this.gattCallback.dispatcher.cancel();
        }
        Context context = this.application.getApplicationContext();
        this.gattCallback = new GattCallbackHandler(this, this.handler);
        this.bluetoothGatt = this.bluetoothDevice.connectGatt(context, true, this.gattCallback);
    }

    /**
     * Reads one Device Information characteristic with a blocking read and decodes the bytes as
     * UTF-8 into the matching builder field. A missing or unreadable characteristic logs, records
     * event 120 and returns false, and the caller goes on to the next one.
     */
    final boolean readDeviceInfoCharacteristic(BluetoothGattService deviceInfoService, UUID characteristicUuid, ControllerInfoBuilder deviceInfo) {
        BluetoothGattCharacteristic deviceInfoCharacteristic = deviceInfoService.getCharacteristic(characteristicUuid);
        if (deviceInfoCharacteristic == null) {
            String uuid = String.valueOf(characteristicUuid);
            Log.e(TAG, new StringBuilder(uuid.length() + 36).append("Device info characteristic missing: ").append(uuid).toString());
            logErrorEvent(120);
            return false;
        } else if (readCharacteristic(deviceInfoCharacteristic, null)) {
            if (MANUFACTURER_NAME_UUID.equals(deviceInfoCharacteristic.getUuid())) {
                deviceInfo.setManufacturerName(new String(deviceInfoCharacteristic.getValue(), StandardCharsets.UTF_8));
                return true;
            } else if (MODEL_NUMBER_UUID.equals(deviceInfoCharacteristic.getUuid())) {
                deviceInfo.setModelNumber(new String(deviceInfoCharacteristic.getValue(), StandardCharsets.UTF_8));
                return true;
            } else if (FIRMWARE_REVISION_UUID.equals(deviceInfoCharacteristic.getUuid())) {
                deviceInfo.setFirmwareRevision(new String(deviceInfoCharacteristic.getValue(), StandardCharsets.UTF_8));
                return true;
            } else if (SOFTWARE_REVISION_UUID.equals(deviceInfoCharacteristic.getUuid())) {
                deviceInfo.setSoftwareRevision(new String(deviceInfoCharacteristic.getValue(), StandardCharsets.UTF_8));
                return true;
            } else if (HARDWARE_REVISION_UUID.equals(deviceInfoCharacteristic.getUuid())) {
                deviceInfo.setHardwareRevision(new String(deviceInfoCharacteristic.getValue(), StandardCharsets.UTF_8));
                return true;
            } else if (SERIAL_NUMBER_UUID.equals(deviceInfoCharacteristic.getUuid())) {
                String serialNumber = new String(deviceInfoCharacteristic.getValue(), StandardCharsets.UTF_8);
                deviceInfo.checkNotBuilt();
                return true;
            } else {
                String uuid = String.valueOf(deviceInfoCharacteristic.getUuid());
                Log.w(TAG, new StringBuilder(uuid.length() + 41).append("Unrecognized device info characteristic: ").append(uuid).toString());
                return false;
            }
        } else {
            String uuid = String.valueOf(deviceInfoCharacteristic.getUuid());
            Log.w(TAG, new StringBuilder(uuid.length() + 43).append("Unable to read device info characteristic: ").append(uuid).toString());
            logErrorEvent(120);
            return false;
        }
    }

    /**
     * Does nothing in STATE_STOPPED or STATE_WAITING_TO_RETRY, so repeated failures within one
     * attempt queue only one reconnect. Otherwise it closes the link, cancels the dispatcher, and
     * replaces any queued reconnectRunnable with one due in 3000 ms.
     */
    final void scheduleRetry() {
        checkThread();
        if (!(this.state == STATE_STOPPED || this.state == STATE_WAITING_TO_RETRY)) {
            disconnectGatt();
            this.gattCallback.dispatcher.cancel();
            setState(STATE_WAITING_TO_RETRY);
            synchronized (this.handlerLock) {
                if (this.handler != null) {
                    this.handler.removeCallbacks(this.reconnectRunnable);
                    this.handler.postDelayed(this.reconnectRunnable, 3000);
                }
            }
        }
    }

    /**
     * Blocks the caller for up to 5000 ms on disconnectLatch, then closes and drops the GATT
     * handle whether or not the disconnect was confirmed; an interrupt goes straight to close. It
     * leaves state at STATE_DISCONNECTING for the caller to replace. With no GATT handle it does
     * nothing and leaves state unchanged.
     */
    private final void disconnectGatt() {
        if (this.bluetoothGatt != null) {
            setState(STATE_DISCONNECTING);
            onDisconnecting();
            // The latch is published before disconnect() is called, so a disconnect that completes
            // quickly already has a latch to count down.
            this.disconnectLatch = new CountDownLatch(1);
            this.bluetoothGatt.disconnect();
            try {
                this.disconnectLatch.await(5000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Log.w(TAG, "Interrupted waiting for disconnect to complete, continuing with close.");
            }
            this.bluetoothGatt.close();
            this.bluetoothGatt = null;
            this.deviceInfo = null;
            this.disconnectLatch = null;
        }
    }

    /**
     * Any state other than 2 (BluetoothProfile.STATE_CONNECTED) drops back to STATE_CONNECTING,
     * without closing bluetoothGatt or scheduling a retry. The next connected event then resumes
     * from service discovery.
     */
    final void onConnectionStateChange(int newState) {
        checkThread();
        // 2 is BluetoothProfile.STATE_CONNECTED
        if (newState != 2) {
            Log.w(TAG, "Lost connection to controller. Waiting for reconnect.");
            setState(STATE_CONNECTING);
            this.deviceInfo = null;
            return;
        }
        // Connected events are accepted in STATE_CONNECTING or STATE_CONNECTED. Any operation left
        // pending from the previous link is dropped, so the new link starts with a free slot.
        checkState(STATE_CONNECTING, STATE_CONNECTED);
        synchronized (this.operationLock) {
            this.pendingCharacteristic = null;
            this.pendingDescriptor = null;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Priority 1 is BluetoothGatt.CONNECTION_PRIORITY_HIGH, which is available from API
            // 21.
            if (!this.bluetoothGatt.requestConnectionPriority(1)) {
                Log.w(TAG, "Failed to set GATT connection priority to HIGH.");
            }
        } else {
            Log.i(TAG, "GATT connection priority not set (SDK < 21).");
        }
        // A false return means discovery never started, so no onServicesDiscovered follows and a
        // retry is queued instead.
        if (!this.bluetoothGatt.discoverServices()) {
            Log.w(TAG, "Failed to start service discovery.");
            logErrorEvent(121);
            scheduleRetry();
        }
    }

    /**
     * Valid only in STATE_CONNECTING. A failed discovery, a missing service or characteristic, or
     * a refused enableNotification each schedules a retry. With the base getGattTarget returning
     * null, nothing further happens here.
     */
    final void onServicesDiscovered(int status) {
        checkState(STATE_CONNECTING);
        if (status != 0) {
            Log.w(TAG, "Service discovery failed.");
            logErrorEvent(121);
            scheduleRetry();
            return;
        }
        UuidPair target = getGattTarget();
        if (target != null) {
            BluetoothGattService gattService = this.bluetoothGatt.getService(target.firstUuid);
            if (gattService == null) {
                String serviceUuid = String.valueOf(target.firstUuid);
                Log.e(TAG, new StringBuilder(serviceUuid.length() + 38).append("BLE GATT Service not found on device: ").append(serviceUuid).toString());
                logErrorEvent(122);
                scheduleRetry();
                return;
            }
            BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(target.secondUuid);
            if (gattCharacteristic == null) {
                String characteristicUuid = String.valueOf(target.secondUuid);
                Log.e(TAG, new StringBuilder(characteristicUuid.length() + 31).append("Failed to find characteristic: ").append(characteristicUuid).toString());
                logErrorEvent(123);
                scheduleRetry();
            } else if (!enableNotification(gattCharacteristic, this.discoveryCallback)) {
                scheduleRetry();
            }
        }
    }

    /**
     * A subclass returns the service UUID in firstUuid and the characteristic UUID in secondUuid;
     * null skips notification setup.
     */
    protected UuidPair getGattTarget() {
        return null;
    }

    /**
     * With a callback, returns true as soon as the write is issued, and the status goes to that
     * callback. With null, blocks for up to 5000 ms until a status is stored and returns true only
     * for status 0. The monitor on result is taken before the write is issued, so a result that
     * arrives early cannot notify before wait() begins.
     */
    final boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, CharacteristicCallback callback) {
        checkThread();
        CharacteristicCallback resultCallback;
        // The one-element array is both the status slot and the monitor that WriteResultCallback
        // fills and notifies when no callback is given.
        Integer[] result = new Integer[]{null};
        if (callback != null) {
            resultCallback = callback;
        } else {
            resultCallback = new WriteResultCallback(result);
        }
        synchronized (this.operationLock) {
            if (isOperationPending()) {
                return false;
            }
            this.pendingCharacteristic = new AbstractMap.SimpleImmutableEntry<>(characteristic.getUuid(), resultCallback);
        }
        synchronized (result) {
            if (!this.bluetoothGatt.writeCharacteristic(characteristic)) {
                Log.e(TAG, "Failed to write characteristic.");
                synchronized (this.operationLock) {
                    this.pendingCharacteristic = null;
                }
                return false;
            }
            boolean succeeded;
            if (callback == null) {
                try {
                    // Spurious wakeups loop back until a status is stored or 5000 ms pass.
                    long deadline = System.currentTimeMillis() + 5000;
                    long remaining;
                    while (result[0] == null && (remaining = deadline - System.currentTimeMillis()) > 0) {
                        result.wait(remaining);
                    }
                } catch (InterruptedException e) {
                }
                // A timeout or interrupt leaves result[0] null, so the method returns false. A
                // stored 0 gives true, and any non-zero status gives false.
                succeeded = result[0] != null && result[0].intValue() == 0;
            } else {
                succeeded = true;
            }
            return succeeded;
        }
    }

    /**
     * Reads with the same rules as writeCharacteristic. With a callback, it returns true as soon
     * as the read is issued. With null, it waits up to 5000 ms for ReadResultCallback to fill
     * result and returns true only for status 0. The result monitor is held from before the read
     * starts, and a refused read frees the slot before returning false.
     */
    final boolean readCharacteristic(BluetoothGattCharacteristic characteristic, CharacteristicCallback callback) {
        checkThread();
        CharacteristicCallback resultCallback;
        Integer[] result = new Integer[]{null};
        if (callback != null) {
            resultCallback = callback;
        } else {
            resultCallback = new ReadResultCallback(result);
        }
        synchronized (this.operationLock) {
            if (isOperationPending()) {
                return false;
            }
            this.pendingCharacteristic = new AbstractMap.SimpleImmutableEntry<>(characteristic.getUuid(), resultCallback);
        }
        synchronized (result) {
            if (!this.bluetoothGatt.readCharacteristic(characteristic)) {
                String uuid = String.valueOf(characteristic.getUuid());
                Log.e(TAG, uuid.length() != 0 ? "Failed to read characteristic: ".concat(uuid) : new String("Failed to read characteristic: "));
                synchronized (this.operationLock) {
                    this.pendingCharacteristic = null;
                }
                return false;
            }
            boolean succeeded;
            if (callback == null) {
                try {
                    long deadline = System.currentTimeMillis() + 5000;
                    long remaining;
                    // Each wakeup waits again only for the time left, so a wakeup at 1200 ms with
                    // no status waits about 3800 ms more.
                    while (result[0] == null && (remaining = deadline - System.currentTimeMillis()) > 0) {
                        result.wait(remaining);
                    }
                } catch (InterruptedException e) {
                }
                succeeded = result[0] != null && result[0].intValue() == 0;
            } else {
                succeeded = true;
            }
            return succeeded;
        }
    }

    /**
     * Throws a RuntimeException when handler is null, which holds before start() and after stop(),
     * or when the calling thread's looper differs from the handler's.
     */
    public final void checkThread() {
        if (this.handler == null) {
            throw new RuntimeException(String.format(Locale.US, "GattControllerDriver: start() not called."));
        } else if (this.handler.getLooper() != Looper.myLooper()) {
            throw new RuntimeException(String.format(Locale.US, "GattControllerDriver: called from wrong thread. Expected looper: %s (where start() was first called); Actual: %s", handler.getLooper().toString(), Looper.myLooper().toString()));
        }
    }

    /**
     * Callers hold operationLock around this check and the claim that follows. The descriptor slot
     * is checked first, so when both slots are set, only the descriptor is logged.
     */
    private final boolean isOperationPending() {
        if (this.pendingDescriptor != null) {
            String descriptorUuid = String.valueOf(this.pendingDescriptor.getKey().toString());
            Log.e(TAG, descriptorUuid.length() != 0 ? "Descriptor read/write already in progress for ".concat(descriptorUuid) : new String("Descriptor read/write already in progress for "));
            return true;
        } else if (this.pendingCharacteristic == null) {
            return false;
        } else {
            String characteristicUuid = String.valueOf(this.pendingCharacteristic.getKey().toString());
            Log.e(TAG, characteristicUuid.length() != 0 ? "Characteristic read/write already in progress for ".concat(characteristicUuid) : new String("Characteristic read/write already in progress for "));
            return true;
        }
    }

    /**
     * connected is changed only on entering STATE_CONNECTED, where it becomes true; leaving that
     * state does not clear it.
     */
    final void setState(int newState) {
        checkThread();
        this.state = newState;
        if (this.state == STATE_CONNECTED) {
            this.connected = true;
        }
    }

    /**
     * Logs the error and throws a RuntimeException when state matches none of validStates. For
     * example, state 4 with {2} gives "Wrong state STATE_DISCONNECTING, expected one of:
     * [STATE_CONNECTING]".
     */
    private final void checkState(int... validStates) {
        checkThread();
        for (int validState : validStates) {
            if (this.state == validState) {
                return;
            }
        }
        StringBuilder errMsg = new StringBuilder(String.format(Locale.US, "Wrong state %s, expected one of: [", new Object[]{stateName(this.state)}));
        errMsg.append(TextUtils.join(", ", stateNames(validStates)));
        errMsg.append("]");
        Log.e(TAG, errMsg.toString());
        throw new RuntimeException(errMsg.toString());
    }

    /**
     * Throws IllegalArgumentException for any value outside 0..4.
     */
    private static String stateName(int state) {
        switch (state) {
            case STATE_STOPPED /*0*/:
                return "STATE_STOPPED";
            case STATE_WAITING_TO_RETRY /*1*/:
                return "STATE_WAITING_TO_RETRY";
            case STATE_CONNECTING /*2*/:
                return "STATE_CONNECTING";
            case STATE_CONNECTED /*3*/:
                return "STATE_CONNECTED";
            case STATE_DISCONNECTING /*4*/:
                return "STATE_DISCONNECTING";
            default:
                throw new IllegalArgumentException(new StringBuilder(26).append("Invalid State: ").append(state).toString());
        }
    }

    private final String[] stateNames(int[] states) {
        String[] names = new String[states.length];
        for (int i = 0; i < states.length; i++) {
            names[i] = stateName(states[i]);
        }
        return names;
    }

    /**
     * Fills in the event, a fixed source of 2, a code chosen by invalidBatteryOrFailed, and
     * elapsedTime, on a proto built from the current deviceInfo, which may be null.
     */
    protected final void logBatteryEvent(int event, boolean invalidBatteryOrFailed, long elapsedTime) {
        ControllerEvent controllerEvent = ControllerInfo.toProto(deviceInfo);
        controllerEvent.details.controllerInfo.event = event;
        controllerEvent.details.controllerInfo.source = 2;
        controllerEvent.details.code = invalidBatteryOrFailed ? 126 : 127;
        controllerEvent.elapsedTime = elapsedTime;
        this.appInfoClient.logEvent(7051, controllerEvent);
    }

    /**
     * Skipped when appInfoClient is null. Otherwise the proto is built from deviceInfo, which is
     * null until setup completes and again after a disconnect.
     */
    final void logErrorEvent(int event) {
        if (this.appInfoClient != null) {
            ControllerEvent controllerEvent = ControllerInfo.toProto(deviceInfo);
            controllerEvent.details.code = event;
            this.appInfoClient.logEvent(7051, controllerEvent);
        }
    }
}
