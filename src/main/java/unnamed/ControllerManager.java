/*
 * Owns the single controller connection and confines its state to one Looper thread. connect tears
 * down any current link, then uses the emulator client when an emulator address is stored, else an
 * automated driver when its preference is on, else a driver for the bonded Bluetooth controller,
 * sending any failure through reportError. Driver and emulator callbacks arrive through the
 * implemented interfaces, and the emulator's connection callbacks are reposted to the handler as
 * small tasks that read state and emulatorClient. state is -1 until the first connect, then 0 from
 * connect, 1 from scheduleReconnect, 2 from reportError and 3 from stop.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.logging.nano.ControllerEvent;
import com.google.common.logging.nano.EventDetails;
import com.google.common.logging.nano.EventExtras;
import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.HashSet;
import java.util.Set;

public class ControllerManager implements ControllerDriverCallback, ControllerStateListener, PreferenceOwner {
    static final String TAG = ControllerManager.class.getSimpleName();
    private final BluetoothAdapter bluetoothAdapter;
    public ControllerDriver controllerDriver;
    private final VrCoreApplication application;
    /**
     * Set only by an emulator-path connect and cleared by disconnect; the posted tasks test it to
     * tell an emulator session from a driver.
     */
    public ControllerState emulatorClient;
    private final EmulatorClientFactory emulatorClientFactory;
    /**
     * Address read by the last connect; AddressChangedTask compares new values against it.
     */
    public String emulatorAddress;
    public int state = -1;
    private Handler handler;
    /**
     * One shared instance, so removeCallbacks cancels whatever reconnect is pending before another
     * is posted.
     */
    private final Runnable reconnectTask = new ReconnectTask(this);
    /**
     * Event codes already logged by sendMessage, guarded by errorLock because onStop calls
     * sendMessage from the emulator thread.
     */
    private final Set reportedErrors = new HashSet();
    private final Object errorLock = new Object();
    private final SettingsStore preferences;
    private final ControllerDriverFactory eventBuilder = new ControllerDriverFactory();
    private final ControllerManagerListener listener;
    private OtaService2 preferenceListener;

    /**
     * The adapter, emulator factory and settings store are built here from the default adapter and
     * the context; the matching parameters are not read.
     */
    private ControllerManager(Context context, ControllerManagerListener listener, Looper looper, VrCoreApplication application, BluetoothAdapter bluetoothAdapter, EmulatorClientFactory emulatorClientFactory, SettingsStore preferences) {
        this.application = application;
        this.listener = listener;
        this.handler = new Handler(looper);
        this.preferences = new SettingsStore(context);
        this.emulatorClientFactory = new EmulatorClientFactory();
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        SettingsStore settingsStorePreferences = this.preferences;
        SettingsChangeListener settingsChangeListener = new SettingsChangeListener(settingsStorePreferences, this);
        // Registration is posted to the settings store's main handler; the listener is kept so
        // stop can unregister it.
        settingsStorePreferences.mainHandler.post(new RegisterListenerTask(settingsStorePreferences, settingsChangeListener));
        this.preferenceListener = settingsChangeListener;
        // The first connect is posted rather than called, so it runs on the looper's thread, where
        // checkWorkerThread passes even if the constructor runs elsewhere.
        this.handler.post(new StartupTask(this));
    }

    public ControllerManager(Context context, ControllerManagerListener listener, Looper looper, VrCoreApplication application) {
        this(context, listener, looper, application, null, null, null);
    }

    /**
     * Unregisters the settings listener, enters state 3 and disconnects; a repeat call while state
     * is 3 does nothing.
     */
    public final void stop() {
        checkWorkerThread();
        if (this.state == 3) {
            return;
        }
        if (this.preferenceListener != null) {
            SettingsStore settingsStorePreferences = this.preferences;
            OtaService2 listenerHandle = this.preferenceListener;
            // Only a SettingsChangeListener can be unregistered; any other handle raises
            // IllegalArgumentException.
            if (!(listenerHandle instanceof SettingsChangeListener)) {
                String listenerHandleString = String.valueOf(listenerHandle);
                throw new IllegalArgumentException(new StringBuilder(String.valueOf(listenerHandleString).length() + 25).append("Invalid listener handle: ").append(listenerHandleString).toString());
            }
            SettingsChangeListener settingsChangeListener = (SettingsChangeListener) listenerHandle;
            settingsChangeListener.clearCallback();
            settingsStorePreferences.sharedPreferences.unregisterOnSharedPreferenceChangeListener(settingsChangeListener);
        }
        // State 3 is set before disconnect, so a later onStopped skips its 108 event and
        // ReconnectCheckTask, which needs state 1, does nothing.
        setState(3);
        disconnect();
    }

    final void connect() {
        checkWorkerThread();
        // The current driver or emulator client is stopped before a new path is chosen, so at most
        // one link exists.
        disconnect();
        setState(0);
        this.emulatorAddress = this.preferences.getStoredString();
        if (!TextUtils.isEmpty(this.emulatorAddress)) {
            // With an address stored the emulator path is taken and no driver is made; an idle
            // client in state 0 moves to state 1 with a new socket wrapper and a started
            // networking thread.
            this.emulatorClient = this.emulatorClientFactory.createClient(this, this.emulatorAddress);
            String emulatorAddressString = String.valueOf(this.emulatorAddress);
            if (emulatorAddressString.length() != 0) {
                "Starting emulator client, emulator address: ".concat(emulatorAddressString);
            } else {
                new String("Starting emulator client, emulator address: ");
            }
            ControllerState controllerState = this.emulatorClient;
            if (controllerState.state == 0) {
                controllerState.state = 1;
                controllerState.session = controllerState.queue.createSocketWrapper(controllerState.name);
                controllerState.dataSink = new ControllerEmulatorThread(controllerState);
                controllerState.analytics.startThread(controllerState.dataSink);
            }
            return;
        }
        SettingsStore settingsStorePreferences = this.preferences;
        String automatedDriverKey = settingsStorePreferences.appContext.getResources().getString(StringResources.automatedDriverPrefKey);
        if (settingsStorePreferences.sharedPreferences.getBoolean(automatedDriverKey, false)) {
            // The automated driver gets a fixed driver name and identity string and is tried
            // before any Bluetooth checks.
            this.controllerDriver = this.eventBuilder.createDriver(this.application, "DRIVER_AUTOMATED", "foo");
            if (this.controllerDriver == null) {
                Log.e(TAG, "Failed to create automated controller driver");
                reportError(2);
                return;
            } else {
                this.controllerDriver.start(this);
                return;
            }
        }
        // A missing adapter and a disabled adapter both end in error 4.
        if (this.bluetoothAdapter == null) {
            Log.e(TAG, "No bluetooth support on device.");
            reportError(4);
            return;
        }
        if (!this.bluetoothAdapter.isEnabled()) {
            Log.e(TAG, "Bluetooth is OFF. Can't proceed.");
            reportError(4);
            return;
        }
        String deviceIdentity = this.preferences.getDeviceIdentity();
        SettingsStore settingsStorePreferences2 = this.preferences;
        String driverKey = settingsStorePreferences2.appContext.getResources().getString(StringResources.controllerDriverPrefKey);
        String driverName = settingsStorePreferences2.sharedPreferences.getString(driverKey, null);
        // The label only feeds log text; String.format renders a null part as "null", so it can be
        // built before the empty checks.
        String controllerLabel = String.format("%s [%s]", deviceIdentity, driverName);
        if (TextUtils.isEmpty(deviceIdentity)) {
            Log.e(TAG, "No controller paired.");
            reportError(1);
            return;
        }
        if (TextUtils.isEmpty(driverName)) {
            Log.e(TAG, "No controller driver set.");
            reportError(2);
            return;
        }
        String bondedLabel = String.valueOf(controllerLabel);
        if (bondedLabel.length() != 0) {
            "Using bonded controller: ".concat(bondedLabel);
        } else {
            new String("Using bonded controller: ");
        }
        // The paired identity must match the address of a bonded device, else error 3.
        if (!isBonded(deviceIdentity, this.bluetoothAdapter)) {
            String absentLabel = String.valueOf(controllerLabel);
            Log.e(TAG, absentLabel.length() != 0 ? "Controller unexpectedly absent from bonded device list: ".concat(absentLabel) : new String("Controller unexpectedly absent from bonded device list: "));
            reportError(3);
            return;
        }
        this.controllerDriver = this.eventBuilder.createDriver(this.application, driverName, deviceIdentity);
        if (this.controllerDriver != null) {
            if (this.controllerDriver instanceof P6ControllerDriver) {
                Log.i(TAG, "Enable battery level notification for p6 driver");
                ((P6ControllerDriver) this.controllerDriver).notifyEnabled = true;
            }
            String connectingLabel = String.valueOf(controllerLabel);
            if (connectingLabel.length() != 0) {
                "Connecting: ".concat(connectingLabel);
            } else {
                new String("Connecting: ");
            }
            this.controllerDriver.start(this);
            String startedLabel = String.valueOf(controllerLabel);
            if (startedLabel.length() != 0) {
                "Created and started driver for controller: ".concat(startedLabel);
                return;
            } else {
                new String("Created and started driver for controller: ");
                return;
            }
        }
        String deviceFailedLabel = String.valueOf(controllerLabel);
        Log.e(TAG, deviceFailedLabel.length() != 0 ? "Failed to create controller driver for device: ".concat(deviceFailedLabel) : new String("Failed to create controller driver for device: "));
        String driverFailedLabel = String.valueOf(controllerLabel);
        if (driverFailedLabel.length() != 0) {
            "Failed to create driver: ".concat(driverFailedLabel);
        } else {
            new String("Failed to create driver: ");
        }
        reportError(2);
    }

    /**
     * Enters state 1 and arms a single reconnect 10 seconds out: a call at 0 s sets it for 10 s,
     * and another call at 4 s moves it to 14 s.
     */
    final void scheduleReconnect() {
        setState(1);
        this.handler.removeCallbacks(this.reconnectTask);
        this.handler.postDelayed(this.reconnectTask, 10000L);
    }

    /**
     * Logs the error name, disconnects, enters state 2, tells the listener, then logs event 7051
     * with code 110, 119, 118 or 102 for errors 1 to 4 and 0 otherwise.
     */
    private final void reportError(int errorCode) {
        String errorName;
        switch (errorCode) {
            case 0:
                errorName = "ERROR_NONE";
                break;
            case 1:
                errorName = "ERROR_NO_CONTROLLER";
                break;
            case 2:
                errorName = "ERROR_INVALID_CONTROLLER";
                break;
            case 3:
                errorName = "ERROR_CONTROLLER_NOT_BONDED";
                break;
            case 4:
                errorName = "ERROR_BLUETOOTH";
                break;
            default:
                // An unknown code 7 is named "[Unknown ControllerManager error: 7]"; 46 is only
                // the builder's starting capacity.
                errorName = new StringBuilder(46).append("[Unknown ControllerManager error: ").append(errorCode).append("]").toString();
                break;
        }
        String errorNameString = String.valueOf(errorName);
        Log.e(TAG, errorNameString.length() != 0 ? "ControllerManager error ".concat(errorNameString) : new String("ControllerManager error "));
        disconnect();
        setState(2);
        this.listener.onDisconnected();
        int eventCode = 0;
        switch (errorCode) {
            case 1:
                eventCode = 110;
                break;
            case 2:
                eventCode = 119;
                break;
            case 3:
                eventCode = 118;
                break;
            case 4:
                eventCode = 102;
                break;
        }
        // These codes are deduplicated by sendMessage, so each is logged at most once per manager,
        // while the disconnect, state and listener steps still run every time.
        sendMessage(7051, Integer.valueOf(eventCode));
    }

    /**
     * From state 0 this passes through scheduleReconnect to state 1 and then cancels the timer it
     * just armed, so a started connection sits in state 1 with no reconnect pending.
     */
    @Override // unnamed.ControllerDriverCallback
    public final void onStarted(ControllerDriver driver, ControllerInfo info) {
        if (this.state == 0) {
            scheduleReconnect();
        }
        this.handler.removeCallbacks(this.reconnectTask);
        // Listener type 3 carries the controller info; event 7050 has no code, so it is never
        // deduplicated.
        this.listener.onError(3, info);
        sendMessage(7050, null);
    }

    /**
     * Arms a reconnect in 10 seconds without changing state.
     */
    @Override // unnamed.ControllerDriverCallback
    public final void onStopped() {
        this.handler.removeCallbacks(this.reconnectTask);
        this.handler.postDelayed(this.reconnectTask, 10000L);
        this.listener.onError(2, null);
        if (this.state != 3) {
            // Code 108 bypasses deduplication, so every stop outside state 3 is logged.
            sendMessage(7051, Integer.valueOf(108));
        }
    }

    @Override // unnamed.ControllerDriverCallback
    public final void onEvents(ControllerApiStatus status) {
        this.listener.onEvent(status);
    }

    @Override // unnamed.ControllerDriverCallback
    public final void onFlagChanged(Integer flag) {
        this.listener.onStatus(flag);
    }

    @Override // unnamed.PreferenceOwner
    public final void onValueChanged(String address) {
        // Reposted so the comparison and any connect run on the worker thread.
        this.handler.post(new AddressChangedTask(this, address));
    }

    @Override // unnamed.ControllerStateListener
    public final void onStart() {
        // Called from the emulator thread through setConnected; the checks and calls run later on
        // the worker thread through ConnectTask.
        this.handler.post(new ConnectTask(this));
    }

    @Override // unnamed.ControllerStateListener
    public final void onStop() {
        // ReconnectCheckTask decides on the worker thread whether to call onStopped; event 7066
        // with code 108 is sent right here on the emulator thread when the client is in state 1.
        this.handler.post(new ReconnectCheckTask(this));
        if (this.emulatorClient != null && this.emulatorClient.state == 1) {
            sendMessage(7066, Integer.valueOf(108));
        }
    }

    @Override // unnamed.ControllerStateListener
    public final void onEvent(ControllerApiStatus event) {
        // Not reposted: emulator events reach the listener on the emulator thread.
        onEvents(event);
    }

    /**
     * Stops and drops the driver, cancels any pending reconnect, and shuts down and drops the
     * emulator client.
     */
    private final void disconnect() {
        checkWorkerThread();
        if (this.controllerDriver != null) {
            this.controllerDriver.stop(0);
            this.controllerDriver = null;
        }
        this.handler.removeCallbacks(this.reconnectTask);
        if (this.emulatorClient != null) {
            ControllerState controllerState = this.emulatorClient;
            if (controllerState.state != 0) {
                // State 2 ends the networking thread's loop, and marking the session closed under
                // its lock makes any later connectSocket fail rather than reopen it.
                controllerState.state = 2;
                SocketConnection socketConnection = controllerState.session;
                synchronized (socketConnection.lock) {
                    if (!socketConnection.connected) {
                        socketConnection.connected = true;
                        socketConnection.close();
                    }
                }
                try {
                    // The networking thread is interrupted and joined so the worker waits until
                    // its run has ended; a thread cannot join itself, hence the current-thread
                    // check.
                    if (controllerState.dataSink != null && Thread.currentThread() != controllerState.dataSink) {
                        controllerState.dataSink.interrupt();
                        controllerState.dataSink.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.w("ControllerEmulatorC", "InterruptedException while joining networking thread.");
                }
                controllerState.state = 0;
            }
            this.emulatorClient = null;
        }
    }

    /**
     * False for a null bonded set or identity; otherwise true only if some device's address equals
     * the identity exactly, case included.
     */
    private static boolean isBonded(String controllerDeviceIdentity, BluetoothAdapter adapter) {
        Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
        if (bondedDevices == null || controllerDeviceIdentity == null) {
            return false;
        }
        for (BluetoothDevice bluetoothDevice : bondedDevices) {
            if (bluetoothDevice != null && controllerDeviceIdentity.equals(bluetoothDevice.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires the worker thread; only a real change notifies, with states 0, 1, 2 and 3 reported
     * as types 1, 2, 0 and 0.
     */
    private final void setState(int state) {
        checkWorkerThread();
        if (this.state != state) {
            this.state = state;
            switch (this.state) {
                case 0:
                    this.listener.onError(1, null);
                    break;
                case 1:
                    this.listener.onError(2, null);
                    break;
                case 2:
                case 3:
                    this.listener.onError(0, null);
                    break;
            }
        }
    }

    final void sendStatus(int controllerEvent) {
        sendMessage(controllerEvent, null);
    }

    private final void sendMessage(int controllerEvent, Integer eventCode) {
        // Codes other than 108 are logged once per manager: a second reportError(4) finds 102 in
        // the set and returns. Null codes and 108 always go through.
        if (eventCode != null && eventCode.intValue() != 108) {
            synchronized (this.errorLock) {
                if (this.reportedErrors.contains(eventCode)) {
                    return;
                }
                this.reportedErrors.add(eventCode);
            }
        }
        ControllerEvent event = new ControllerEvent();
        event.eventDetails = new EventDetails();
        event.eventDetails.code = eventCode;
        event.eventDetails.extras = new EventExtras();
        event.eventDetails.extras.deviceId = this.preferences.getLastDeviceId();
        this.application.componentRegistry.logEvent(controllerEvent, event);
    }

    /**
     * Throws unless called on the handler's looper thread; connect, disconnect, stop, setState and
     * ReconnectTask all rely on it.
     */
    final void checkWorkerThread() {
        if (Looper.myLooper() != this.handler.getLooper()) {
            throw new IllegalStateException("This must run on the ControllerManager's worker thread.");
        }
    }
}
