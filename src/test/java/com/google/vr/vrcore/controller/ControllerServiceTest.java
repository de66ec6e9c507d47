/*
 * Exercises the controller service through its raw binder protocol: callInt writes the interface
 * token and arguments into a Parcel, transacts by numeric code, and reads back the exception
 * header and one int result. Registration of client listeners is queued onto the service's work
 * handler, so most tests idle that looper before checking the listeners map or what a listener was
 * told. Whether a listener is enabled depends on the service's vrModeEnabled and activeVrComponent
 * fields and on the package mapped to the calling uid, which the tests set directly. Driver
 * behaviour is covered through automation broadcasts, an emulator socket fed raw bytes, and a
 * bonded Bluetooth device with a simulated GATT service.
 */
package com.google.vr.vrcore.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.ControllerAccelEvent;
import unnamed.ControllerApiStatus;
import unnamed.ControllerButtonEvent;
import unnamed.ControllerCapabilities;
import unnamed.ControllerDisplayEvent;
import unnamed.ControllerListenerStub;
import unnamed.ControllerOrientationEvent;
import unnamed.ControllerOrientationEvent2;
import unnamed.ControllerTouchEvent;

@RunWith(RobolectricTestRunner.class)
public class ControllerServiceTest {
    /**
     * Interface token written at the start of every callInt transaction; the first test checks
     * that the service's binder reports this same descriptor.
     */
    private static final String descriptor = "com.google.vr.vrcore.controller.api.IControllerService";

    /** A client's listener that records the connection states it is told. */
    static class RecordingListener extends ControllerListenerStub {
        /**
         * Starts at -1 so a listener that was never told any state can be told apart from one told
         * DISCONNECTED (0).
         */
        int lastState = -1;
        /**
         * Button ids gathered from every onApiStatus call, in arrival order.
         */
        final java.util.List<Integer> buttons = new java.util.ArrayList<>();

        /**
         * The version this listener reports when the service queries it.
         */
        @Override public int getVersion() { return 10; }
        @Override public void onConnectionStateChanged(int controller, int state) { lastState = state; }
        @Override public void onConnectionInfo(ControllerAccelEvent event) {}
        @Override public void onApiStatus(ControllerApiStatus status) {
            // Only the first buttonEventCount entries of the status are read.
            for (int i = 0; i < status.buttonEventCount; i++) {
                buttons.add(status.getButtonEvent(i).buttonId);
            }
        }
        @Override public void onDisplayEvent(ControllerDisplayEvent event) {}
        @Override public void onSensorEvent(ControllerOrientationEvent event) {}
        @Override public void onOrientationUpdate(ControllerOrientationEvent2 event) {}
        @Override public void onTouchEvent(ControllerTouchEvent event) {}
        /**
         * Returning true claims each button event as handled.
         */
        @Override public boolean handleButtonEvent(ControllerButtonEvent event) { return true; }
        @Override public ControllerCapabilities getControllerState() { return null; }
        @Override public void onButtonEvent(ControllerButtonEvent event) {}
        @Override public void onOrientation(ControllerOrientationEvent2 event) {}
    }

    /** Another app's uid, as its calls arrive. */
    private static final int clientUid = 10123;

    /**
     * Encodes each argument by its runtime type: Integer as an int, String as a string, and
     * anything else cast to IBinder and written as a strong binder, so passing a listener object
     * hands over its binder. readException rethrows any exception the service wrote into the
     * reply, and the int after it is returned as the call's result.
     */
    private static int callInt(IBinder binder, int code, Object... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        for (Object arg : args) {
            if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else if (arg instanceof String) {
                data.writeString((String) arg);
            } else {
                data.writeStrongBinder((IBinder) arg);
            }
        }
        // Binder.transact returns false when onTransact does not recognise the code, so an unknown
        // code fails here and the empty reply is never read.
        assertTrue(binder.transact(code, data, reply, 0));
        // The reply is rewound so reading starts from its beginning.
        reply.setDataPosition(0);
        reply.readException();
        int result = reply.readInt();
        data.recycle();
        reply.recycle();
        return result;
    }

