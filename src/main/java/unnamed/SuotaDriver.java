/*
 * Runs an update session over GATT on the FEF5 service. onReady binds the service or stops with
 * status 6. Work is a queue of Callables that isOperationPending runs one at a time: each task
 * issues an asynchronous write, and the write's callback calls isOperationPending again for the
 * next task. An empty queue completes the running operation with status 0, and notifications from
 * the NOTIFY characteristic are posted as CompletionStatusRunnable. stop clears the queue and
 * reports its status to the listener method chosen by state2.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Callable;

public class SuotaDriver extends GattController {
    public static final UUID SUOTA_CHARACTERISTIC_UUID;

    public static final UUID MEM_CONTROL_UUID;

    public static final UUID MEM_DEV_UUID;

    public static final UUID GPIO_UUID;

    private static UUID NOTIFY_UUID;

    private static final UuidPair notifyConfig;

    public static final String TAG3 = SuotaDriver.class.getSimpleName();

    /**
     * Tracks which operation is running: 0 means none, and 1 or 2 selects the listener completion
     * method that completeOperation calls.
     */
    private int state2 = 0;

    /**
     * One-element slot for the current status listener, also used as the lock for reading and
     * replacing it.
     */
    final SuotaStatusListener[] completionHolder = {null};

    final Runnable blockAckTimeout = new BlockAckTimeout(this);

    BluetoothGattService suotaService;

    public final int[] progress = {0};

    public OtaCallbacks listener;

    final Runnable imgStartedTimeout = new ImgStartedTimeout(this);

    /**
     * Holds Callables returning Boolean, run one at a time by isOperationPending.
     */
    public final Queue taskQueue = new LinkedList();

    static {
        SUOTA_CHARACTERISTIC_UUID = UUID.fromString("8082caa8-41a6-4021-91c6-56f9b954cc34");
        UUID.fromString("6c53db25-47a1-45fe-a022-7c92fb334fd4");
        MEM_CONTROL_UUID = UUID.fromString("724249f0-5eC3-4b5f-8804-42345af08651");
        MEM_DEV_UUID = UUID.fromString("9d84b9a3-000c-49d8-9183-855b673fda31");
        GPIO_UUID = UUID.fromString("457871e8-d516-4ca1-9116-57d0b17b9cb2");
        NOTIFY_UUID = UUID.fromString("5f78df94-798c-46f5-990a-b3eb6a065c88");
        notifyConfig = new UuidPair(GattController.FEF5_SERVICE_UUID, NOTIFY_UUID);
    }

    public SuotaDriver(VrCoreApplication application, String str) {
        super(application, str);
    }

    /**
     * Stops with status 1, which completeOperation reports silently when no operation is running.
     */
    @Override
    public final void stop() {
        stop(1);
    }

    /**
     * Stops with status 6 when the FEF5 service is missing. Otherwise it tells the listener the
     * connection state is 2; onDisconnecting sends 0.
     */
    @Override
    protected final void onReady() {
        int i = 2;
        suotaService = bluetoothGatt.getService(GattController.FEF5_SERVICE_UUID);
        if (suotaService == null) {
            String uuid = GattController.FEF5_SERVICE_UUID.toString();
            Log.e(TAG3, new StringBuilder(String.valueOf(uuid).length() + 26).append("SUOTA service not found: ").append(uuid).toString());
            stop(6);
        } else if (listener != null) {
            listener.onConnectionStateChanged(i);
        }
    }

    @Override
    protected final void onDisconnecting() {
        suotaService = null;
        if (listener != null) {
            listener.onConnectionStateChanged(0);
        }
    }

    @Override
    protected final UuidPair getGattTarget() {
        return notifyConfig;
    }

    @Override
    protected final void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        if (NOTIFY_UUID.equals(characteristic.getUuid())) {
            // Format 17 is FORMAT_UINT8, so the first byte is read as an unsigned status. The
            // handling is posted rather than run inline.
            post(new CompletionStatusRunnable(this, characteristic.getIntValue(17, 0)));
            return;
        }
        String str = TAG3;
        String uuid = characteristic.getUuid().toString();
        Log.w(str, new StringBuilder(String.valueOf(uuid).length() + 55).append("Recieved notification for unexpected characteristic ").append(uuid).toString());
    }

    /**
     * Only installs the status listener and queues DisconnectTask. The task runs when a later
     * setStateAndRun or isOperationPending reaches it.
     */
    public final void disconnectGatt() {
        synchronized (completionHolder) {
            completionHolder[0] = new DisconnectStatusListener(this);
        }
        taskQueue.add(new DisconnectTask(this));
    }

    /**
     * The queue is cleared before reporting so no queued task can run after the stop, and the
     * status then goes to whichever operation was running.
     */
    final void stop(int i) {
        super.stop();
        taskQueue.clear();
        completeOperation(i);
    }

    /**
     * state2 returns to 0 even when there is no listener. With no operation running, any status
     * other than 1 is logged as unexpected.
     */
    private final void completeOperation(int i) {
        if (listener != null) {
            switch (state2) {
                case 1:
                    listener.onFirstOperationComplete(i);
                    break;
                case 2:
                    listener.onSecondOperationComplete(i);
                    break;
                default:
                    break;
                case 0:
                    if (i != 1) {
                        Log.w(TAG3, new StringBuilder(68)
                                .append("Completion status ")
                                .append(i)
                                .append(" occurred but no operation in progress.")
                                .toString());
                        break;
                    }
                    break;
            }
        }
        state2 = 0;
    }

    /**
     * Records the operation, then runs the first queued task. If the queue is empty, the operation
     * completes at once with status 0.
     */
    public final boolean setStateAndRun(int i) {
        state2 = i;
        return isOperationPending();
    }

    /**
     * Returns true when the queue was empty and the operation completed with 0, or when the next
     * task returned true. A false result or any exception, such as the IllegalStateException from
     * checkConnected, stops with status 6 and returns false. For example, with one
     * MemoryTypeCallable queued, the first call issues its write and returns true; the write
     * callback then calls again, finds the queue empty and completes with 0.
     */
    final boolean isOperationPending() {
        boolean z = true;
        if (taskQueue.isEmpty()) {
            completeOperation(0);
        } else {
            try {
                z = ((Boolean) ((Callable) taskQueue.poll()).call()).booleanValue();
                if (!z) {
                    stop(6);
                }
            } catch (Exception e) {
                String valueOf = String.valueOf(e.toString());
                Log.e(TAG3, valueOf.length() != 0 ? "Exception running task, stopping: ".concat(valueOf) : new String("Exception running task, stopping: "));
                stop(6);
                z = false;
            }
        }
        return z;
    }

    /**
     * Throws when onReady has not bound the service or onDisconnecting has cleared it.
     */
    final void checkConnected() {
        if (suotaService == null) {
            throw new IllegalStateException("Not connected!");
        }
    }
}
