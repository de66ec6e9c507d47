/*
 * Turns the Android GATT callbacks for one controller connection into GattController state changes
 * and follow-up work. Each callback first checks that the BluetoothGatt is the same object as
 * controller.gatt, and reports CONTROLLER_PROTOCOL_FAILURE if it is not. Read, write and
 * descriptor-write results are matched, under controller.stateLock, against the one pending
 * operation, which pairs a UUID with its callback. That operation is cleared under the lock, and
 * its callback is dispatched after the lock is released. Connection and service-discovery events
 * queue their follow-up on callbackQueue, and drainQueue cancels that queue.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A {@link BluetoothGattCallback} that posts its follow-up work through a
 * {@link CancelableHandler}, so that work still queued is dropped once that handler has been
 * canceled.
 */
final class VrGattCallback extends BluetoothGattCallback {
    private static final String TAG = "VrCtl.GattController";

    /**
     * Backs callbackQueue, and its looper identifies the thread that isOnHandlerThread tests for.
     */
    private final Handler handler;
    final GattController controller;

    /**
     * Handler to which to post callbacks.
     */
    public final CancelableHandler callbackQueue;

    /**
     * Creates a new callback for {@code controller} whose follow-up work runs on {@code handler}.
     */
    public VrGattCallback(GattController controller, Handler handler) {
        this.controller = controller;
        this.handler = handler;
        // The cancel state lives in this wrapper, so every runnable posted through it shares one
        // cancel switch.
        this.callbackQueue = new CancelableHandler(handler);
    }

    /**
     * Cancels {@link #callbackQueue} so that work still queued on it is ignored.
     */
    public final void drainQueue() {
        // Besides dropping queued runnables, this also stops onCharacteristicChanged from
        // forwarding notifications, because that method checks callbackQueue.cancelled.
        callbackQueue.cancel();
    }
    /**
     * Returns {@code true} if the current thread is the {@link #handler} thread.
     */
    public final boolean isOnHandlerThread() {
      // Looper.myLooper() is null on a thread without a looper, so such threads always get false
      // here.
      return handler.getLooper() == Looper.myLooper();
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt,
                                              BluetoothGattCharacteristic characteristic) {
        // The controller is called directly in this callback, not through callbackQueue; only the
        // cancelled flag gates it.
        if (!callbackQueue.cancelled) {
            controller.onCharacteristicChanged(characteristic);
        }
        // The battery check runs even after the queue has been canceled, so batteryLevel can still
        // change after drainQueue.
        if (GattController.batteryLevelUuid.equals(characteristic.getUuid())) {
            // Reads the first byte as unsigned, giving 0 to 255; null means the value holds no
            // byte at offset 0.
            Integer level =
                    characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            // Battery level is a percentage; anything above 100 is rejected.
            if (level != null && level.intValue() <= 100) {
                // Only a changed level notifies listeners. For example, 80 followed by 80 notifies
                // once. While batteryLevel is still null, the first valid reading always differs
                // and notifies.
                if (!level.equals(controller.batteryLevel)) {
                    controller.batteryLevel = level;
                    controller.onBatteryLevelChanged(controller.batteryLevel);
                }
                return;
            }
            // Reached for a null level or one above 100, for example a byte of 0xFF read as 255.
            Log.i(TAG, "Ignoring invalid battery level: " + level);
        }
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int s) {
        // A reference comparison, so callbacks from any other BluetoothGatt instance are rejected
        // rather than applied to this controller.
        if (g != controller.gatt) {
            Log.e(TAG, "Received onCharacteristicRead notification for wrong GATT.");
            controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
            return;
        }
        final CharacteristicCallback cb;
        synchronized (controller.stateLock) {
            // At most one characteristic operation is pending at a time; its key is the expected
            // UUID.
            if (controller.pendingCharacteristicOp == null) {
                // A failed result with nothing pending is dropped silently; only a successful
                // result with nothing pending counts as a protocol error.
                if (s == BluetoothGatt.GATT_SUCCESS) {
                    Log.e(TAG, "onCharacteristicRead() received but no read pending.");
                    controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
                }
                return;
            } else if (!c.getUuid().equals(controller.pendingCharacteristicOp.getKey())) {
                Log.e(TAG, new StringBuilder(55 +
                                String.valueOf(c.getUuid()).length() +
                                String.valueOf(controller.pendingCharacteristicOp.getKey())
                                        .length())
                        .append("onCharacteristicRead() received for UUID ")
                        .append(c.getUuid())
                        .append(" but expected ")
                        .append(controller.pendingCharacteristicOp.getKey())
                        .toString());
                // The pending operation is cleared on a mismatch too, so a later operation is not
                // blocked; its callback is not dispatched here.
                GattController.clearPendingCharacteristicOp(controller);
                controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
                return;
            }

            // The callback is taken and the slot cleared inside the lock, so a second result for
            // the same UUID finds nothing pending.
            cb = controller.pendingCharacteristicOp.getValue();
            GattController.clearPendingCharacteristicOp(controller);
        }
        // Dispatch happens outside stateLock, so the callback's code never runs while this lock is
        // held.
        cb.dispatch(c, s, controller.gattCallback);
    }