    @Test
    public void bindingAnswersWithNoControllerPaired() throws Exception {
        Intent intent = new Intent("com.google.vr.vrcore.controller.BIND")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ServiceController<ControllerService> controller =
                Robolectric.buildService(ControllerService.class, intent).create();
        ControllerService service = controller.get();
        IBinder binder = service.onBind(intent);
        // The descriptor must equal the token callInt writes, or the service would not accept the
        // transactions below.
        assertEquals(descriptor, binder.getInterfaceDescriptor());

        // Support level: 3 for API 0 and below, 0 for newer ones.
        assertEquals(3, callInt(binder, 1, 0));
        assertEquals(0, callInt(binder, 1, 5));

        // Only API 0 with a listener registers; the registration lands on the work thread.
        org.robolectric.shadows.ShadowBinder.setCallingUid(clientUid);
        RecordingListener listener = new RecordingListener();
        // Code 5 takes an API level, a key and the listener's binder: API level 1 is refused with
        // 0, and API level 0 is accepted with 1.
        assertEquals(0, callInt(binder, 5, 1, "key", listener));
        assertEquals(1, callInt(binder, 5, 0, "key", listener));
        // Accepted registrations run later on the work thread, so listeners stays empty until that
        // looper is idled.
        shadowOf(service.workHandler.getLooper()).idle();
        assertEquals(1, service.listeners.size());

        // The bind started a driver manager; with Bluetooth off it ends in the error state.
        assertNotNull(service.driver);
        assertEquals(2, service.driver.state);

        // The listener's app is not the active VR app, so it stays disabled and is told nothing.
        assertEquals(-1, listener.lastState);
        // Code 6 unregisters by key: 1 for the first removal, then 0 once the key is gone, so a
        // repeated unregister only reports 0.
        assertEquals(1, callInt(binder, 6, "key"));
        assertEquals(0, callInt(binder, 6, "key"));
        assertFalse(service.listeners.containsKey("key"));
    }

