/*
 * Runs controller setup for one remote and builds its CilantroController. setListener finds the
 * USB device, takes the shared CilantroDriver and CilantroTracker, and registers this object's
 * forwarding holder with the tracker. For the tracker's first listener it also builds the fusion
 * and frame configs and attaches the tracker to the driver. It then registers the remote with the
 * native driver and, depending on how many remotes are bonded, either enables auto-connect and
 * reports the result or opens SetupActivity. Later, a connection status of 3 reports setup
 * success, and maintenance requests start or cancel remote setup.
 */
package unnamed;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;

import com.google.vr.internal.controller.cilantro.CilantroDriver;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.controller.ProxyHeadPoseTracker;
import com.google.vr.vrcore.controller.devices.cilantro.SetupActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.util.ArrayList;

final class CilantroDevice implements ControllerProvider, CilantroListener {

    private final VrCoreApplication app;
    private final int remoteId;
    /**
     * Forwards tracker callbacks to this object during setup; getController passes the same holder
     * on, and the controller's start() points its delegate at the controller.
     */
    private final ForwardingTrackerListener holder;

    /**
     * Set by setListener once a USB device is found and null before that, which
     * handleMaintenanceRequest and reset check.
     */
    private CilantroTracker tracker;
    private SetupCallback listener;
    private Handler handler;

    public CilantroDevice(VrCoreApplication application, int remotePos) {
        app = application;
        remoteId = remotePos;
        holder = new ForwardingTrackerListener(this);
    }

    @Override
    public final void onBatteryLevel(BatteryStatus batteryStatus) {
    }

    @Override
    public final void onConnectionStatus(ConnectionStatus connectionStatus) {
        // Only status 3 matters here, reporting setup success for this remote on the setup
        // handler; the sample callbacks below do nothing.
        if (connectionStatus.status == 3) {
            VrManagerHelper.reportSetupSuccess(listener, remoteId, handler);
        }
    }

    @Override
    public final boolean handleMaintenanceRequest(MaintenanceRequest request) {
        // Without a tracker the request is logged and refused.
        if (tracker == null) {
            int remoteId = this.remoteId;
            Log.e("VrCtl.CilantroSetup", new StringBuilder(77).append(
                    "Null CilantroTracker, can't process maintenance requests. Remote: ").append(
                    remoteId).toString());
        } else {
            MaintenanceRequestSetup setup = request.b;
            // Type 0 maps to 1; zero-based case 2 (type 3) starts native remote setup and case 3
            // (type 4) cancels it through the tracker. Failures and other types fall through to
            // return false.
            int requestType = MaintenanceTypes.setupRequestType((setup
                    == null ? MaintenanceRequestSetup.DEFAULT_INSTANCE : setup).b);
            if (requestType == 0) {
                requestType = 1;
            }
            // Request types are compared zero-based
            switch (requestType - 1) {
                case 2: {
                    CilantroDriver cilantroDriver = this.tracker.driver;
                    // Without a native driver the start counts as a failure.
                    if (cilantroDriver.hasNativeDriver() && cilantroDriver.nativeStartRemoteSetup(cilantroDriver.nativeDriverHandle, 2)) {
                        return true;
                    }

                    int remoteId = this.remoteId;
                    String startRemote = "VrCtl.CilantroSetup";
                    String startFailure = new StringBuilder(56).append(
                            "Start remote setup unsuccessful from remote: ").append(
                            remoteId).toString();
                    Log.e(startRemote, startFailure);
                    break;
                }
                case 3: {
                    if (this.tracker.cancelRemoteSetup()) {
                        return true;
                    }

                    String cancelRemote = "VrCtl.CilantroSetup";
                    int remoteId2 = this.remoteId;
                    String cancelFailure = new StringBuilder(56).append(
                            "Cancel remote setup unsucessful from remote: ").append(
                            remoteId2).toString();
                    Log.e(cancelRemote, cancelFailure);
                    break;
                }
                default:
                    Log.w("VrCtl.CilantroSetup", String.format("Unsupported setup MaintenanceRequest: %d", requestType - 1));
                    break;
            }
        }
        return false;
    }

    @Override
    public final void onImu(ImuSample imuSample) {
    }

    @Override
    public final void onPose(PoseSample poseSample) {
    }

    @Override
    public final void onTouchState(TouchpadState touchpadState) {
    }

