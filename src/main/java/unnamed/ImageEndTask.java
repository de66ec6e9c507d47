package unnamed;

import java.util.concurrent.Callable;

/**
 * Task that installs the acknowledgement listener before a block is sent and runs the next queued
 * task.
 */
final class ImageEndTask implements Callable<Boolean> {
    final ImageSender sender;

    public ImageEndTask(ImageSender imageSender) {
        this.sender = imageSender;
    }

    @Override
    public final Boolean call() {
        SuotaController controller = this.sender.controller;
        synchronized (controller.statusListenerHolder) {
            this.sender.controller.statusListenerHolder[0] = this.sender.statusListener;
        }
        return Boolean.valueOf(this.sender.controller.getConnectionState());
    }
}
