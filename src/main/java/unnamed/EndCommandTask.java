package unnamed;

import java.util.concurrent.Callable;

/**
 * Task that installs the acknowledgement listener and sends the image {@code END} command. This is
 * written to {@link SuotaController#CONTROL_UUID}.
 */
final class EndCommandTask implements Callable<Boolean> {
    final ImageSender sender;

    public EndCommandTask(ImageSender imageSender) {
        this.sender = imageSender;
    }

    @Override
    public final Boolean call() {
        SuotaController controller = this.sender.controller;
        synchronized (controller.statusListenerHolder) {
            this.sender.controller.statusListenerHolder[0] = this.sender.statusListener;
        }
        return Boolean.valueOf(this.sender.controller.writeValue(SuotaController.CONTROL_UUID, -33554432, "end command"));
    }
}
