package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Task that writes a chunk of firmware to {@link SuotaController#PATCH_DATA_UUID}. An update
 * operation sends a series of such tasks followed by an end command.
 *
 * <p>Length should be written separately to {@link SuotaController#BLOCK_SIZE_UUID}.
 */
final class FirmwareChunkTask implements Callable<Boolean> {
    final ImageSender sender;
    private final byte[] chunk;

    public FirmwareChunkTask(ImageSender imageSender, byte[] bArr) {
        this.sender = imageSender;
        this.chunk = bArr;
    }

    @Override
    public final Boolean call() {
        SuotaController controller = this.sender.controller;
        UUID uuid = SuotaController.PATCH_DATA_UUID;
        byte[] bArr = this.chunk;
        controller.isReady();
        BluetoothGattCharacteristic characteristic = controller.service.getCharacteristic(uuid);
        if (characteristic == null) {
            String valueOf = String.valueOf(uuid.toString());
            Log.e("SuotaController", valueOf.length() != 0 ? "SUOTA Service missing characteristic ".concat(valueOf) : new String("SUOTA Service missing characteristic "));
            return false;
        }
        // Write type 1 is WRITE_TYPE_NO_RESPONSE. The next chunk is sent from ChunkWriteCallback,
        // not from here.
        characteristic.setWriteType(1);
        characteristic.setValue(bArr);
        if (!controller.writeCharacteristic(characteristic, new ChunkWriteCallback(controller, "firmware chunk"))) {
            Log.e("SuotaController", new StringBuilder(44).append("Write request failed sending firmware chunk.").toString());
            return false;
        }
        return true;
    }
}
