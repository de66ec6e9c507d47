package unnamed;

import java.util.concurrent.Callable;

/**
 * Task that waits for the {@code IMG_STARTED} status. If it has not been received yet, a timeout is
 * armed and the next task is run by the status listener; otherwise the next task runs at once.
 */
final class StartImageTask implements Callable<Boolean> {
    final SuotaController controller;

    public StartImageTask(SuotaController controller2) {
        this.controller = controller2;
    }

    @Override
    public Boolean call() {
        synchronized (controller.imageState) {
            // State 2 means status 16 already arrived, so the next task runs now. Otherwise
            // returning true pauses the queue until the listener or timeout acts.
            if (controller.imageState[0] != 2) {
                controller.imageState[0] = 1;
                controller.postDelayed(controller.imgStartedTimeout, 2500L);
                return true;
            }
        }
        return Boolean.valueOf(controller.getConnectionState());
    }
}
