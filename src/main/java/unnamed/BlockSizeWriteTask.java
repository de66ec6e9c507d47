package unnamed;

import java.util.concurrent.Callable;

/**
 * Task for writing the size of the next block to be written.
 */
final class BlockSizeWriteTask implements Callable<Boolean> {
    final ImageSender sender;
    final int size;

    public BlockSizeWriteTask(ImageSender imageSender, int i) {
        this.sender = imageSender;
        this.size = i;
    }

    @Override
    public final Boolean call() {
        return Boolean.valueOf(this.sender.controller.writeValue(SuotaController.BLOCK_SIZE_UUID, this.size, "block size"));
    }
}