    @Override
    public final void onCharacteristicWrite(
            BluetoothGatt g, BluetoothGattCharacteristic c, int s) {
        if (g != controller.gatt) {
            Log.e(TAG, "Received onCharacteristicWrite notification for unrecognized GATT.");
            controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
            return;
        }
        final CharacteristicCallback cb;
        synchronized (controller.stateLock) {
            if (controller.pendingCharacteristicOp == null) {
                if (s == BluetoothGatt.GATT_SUCCESS) {
                    Log.e(TAG, "onCharacteristicWrite() received but no write pending.");
                    controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
                }
                return;
            } else if (!c.getUuid().equals(controller.pendingCharacteristicOp.getKey())) {
                // Same handling as the read path, except that the error is reported before the
                // mismatch is logged.
                controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);

                Log.e(TAG, new StringBuilder(56 +
                        String.valueOf(c.getUuid()).length() +
                        String.valueOf(controller.pendingCharacteristicOp.getKey()).length())
                        .append("onCharacteristicWrite() received for UUID ")
                        .append(c.getUuid())
                        .append(" but expected ")
                        .append(controller.pendingCharacteristicOp.getKey())
                        .toString());
                GattController.clearPendingCharacteristicOp(controller);
                return;
            }

            cb = controller.pendingCharacteristicOp.getValue();
            GattController.clearPendingCharacteristicOp(controller);
        }
        cb.dispatch(c, s, controller.gattCallback);
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt g, int s, int n) {
        if (g != controller.gatt) {
            Log.e(TAG, "Received onConnectionStateChange notification with unrecognized GATT.");
            controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
            return;
        }
        // n is the new connection state and s is the GATT status; only CONNECTED and DISCONNECTED
        // are accepted.
        switch (n) {
            case BluetoothProfile.STATE_CONNECTED:
            case BluetoothProfile.STATE_DISCONNECTED: {
                Log.i(TAG, "onConnectionStateChange(status = " + s + ", newState = " + n + ")");
                // A disconnect is handled whatever its status; the status is logged and handed to
                // the reconnect path.
                if (n == BluetoothProfile.STATE_DISCONNECTED) {
                    if (controller.eventLogger != null) {
                        // Log the disconnect together with its GATT status.
                        CaptureEventBuilder event = LogEvents.newEventBuilder(controller.eventSource);
                        // Starts from the event's current captureInfo, or its default instance
                        // when none is set, and then takes its controllerStats the same way.
                        CaptureInfo controllerEvent =
                                ((CaptureEventProto) event.instance).captureInfo;
                        ControllerStatsDetail connectionInfo = (controllerEvent == null
                                ? CaptureInfo.DEFAULT_INSTANCE
                                : controllerEvent).controllerStats;
                        ControllerStatsBuilder connectionInfoBuilder =
                                (ControllerStatsBuilder) (connectionInfo == null
                                        ? ControllerStatsDetail.DEFAULT_INSTANCE
                                        : connectionInfo).toBuilder();
                        // copyOnWrite is called before each direct write to a builder's instance;
                        // the event builder gets the same call at its own write below.
                        connectionInfoBuilder.copyOnWrite();
                        ControllerStatsDetail connectionInfoInstance =
                                (ControllerStatsDetail) connectionInfoBuilder.instance;
                        connectionInfoInstance.bitField0 |= 0x10000;
                        // Stores the raw GATT status of this disconnect in the stats detail. The
                        // updated detail is then put into a rebuilt captureInfo, and that
                        // captureInfo into the event.
                        connectionInfoInstance.disconnectStatus = s;
                        ControllerStatsDetail updatedConnectionInfo =
                                (ControllerStatsDetail) connectionInfoBuilder.build();
                        CaptureInfo currentControllerEvent =
                                ((CaptureEventProto) event.instance).captureInfo;
                        CaptureInfoBuilder controllerEventBuilder =
                                (CaptureInfoBuilder) (currentControllerEvent == null
                                        ? CaptureInfo.DEFAULT_INSTANCE
                                        : currentControllerEvent).toBuilder();
                        controllerEventBuilder.copyOnWrite();
                        CaptureInfo controllerEventInstance =
                                (CaptureInfo) controllerEventBuilder.instance;
                        controllerEventInstance.controllerStats = updatedConnectionInfo;
                        controllerEventInstance.bitField0 |= 0x40;
                        event.copyOnWrite();
                        CaptureEventProto eventInstance = (CaptureEventProto) event.instance;
                        CaptureInfo updatedControllerEvent =
                                (CaptureInfo) controllerEventBuilder.build();
                        eventInstance.captureInfo = updatedControllerEvent;
                        eventInstance.bitField0 |= 0x2000;
                        controller.eventLogger.log(
                                DaydreamEventType.VRCORE_CONTROLLER_DISCONNECTED, event);
                    }
                    // onStopped is posted only if the controller was marked connected, and it is
                    // dropped if the queue has been canceled by then.
                    if (controller.connected) {
                        callbackQueue.post(() -> controller.onStopped());
                    }
                    // When a latch is present, the disconnect releases whoever waits on it and no
                    // reconnect is queued. Without a latch, a ReconnectRunnable carrying status s
                    // is posted instead.
                    if (controller.disconnectLatch != null) {
                        controller.disconnectLatch.countDown();
                    } else {
                        callbackQueue.post(new ReconnectRunnable(this, s));
                    }
                    return;
                } else if (s != BluetoothGatt.GATT_SUCCESS) {
                    Log.e(TAG, "Received STATE_CONNECTED notification with unexpected status = " +
                            s);
                    controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
                    return;
                }
                // onStart runs immediately on this thread, while the DisconnectRunnable is queued
                // behind any work already posted.
                controller.onStart();
                callbackQueue.post(new DisconnectRunnable(this));
                return;
            }
            // Intermediate states such as connecting or disconnecting land here and are reported
            // as protocol errors.
            default: {
                Log.e(TAG, "Received onConnectionStateChange notification with unexpected " +
                        "newState = " + n);
                controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
                return;
            }
        }
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int s) {
        if (g != controller.gatt) {
            Log.e(TAG, "Received onDescriptorWrite notification for unrecognized GATT.");
            controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
            return;
        }
        final ResultCallback cb;
        synchronized (controller.stateLock) {
            // Follows the characteristic pattern with a separate pending slot, so a descriptor
            // write and a characteristic operation can be outstanding together.
            if (controller.pendingDescriptorOp == null) {
                if (s == BluetoothGatt.GATT_SUCCESS) {
                    Log.e(TAG, "onDescriptorWrite() received but no write pending.");
                    controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
                }
                return;
            } else if (!d.getUuid().equals(controller.pendingDescriptorOp.getKey())) {
                Log.e(TAG, new StringBuilder(52 +
                        String.valueOf(d.getUuid()).length() +
                        String.valueOf(controller.pendingDescriptorOp.getKey()).length())
                        .append("onDescriptorWrite() received for UUID ")
                        .append(d.getUuid())
                        .append(" but expected ")
                        .append(controller.pendingDescriptorOp.getKey())
                        .toString());
                controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
                GattController.clearPendingDescriptorOp(controller);
                return;
            }

            cb = controller.pendingDescriptorOp.getValue();
            GattController.clearPendingDescriptorOp(controller);
        }
        // A ResultCallback receives only the status, not the descriptor.
        cb.dispatch(s, controller.gattCallback);
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt g, int s) {
      if (g != controller.gatt) {
          Log.e(TAG, "Received onServicesDiscovered notification for unrecognized GATT.");
          controller.reportError(CaptureError.CONTROLLER_PROTOCOL_FAILURE);
          return;
      }
      // Discovery handling is deferred to the queue with its status, so it is skipped once
      // drainQueue has run.
      callbackQueue.post(new ServiceDiscoveryRunnable(this, s));
    }


    /**
     * Posts {@code r} to {@link #callbackQueue}.
     */
    public final void post(Runnable r) {
        // Lets collaborators queue work through the same cancelable queue, so drainQueue also
        // drops their work.
        callbackQueue.post(r);
    }
}