    @Test
    public void unregisteringBeforeTheQueuedRegistrationRunsRemovesTheListener() throws Exception {
        Intent intent = new Intent("com.google.vr.vrcore.controller.BIND")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ControllerService service =
                Robolectric.buildService(ControllerService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        org.robolectric.shadows.ShadowBinder.setCallingUid(clientUid);

        // The work thread is busy, so the registration waits in its queue.
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(1);
        // This task blocks the work thread until busy is counted down, so the registration posted
        // by the next call waits behind it in the queue.
        service.workHandler.post(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // The service accepts the registration (1) at once, even though its queued work has not
        // run.
        assertEquals(1, callInt(binder, 5, 0, "key", new RecordingListener()));
        // The client unregisters at once, from its own binder thread.
        int[] unregistered = {-1};
        Thread client = new Thread(() -> {
            try {
                // The unregister runs on its own thread, so if it blocks, the test thread can
                // still release the work thread.
                unregistered[0] = callInt(binder, 6, "key");
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        });
        client.start();
        // Waits up to 500 ms so the unregister gets its chance to run while the registration is
        // still queued; join returns after the timeout even if the thread is still blocked.
        client.join(500);
        // Releasing the work thread lets the queued registration run only after the unregister
        // call was made.
        busy.countDown();
        // The second join has no timeout: the unregister has to complete once the work thread is
        // free.
        client.join();
        // Runs any work still queued behind the busy task before the map is checked.
        shadowOf(service.workHandler.getLooper()).idle();

        // The unregister found the key (1) although the registration had not yet run, and no
        // listener is left behind once the queued work completes.
        assertEquals(1, unregistered[0]);
        assertTrue(service.listeners.isEmpty());
    }

    @Test
    public void onlyTheActiveVrAppsListenerIsEnabled() throws Exception {
        Intent intent = new Intent("com.google.vr.vrcore.controller.BIND")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ControllerService service =
                Robolectric.buildService(ControllerService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        // Maps the client uid to the package of activeVrComponent set below, which makes this
        // listener's app the active VR app.
        shadowOf(service.getPackageManager()).setPackagesForUid(clientUid, "com.example.vrapp");
        org.robolectric.shadows.ShadowBinder.setCallingUid(clientUid);
        // The VR state is set through the fields directly and not through a VR mode change.
        service.vrModeEnabled = true;
        service.activeVrComponent = new android.content.ComponentName("com.example.vrapp", "Main");

        RecordingListener listener = new RecordingListener();
        assertEquals(1, callInt(binder, 5, 0, "key", listener));
        // A client whose version call fails is not registered at all.
        RecordingListener broken = new RecordingListener() {
            // Throwing here makes the service's version query on this listener fail.
            @Override public int getVersion() { throw new IllegalStateException("gone"); }
        };
        // The call still returns 1; this listener is rejected later, when the queued registration
        // runs.
        assertEquals(1, callInt(binder, 5, 0, "broken", broken));
        shadowOf(service.workHandler.getLooper()).idle();

        // One entry, the working listener; the one whose getVersion throws was left out.
        assertEquals(1, service.listeners.size());
        // Enabled at once and told the current state: no controller, so DISCONNECTED (0).
        assertEquals(0, listener.lastState);
        // The broken listener was never told any state.
        assertEquals(-1, broken.lastState);
    }

    @Test
    public void recenteredOrientationCrossesTheBinderToTheListener() throws Exception {
        java.util.List<ControllerOrientationEvent2> heard = new java.util.ArrayList<>();
        RecordingListener listener = new RecordingListener() {
            @Override public void onOrientationUpdate(ControllerOrientationEvent2 event) { heard.add(event); }
        };
        ControllerOrientationEvent2 sent = new ControllerOrientationEvent2();
        // Distinct values for Y and W mean a swap of the two fields would show up in the checks
        // below.
        sent.orientationY = 0.6f;
        sent.orientationW = 0.8f;
        // As the service's side writes a recentering report (code 11) to a listener in another app.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
        // The 1 is the non-null flag written before a parcelable argument; the event's own fields
        // follow it.
        data.writeInt(1);
        sent.writeToParcel(data, 0);
        // Rewound so the stub reads from the interface token onward.
        data.setDataPosition(0);
        // transact on a local Binder runs its onTransact in this thread, so the event is recorded
        // before transact returns; with FLAG_ONEWAY and a null reply, nothing is written back.
        assertTrue(listener.transact(11, data, null, IBinder.FLAG_ONEWAY));
        data.recycle();

        assertEquals(1, heard.size());
        assertEquals(0.6f, heard.get(0).orientationY, 0f);
        assertEquals(0.8f, heard.get(0).orientationW, 0f);
    }

    /** Counts the service events it is told. */
    static class RecordingServiceListener extends android.os.Binder
            implements unnamed.IControllerServiceListener {
        int events;
        RecordingServiceListener() {
            // attachInterface makes queryLocalInterface return this object in this process, so the
            // service can get the listener itself instead of a proxy.
            attachInterface(this, "com.google.vr.vrcore.controller.api.IControllerServiceListener");
        }
        @Override public void notifyEvent(int event) { events++; }
        @Override public IBinder asBinder() { return this; }
    }

    /**
     * Builds the broadcast the automation driver reacts to: a list holding one button Bundle with
     * the button id and pressing set to true.
     */
    private static Intent automationButton(int button) {
        android.os.Bundle event = new android.os.Bundle();
        event.putString("event-type", "button");
        event.putInt("button", button);
        event.putBoolean("pressing", true);
        java.util.ArrayList<android.os.Bundle> data = new java.util.ArrayList<>();
        data.add(event);
        return new Intent("com.google.vr.vrcore.ACTION_AUTOMATION").putExtra("paprika-data", data);
    }

    @Test
    public void automationEventsReachTheActiveAppsListenerOnly() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The automated driver setting is committed before the service is created, so the bind
        // below starts with it on.
        unnamed.VrSettingsStorage.getSettings(app).edit()
                .putBoolean(app.getString(com.google.vr.vrcore.R.string.automated_driver_key), true)
                .commit();
        Intent intent = new Intent("com.google.vr.vrcore.controller.BIND").setPackage(app.getPackageName());
        ControllerService service = Robolectric.buildService(ControllerService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        shadowOf(service.getPackageManager()).setPackagesForUid(clientUid, "com.example.vrapp");
        org.robolectric.shadows.ShadowBinder.setCallingUid(clientUid);
        RecordingListener listener = new RecordingListener();
        assertEquals(1, callInt(binder, 5, 0, "key", listener));
        RecordingServiceListener serviceListener = new RecordingServiceListener();
        // Code 7 registers a service listener: 1 the first time, and 0 for the same binder again,
        // so it is not added twice.
        assertEquals(1, callInt(binder, 7, serviceListener));
        assertEquals(0, callInt(binder, 7, serviceListener));
        shadowOf(service.workHandler.getLooper()).idle();

        // The automated driver starts and reports the controller connected.
        assertEquals(1, callInt(binder, 2));
        // Not the active VR app yet: its listener is not enabled and gets no events.
        app.sendBroadcast(automationButton(1));
        // Broadcast receivers run on the main looper, hence the idle before buttons is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(listener.buttons.isEmpty());

        service.vrModeEnabled = true;
        service.activeVrComponent = new android.content.ComponentName("com.example.vrapp", "Main");
        // Re-evaluating which listeners are enabled has to happen on the work thread, so it is
        // posted there and not called directly.
        service.workHandler.post(service::updateListenerActiveStates);
        shadowOf(service.workHandler.getLooper()).idle();
        // The listener, now enabled, is told the current state at once: 3 while the automated
        // controller is connected.
        assertEquals(3, listener.lastState);
        app.sendBroadcast(automationButton(4));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the press sent after enabling arrives; the earlier button 1 was not recorded.
        assertEquals(java.util.Arrays.asList(4), listener.buttons);

        // Losing the controller tells the service listeners.
        service.workHandler.post(() -> service.updateControllerState(0));
        shadowOf(service.workHandler.getLooper()).idle();
        // One notifyEvent, because the second registration of the same binder did not add it
        // twice.
        assertEquals(1, serviceListener.events);
        assertEquals(0, callInt(binder, 2));
    }

    @Test
    public void emulatorKeyEventsReachTheAppsOwnListener() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A stored developer Bluetooth address is what brings the emulator client checked below
        // into use.
        unnamed.VrSettingsStorage.getSettings(app).edit()
                .putString(app.getString(com.google.vr.vrcore.R.string.developer_bluetooth_device_key), "00:11:22:33:44:55")
                .commit();
        // Bluetooth is turned on here; with it off, the driver manager ends in state 2, as the
        // first test shows.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent intent = new Intent("com.google.vr.vrcore.controller.BIND").setPackage(app.getPackageName());
        ServiceController<ControllerService> controller =
                Robolectric.buildService(ControllerService.class, intent).create();
        ControllerService service = controller.get();
        IBinder binder = service.onBind(intent);
        RecordingListener listener = new RecordingListener();
        assertEquals(1, callInt(binder, 5, 0, "key", listener));
        shadowOf(service.workHandler.getLooper()).idle();

        // The emulator's RFCOMM socket: a 4-byte length, then a key event (type 6) for Enter (66), down.
        Object session = org.robolectric.util.ReflectionHelpers.getField(service.driver.emulatorClient, "session");
        android.bluetooth.BluetoothSocket socket = null;
        // The socket appears only after the client connects on another thread, so the field is
        // polled every 50 ms for up to about five seconds.
        for (int i = 0; i < 100 && socket == null; i++) {
            Thread.sleep(50);
            socket = org.robolectric.util.ReflectionHelpers.getField(session, "socket");
        }
        unnamed.DimensionsMessage key = new unnamed.DimensionsMessage();
        key.bitField0 = 3;
        key.widthPixels = 0;
        // The key event travels in these fields as they are named here: heightPixels carries key
        // code 66 and widthPixels the down action 0.
        key.heightPixels = 66;
        unnamed.LayoutConfigMessage event = new unnamed.LayoutConfigMessage();
        event.bitField0 = 1;
        event.mode = 6;
        event.screenSize = key;
        // toByteArray serializes the nano protobuf; its byte length becomes the four-byte prefix
        // written next.
        byte[] payload = com.google.protobuf.nano.MessageNano.toByteArray(event);
        java.io.OutputStream feeder = shadowOf(socket).getInputStreamFeeder();
        // ByteBuffer is big-endian by default, so the length prefix is written most significant
        // byte first.
        feeder.write(java.nio.ByteBuffer.allocate(4).putInt(payload.length).array());
        feeder.write(payload);
        feeder.flush();
        // Reading and dispatch happen on other threads, so this loop waits up to about five
        // seconds for the button, idling the work looper on each pass.
        for (int i = 0; i < 100 && listener.buttons.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(service.workHandler.getLooper()).idle();
        }
        assertEquals(3, listener.lastState);
        // The Enter key reaches the listener as button id 1.
        assertEquals(java.util.Arrays.asList(1), listener.buttons);
        // Destroying the service stops the emulator client.
        controller.destroy();
        // A null driver after destroy is also counted as stopped, with state 0.
        assertEquals(0, service.driver == null ? 0 : service.driver.emulatorClient.state);
    }

    /**
     * Starts the service with the device stored as pairing stores it (its address, with its driver
     * as the detail) and bonded, and registers the app's own listener.
     */
    private static ControllerService startWithBondedController(
            android.bluetooth.BluetoothDevice device, RecordingListener listener) throws RemoteException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The identity is saved before the service is created, so the service finds the paired
        // device when it starts.
        new unnamed.SettingsStore(app).saveDeviceIdentity(device.getAddress(), "DRIVER_P6");
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Only this one device is reported as bonded.
        shadowOf(adapter).setBondedDevices(java.util.Collections.singleton(device));
        Intent intent = new Intent("com.google.vr.vrcore.controller.BIND").setPackage(app.getPackageName());
        ControllerService service = Robolectric.buildService(ControllerService.class, intent).create().get();
        assertEquals(1, callInt(service.onBind(intent), 5, 0, "key", listener));
        shadowOf(service.workHandler.getLooper()).idle();
        return service;
    }

    @Test
    public void aLateEmulatorConnectDoesNotReportABondedControllerConnected() throws Exception {
        RecordingListener listener = new RecordingListener();
        ControllerService service = startWithBondedController(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC"), listener);
        // Keeps the state the listener was told while the bonded controller is connecting, to show
        // that the late report below changes nothing.
        int connecting = listener.lastState;

        // The bonded controller is still connecting (state 0, no emulator client) when an emulator's
        // connect report, queued before the switch to the bonded driver, arrives.
        assertEquals(0, service.driver.state);
        // onStart plays the emulator's late connect report; with no emulator client active, it
        // must leave both the listener and the driver state as they were.
        service.driver.onStart();
        shadowOf(service.workHandler.getLooper()).idle();
        assertEquals(connecting, listener.lastState);
        assertEquals(0, service.driver.state);
    }

    @Test
    public void bondedControllerNotificationsReachTheAppsOwnListener() throws Exception {
        android.bluetooth.BluetoothDevice device =
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC");
        RecordingListener listener = new RecordingListener();
        ControllerService service = startWithBondedController(device, listener);

        // The controller's side: service FE55 with the sensor characteristic and its notification
        // descriptor; it comes in range and connects.
        android.bluetooth.BluetoothGattService sensors = new android.bluetooth.BluetoothGattService(
                java.util.UUID.fromString("0000fe55-0000-1000-8000-00805f9b34fb"), 0);
        android.bluetooth.BluetoothGattCharacteristic sensor = new android.bluetooth.BluetoothGattCharacteristic(
                java.util.UUID.fromString("00000001-1000-1000-8000-00805f9b34fb"), 16, 0);
        sensor.addDescriptor(new android.bluetooth.BluetoothGattDescriptor(
                java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        sensors.addCharacteristic(sensor);
        // The service has already opened a GATT client for the bonded device during startup, and
        // the shadow keeps it.
        android.bluetooth.BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(sensors);
        // Status 0 is GATT_SUCCESS; after the connection and service discovery, the listener has
        // been told 3.
        shadowOf(device).simulateGattConnectionChange(0, android.bluetooth.BluetoothProfile.STATE_CONNECTED);
        shadowOf(service.workHandler.getLooper()).idle();
        assertEquals(3, listener.lastState);

        // A 19-byte sensor packet whose last 5 bits hold the buttons: bit 0 is the click (id 1).
        byte[] packet = new byte[19];
        // The final byte holds the low button bits, so setting it to 1 raises bit 0, the click.
        packet[18] = 1;
        sensor.setValue(packet);
        // The callback is invoked directly, as the Bluetooth stack would on a notification;
        // buttons is checked without idling, so dispatch to the listener happens within this call.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, sensor, packet);
        assertEquals(java.util.Arrays.asList(1), listener.buttons);
    }

    @Test
    public void gyroEventSizeCountsTheBytesItWrites() {
        unnamed.ControllerGyroEvent event = new unnamed.ControllerGyroEvent();
        event.gyroX = 0.5f;
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // The timestamp and flags (12 bytes) and the three axes (12 bytes).
        assertEquals(24, event.getSerializedSize());
        // Matching the written parcel size shows that getSerializedSize counts exactly what
        // writeToParcel writes.
        assertEquals(parcel.dataSize(), event.getSerializedSize());
        parcel.recycle();
    }
}
