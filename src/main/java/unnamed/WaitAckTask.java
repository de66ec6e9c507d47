package unnamed;

import java.util.concurrent.Callable;

/**
 * Task that arms the block acknowledgement timeout. The next task is run once the acknowledgement
 * arrives.
 */
final class WaitAckTask implements Callable<Boolean> {
    final ImageSender sender;

    public WaitAckTask(ImageSender imageSender) {
        this.sender = imageSender;
    }

    @Override
    public final Boolean call() {
        SuotaController controller = this.sender.controller;
        controller.postDelayed(controller.ackTimeout, 2500L);
        return true;
    }
}
