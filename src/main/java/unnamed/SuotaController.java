/*
 * Drives a SUOTA firmware update or reboot by filling taskQueue with Callable steps and running
 * them one at a time. getConnectionState removes and runs the head step; steps that finish at once
 * call it again themselves, while others leave it to a write callback, a status listener or a
 * posted task. Status notifications are posted as CompletionNotifyTask and reach whichever
 * StatusListener sits in statusListenerHolder. A failed step, exception or timeout calls abort,
 * which stops the connection, empties the queue and reports through finishOperation.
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

/**
 * Controller that runs queued sequences of steps over SUOTA to send firmware to the controller or
 * to reboot it.
 */
public final class SuotaController extends GattController {
    public static final UUID CONTROL_UUID = UUID.fromString("8082caa8-41a6-4021-91c6-56f9b954cc34");
    public static final UUID GPIO_MAP_UUID = UUID.fromString("724249f0-5eC3-4b5f-8804-42345af08651");
    public static final UUID BLOCK_SIZE_UUID;
    public static final UUID PATCH_DATA_UUID;
    public static final UUID STATUS_UUID;
    private static final UuidPair statusSpec;
    public BluetoothGattService service;
    /**
     * Posted by WaitAckTask for 2500 ms after each block and removed by ProgressTask; if it fires,
     * the operation aborts with status 6.
     */
    public final Runnable ackTimeout = new AckTimeoutTask(this);
    public SuotaCallback callback;
    public final Runnable imgStartedTimeout = new ImgStartedTimeoutTask(this);
    /**
     * One-element array used both as the image-start state and as its lock: 0 before the start, 1
     * while StartImageTask waits, 2 once status 16 has arrived.
     */
    public final int[] imageState = new int[]{0};
    /**
     * 0 when idle, 1 for sendFirmware, 2 for reboot; finishOperation picks the callback method
     * from it and then resets it to 0.
     */
    private int operation = 0;
    public final Queue<Callable<Boolean>> taskQueue = new LinkedList();
    /**
     * One slot, also used as the lock, for the listener that gets status values; the update tasks
     * swap it and CompletionNotifyTask reads it.
     */
    public final StatusListener[] statusListenerHolder = new StatusListener[]{null};

    static {
        UUID.fromString("6c53db25-47a1-45fe-a022-7c92fb334fd4");
        BLOCK_SIZE_UUID = UUID.fromString("9d84b9a3-000c-49d8-9183-855b673fda31");
        PATCH_DATA_UUID = UUID.fromString("457871e8-d516-4ca1-9116-57d0b17b9cb2");
        STATUS_UUID = UUID.fromString("5f78df94-798c-46f5-990a-b3eb6a065c88");
        statusSpec = new UuidPair(GattController.FEF5_SERVICE_UUID, STATUS_UUID);
    }

    public SuotaController(VrCoreApplication vrCoreApplication, String bluetoothDevice) {
        super(vrCoreApplication, bluetoothDevice);
    }

    /**
     * Stops the GATT connection without aborting the current operation.
     */
    final void stopConnection() {
        super.stop();
    }

    /**
     * Throws instead of returning false, so writeValue and FirmwareChunkTask fail by exception,
     * which getConnectionState catches and turns into abort(6).
     */
    public final void isReady() {
        if (service == null) {
            throw new IllegalStateException("Not connected!");
        }
    }

    @Override
    protected final UuidPair getGattTarget() {
        return statusSpec;
    }

    @Override
    protected final void onStarted() {
        if (callback != null) {
            callback.onStateChanged(3);
        }
    }

    @Override
    protected final void onReady() {
        service = bluetoothGatt.getService(GattController.FEF5_SERVICE_UUID);
        if (service == null) {
            String valueOf = String.valueOf(GattController.FEF5_SERVICE_UUID.toString());
            Log.e("SuotaController", valueOf.length() != 0 ? "SUOTA service not found: ".concat(valueOf) : new String("SUOTA service not found: "));
            abort(6);
        } else if (callback != null) {
            callback.onStateChanged(2);
        }
    }

    @Override
    protected final void onDisconnecting() {
        service = null;
        if (callback != null) {
            callback.onStateChanged(0);
        }
    }