    @Override
    public final void reset() {
        // Removes the holder only if setup got as far as creating the tracker.
        CilantroTracker tracker = this.tracker;
        if (tracker != null) {
            tracker.removeListener(holder);
        }
    }

    @Override
    public final void setListener(SetupCallback callback) {
        // The Handler binds to the calling thread's Looper and carries the success and failure
        // reports of this setup.
        listener = callback;
        handler = new Handler();

        // A missing UsbManager ends setup with a failure report before any tracker exists.
        UsbManager manager = app.getSystemService(UsbManager.class);
        if (manager == null) {
            VrManagerHelper.reportSetupFailure(callback, "Unable to retrieve UsbManager from system.", handler);
            return;
        }

        UsbDevice device = UsbDeviceUtil.findDevice(manager, "Head_6DOF_Controllers_2_DRIVER_C7_DRIVER_C7");
        if (device == null) {
            // With no matching device the default VR settings are applied before the failure is
            // reported.
            new VrSettings(app).apply(SettingsConstants.DEFAULT);
            VrManagerHelper.reportSetupFailure(callback, "No device detected.", handler);
            return;
        }

        // Driver and tracker come from getInstance, so several devices may share them, and the
        // tracker's listenerCount decides which call does the one-time configuration.
        CilantroDriver cilantroDriver = CilantroDriver.getInstance(app.getApplicationContext(), manager, device);
        CilantroTracker tracker = CilantroTracker.getInstance(app.getApplicationContext(), cilantroDriver);
        this.tracker = tracker;
        ForwardingTrackerListener holder = this.holder;
        tracker.assertWorkerThread();

        // Breaking out of registration jumps to the final failure report; breaking out of
        // registered skips the first-listener configuration for a holder already in the list.
        registration: {
            ArrayList bonded;
            int index;
            registered: {
                // Under the tracker lock a holder already present keeps its index; otherwise it
                // fills the first null slot or is appended, and only a new entry raises
                // listenerCount. For listeners [A, null] the holder lands at index 1 and the list
                // does not grow.
                synchronized (CilantroTracker.LOCK) {
                    boolean contains = tracker.listeners.contains(holder);
                    bonded = null;
                    if (contains) {
                        index = tracker.listeners.indexOf(holder);
                        break registered;
                    }
                    // Reuse a free slot before appending
                    index = 0;
                    while (true) {
                        if (index >= tracker.listeners.size()) {
                            if (tracker.listeners.add(holder)) {
                                index = tracker.listeners.indexOf(holder);
                            } else {
                                // A failed add gives -1, which aborts registration.
                                index = -1;
                            }
                            break;
                        }
                        if (tracker.listeners.get(index) == null) {
                            tracker.listeners.set(index, holder);
                            break;
                        }
                        index++;
                    }
                    if (index == -1) {
                        break registration;
                    }
                    tracker.listenerCount++;
                }

                // Only the first registered listener configures the driver; later registrations
                // reuse that setup.
                if (tracker.listenerCount == 1) {
                    FusionRootConfig fusionRootConfig;
                    // The frames config is read from the app assets; a read error is logged and
                    // the default instance is used instead.
                    try (InputStream inputStream = tracker.context.getResources().getAssets().open("cilantro_frames.pb")) {
                        fusionRootConfig = (FusionRootConfig) GeneratedMessageLite.parseFrom(FusionRootConfig.DEFAULT_INSTANCE, inputStream);
                    } catch (IOException iOException) {
                        String iOExceptionName = String.valueOf(iOException);

                        int pathLen = String.valueOf(iOExceptionName).length();
                        Log.e("VrCtl.CilantroTracker", new StringBuilder(pathLen + 40).append(
                                "Error reading frames config from assets ").append(
                                iOExceptionName).toString());
                        fusionRootConfig = FusionRootConfig.DEFAULT_INSTANCE;
                    }

                    CilantroDriver driver = tracker.driver;
                    // Each write is preceded by copyOnWrite, so the builder's instance can change
                    // without touching the default instance it came from.
                    Builder fusionConfigBuilder = FusionConfig.DEFAULT_INSTANCE.createBuilder();
                    fusionConfigBuilder.copyOnWrite();
                    FusionConfig instance1 = (FusionConfig) fusionConfigBuilder.instance;
                    instance1.b = 2;
                    instance1.a |= 1;

                    Builder filterBuilder = FilterConfig.DEFAULT_INSTANCE.createBuilder();
                    filterBuilder.copyOnWrite();
                    FilterConfig instance = (FilterConfig) filterBuilder.instance;
                    instance.a |= 1;
                    instance.b = false;

                    filterBuilder.copyOnWrite();
                    FilterConfig.applyDefault((FilterConfig) filterBuilder.instance);

                    filterBuilder.copyOnWrite();
                    FilterConfig instance4 = (FilterConfig) filterBuilder.instance;
                    instance4.a |= 8;
                    instance4.d = false;

                    filterBuilder.copyOnWrite();
                    FilterConfig instance5 = (FilterConfig) filterBuilder.instance;
                    instance5.a |= 32;
                    instance5.f = false;

                    filterBuilder.copyOnWrite();
                    FilterConfig instance6 = (FilterConfig) filterBuilder.instance;
                    instance6.a |= 16;
                    instance6.e = false;

                    filterBuilder.copyOnWrite();
                    FilterConfig instance7 = (FilterConfig) filterBuilder.instance;
                    instance7.a |= 2;
                    instance7.c = 0.01d;

                    filterBuilder.copyOnWrite();
                    FilterConfig instance9 = (FilterConfig) filterBuilder.instance;
                    instance9.a |= 64;
                    instance9.g = 0.018d;

                    // Five coefficients are appended to the filter's list, which is first copied
                    // if it cannot be modified.
                    ValueList values = ValueList.of(Double.valueOf(-0.00321d), Double.valueOf(0.189d), Double.valueOf(2.26d), Double.valueOf(-8.64d), Double.valueOf(8.85d));
                    filterBuilder.copyOnWrite();
                    FilterConfig instance11 = (FilterConfig) filterBuilder.instance;
                    if (!instance11.h.isModifiable()) {
                        instance11.h = GeneratedMessageLite.mutableCopy(instance11.h);
                    }
                    AbstractMessageLite.addAll(values, instance11.h);

                    fusionConfigBuilder.copyOnWrite();
                    FusionConfig instance13 = (FusionConfig) fusionConfigBuilder.instance;
                    FilterConfig filterConfig = (FilterConfig) filterBuilder.build();
                    // getClass() throws on null, so a null build result fails here instead of
                    // being stored.
                    filterConfig.getClass();
                    instance13.c = filterConfig;
                    instance13.a |= 4;

                    fusionConfigBuilder.copyOnWrite();
                    FusionConfig.applyFirstDefault((FusionConfig) fusionConfigBuilder.instance);

                    fusionConfigBuilder.copyOnWrite();
                    FusionConfig.applySecondDefault((FusionConfig) fusionConfigBuilder.instance);

                    fusionConfigBuilder.copyOnWrite();
                    FusionConfig.applyThirdDefault((FusionConfig) fusionConfigBuilder.instance);

                    fusionConfigBuilder.copyOnWrite();
                    FusionConfig instance20 = (FusionConfig) fusionConfigBuilder.instance;
                    instance20.a |= 512;
                    instance20.d = 3000;
                    FusionConfig sensorConfig = (FusionConfig) fusionConfigBuilder.build();

                    // The configs are installed on the driver thread, the cilantro config's list
                    // is then emptied, and a native driver, if present, is destroyed and
                    // reinitialized after the configs are replaced.
                    driver.assertOnDriverThread();
                    driver.sensorConfig = sensorConfig;
                    driver.controllerConfig = fusionRootConfig;

                    Builder configBuilder = driver.cilantroConfig.toBuilder();
                    configBuilder.copyOnWrite();
                    CilantroConfig configInstance = (CilantroConfig) configBuilder.instance;
                    CilantroConfig defaultConfig = CilantroConfig.DEFAULT_INSTANCE;
                    configInstance.a = CilantroConfig.emptyProtobufList();
                    driver.cilantroConfig = (CilantroConfig) configBuilder.build();

                    if (driver.hasNativeDriver()) {
                        driver.destroy();
                        driver.initialize();
                    }

                    CilantroDriver driver2 = tracker.driver;
                    driver2.assertOnDriverThread();
                    // With no input listener the tracker becomes it: a native driver proceeds with
                    // a warning, otherwise the USB streams are opened when either is missing and
                    // the driver is initialized. Another existing listener, or a failed open or
                    // initialize, undoes the partial state, removes the holder and aborts.
                    CilantroInputListener inputListener = driver2.listener;
                    if (inputListener == null) {
                        driver2.listener = tracker;
                        driver2.assertOnDriverThread();
                        if (!driver2.hasNativeDriver()) {
                            if ((driver2.primaryStream == null || driver2.secondaryStream == null)
                                    && !driver2.usbConnection.open(new StreamStartupCheck(driver2))) {
                                driver2.listener = null;
                                Log.e("VrCtl.CilantroTracker", "Failed to register to CilantroDriver.");
                                tracker.removeListener(holder);
                                break registration;
                            }
                            driver2.headPoseSource = tracker;
                            if (!driver2.initialize()) {
                                driver2.headPoseSource = null;
                                driver2.listener = null;
                                Log.e("VrCtl.CilantroTracker", "Failed to register to CilantroDriver.");
                                tracker.removeListener(holder);
                                break registration;
                            }
                        } else {
                            Log.w("CilantroDriver", "There's already a registered user - native driver exists.");
                        }
                    } else if (inputListener != tracker) {
                        Log.e("VrCtl.CilantroTracker", "Failed to register to CilantroDriver.");
                        tracker.removeListener(holder);
                        break registration;
                    }

                    // A head pose tracker is created once and kept for later registrations.
                    HeadPoseTracker headPoseTracker = tracker.headPoseTracker;
                    tracker.headPoseTracker = headPoseTracker == null
                            ? new ProxyHeadPoseTracker(tracker.context) : headPoseTracker;
                    if (tracker.headPoseTracker == null) {
                        Log.e("VrCtl.CilantroTracker", "Head pose tracker failed to be created.");
                        tracker.removeListener(holder);
                        break registration;
                    }
                }
            }

            // Registers the remote with the native driver, passing the calibration, controller and
            // sensor configs as serialized bytes.
            if (index >= 0) {
                CilantroTracker conn = this.tracker;
                int remote = this.remoteId;
                CilantroDriver trackerDriver = conn.driver;
                if (trackerDriver.hasNativeDriver()) {
                    trackerDriver.nativeRegisterRemote(trackerDriver.nativeDriverHandle, remote, trackerDriver.calibrationConfig.toByteArray(), trackerDriver.controllerConfig.toByteArray(), trackerDriver.sensorConfig.toByteArray());
                }

                // The bonded list is decoded from the cleared shared buffer; without a native
                // driver it cannot be read, and setup ends with the registration failure report.
                if (cilantroDriver.hasNativeDriver()) {
                    ((Buffer) cilantroDriver.sharedBuffer).clear();
                    bonded =
                            BleBondedRemotesDecoder.parseBondedRemotes(cilantroDriver.nativeBleBondedRemotes(cilantroDriver.nativeDriverHandle, cilantroDriver.sharedBuffer), cilantroDriver.sharedBuffer);
                } else {
                    break registration;
                }

                // With fewer than two bonded remotes only remote 1 acts: it forgets all remotes,
                // enables auto-connect and opens SetupActivity. No result is reported here, so
                // success can then only come from onConnectionStatus.
                if (bonded.size() < 2) {
                    if (this.remoteId == 1) {
                        if (cilantroDriver.hasNativeDriver()) {
                            cilantroDriver.nativeForgetAllRemotes(cilantroDriver.nativeDriverHandle);
                        }
                        cilantroDriver.enableAutoConnect();
                        Intent intent = new Intent(app.getApplicationContext(), SetupActivity.class);
                        app.startActivity(intent);
                    }
                    return;
                }
                // With two or more bonded remotes, success is reported once auto-connect is
                // enabled.
                if (cilantroDriver.enableAutoConnect()) {
                    VrManagerHelper.reportSetupSuccess(callback, this.remoteId, handler);
                    return;
                }
                // This failure report is made without the handler.
                VrManagerHelper.reportSetupFailure(callback, "Failed to enable auto connect.");
                return;
            }
        }
        // Reached by every break out of registration.
        VrManagerHelper.reportSetupFailure(callback, "Failed to register listener with Cilantro Tracker", handler);
    }

    @Override
    public final ControllerDevice getController() {
        // Each call builds a new controller that shares this device's tracker and holder.
        return new CilantroController(tracker, holder, remoteId);
    }
}