    @Override
    protected final void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        if (STATUS_UUID.equals(characteristic.getUuid())) {
            // Reads the first byte as an unsigned 8-bit value and passes it on through post
            // instead of handling it in this callback.
            post(new CompletionNotifyTask(this, characteristic.getIntValue(17, 0)));
            return;
        }
        String valueOf = String.valueOf(characteristic.getUuid());
        Log.w("SuotaController", new StringBuilder(valueOf.length() + 52).append("Received notification for unexpected characteristic ").append(valueOf).toString());
    }

    public final boolean reboot(long delayMillis) {
        checkThread();
        if (!taskQueue.isEmpty()) {
            Log.e("SuotaController", "reboot() called when an operation is already in progress.");
            return false;
        }
        taskQueue.add(new RebootWriteTask(this));
        taskQueue.add(new RebootTask(this, delayMillis));
        return runOperation(2);
    }

    private final void finishOperation(int completionStatus) {
        if (callback != null) {
            switch (operation) {
                case 0:
                    // Status 1 comes from stop() through abort, so it is expected while idle; only
                    // other statuses are logged then.
                    if (completionStatus != 1) {
                        Log.w("SuotaController", new StringBuilder(68).append("Completion status ").append(completionStatus).append(" occurred but no operation in progress.").toString());
                        break;
                    }
                    break;
                case 1:
                    callback.onUpdateComplete(completionStatus);
                    break;
                default:
                    callback.onRebootComplete(completionStatus);
                    break;
            }
        }
        operation = 0;
    }

    /**
     * Despite its name, this advances the queue: a false result or an exception aborts with status
     * 6, and an empty queue ends the operation with completion status 0.
     */
    public final boolean getConnectionState() {
        if (!taskQueue.isEmpty()) {
            try {
                if (!taskQueue.poll().call().booleanValue()) {
                    abort(6);
                    return false;
                }
                return true;
            } catch (Exception e) {
                String valueOf = String.valueOf(e.toString());
                Log.e("SuotaController", valueOf.length() != 0 ? "Exception running task, stopping: ".concat(valueOf) : new String("Exception running task, stopping: "));
                abort(6);
                return false;
            }
        } else {
            finishOperation(0);
            return true;
        }
    }

    private final boolean runOperation(int operation) {
        this.operation = operation;
        return getConnectionState();
    }

    public final boolean sendFirmware(ChunkedPayload chunkedPayload) {
        checkThread();
        if (!taskQueue.isEmpty()) {
            Log.e("SuotaController", "sendFirmware() called when an operation is already in progress.");
            return false;
        }
        // Clears a status 16 left from an earlier transfer so StartImageTask does not skip its
        // wait for this one.
        imageState[0] = 0;
        taskQueue.add(new MemoryTypeWriteTask(this));
        // Installed before any step runs, so a status 16 that arrives early is still recorded in
        // imageState.
        synchronized (statusListenerHolder) {
            statusListenerHolder[0] = new ImageStatusListener(this);
        }
        taskQueue.add(new StartImageTask(this));
        taskQueue.add(new GpioMapWriteTask(this));
        ImageSender imageSender = new ImageSender(this, chunkedPayload);
        // Each block queues ImageEndTask, a size write when the size changes, one
        // FirmwareChunkTask per chunk, then the acknowledgement wait and progress report.
        for (int i = 0; i < imageSender.image.getChunkCount(); i++) {
            if (i >= imageSender.image.getChunkCount()) {
                int chunkCount = imageSender.image.getChunkCount();
                Log.e("SuotaController", new StringBuilder(70).append("Block index out of bounds: ").append(i).append(". Total block count: ").append(chunkCount).toString());
                return false;
            }
            imageSender.controller.taskQueue.add(new ImageEndTask(imageSender));
            ChunkedPayload image = imageSender.image;
            int chunkCount = image.getChunkCount();
            // Blocks are 240 bytes except the last, which gets totalLength % 240 when that is
            // nonzero. With totalLength 1000 the last size is 40.
            int blockSize = i == chunkCount + -1 && image.totalLength % 240 != 0 ? image.totalLength % 240 : 240;
            if (blockSize != imageSender.lastBlockSize) {
                imageSender.controller.taskQueue.add(new BlockSizeWriteTask(imageSender, blockSize));
                imageSender.lastBlockSize = blockSize;
            }
            for (byte[] chunk : image.chunks[i]) {
                imageSender.controller.taskQueue.add(new FirmwareChunkTask(imageSender, chunk));
            }
            // Progress is the fraction of blocks before this one: with 4 blocks it reports 0,
            // 0.25, 0.5 and 0.75, and 1.0 comes after the end command.
            imageSender.queueProgress(((float) i) / ((float) image.getChunkCount()));
        }
        // The end command reinstalls the listener and is acknowledged like a block, so it gets its
        // own wait and progress report.
        imageSender.controller.taskQueue.add(new EndCommandTask(imageSender));
        imageSender.queueProgress(1.0f);
        return runOperation(1);
    }

    public final boolean startUpdate(SuotaCallback suotaCallback) {
        if (state == 4 || state == 0) {
            callback = suotaCallback;
            return start();
        }
        Log.e("SuotaController", "start() called but already running.");
        return false;
    }

    @Override
    public final void stop() {
        abort(1);
    }

    /**
     * The queue is emptied before the callback is told, so a callback that starts a new operation
     * passes the empty-queue check.
     */
    public final void abort(int i) {
        super.stop();
        taskQueue.clear();
        finishOperation(i);
    }

    public final boolean writeValue(UUID characteristicUuid, int value, String valueDescription) {
        isReady();
        BluetoothGattCharacteristic bluetoothGattCharacteristic = service.getCharacteristic(characteristicUuid);
        if (bluetoothGattCharacteristic == null) {
            String valueOf = String.valueOf(characteristicUuid.toString());
            Log.e("SuotaController", valueOf.length() != 0 ? "SUOTA Service missing characteristic ".concat(valueOf) : new String("SUOTA Service missing characteristic "));
            return false;
        }
        // The block size goes out as an unsigned 16-bit little-endian value; every other value as
        // unsigned 32-bit.
        if (BLOCK_SIZE_UUID.equals(characteristicUuid)) {
            bluetoothGattCharacteristic.setValue(value, 18, 0);
        } else {
            bluetoothGattCharacteristic.setValue(value, 20, 0);
        }
        // True only means the request was issued; its outcome is delivered later to the
        // SuotaWriteCallback.
        if (writeCharacteristic(bluetoothGattCharacteristic, new SuotaWriteCallback(this, characteristicUuid, value, valueDescription))) {
            return true;
        }
        int length = valueDescription.length();
        Log.e("SuotaController", new StringBuilder(length + 30).append("Write request failed sending ").append(valueDescription).append(".").toString());
        return false;
    }
}
