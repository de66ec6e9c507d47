package unnamed;

import java.util.concurrent.Callable;

/**
 * Task that schedules a {@link RestartCheckTask} after {@link #delayMillis} milliseconds and stops
 * the current connection without aborting the reboot operation.
 */
final class RebootTask implements Callable<Boolean> {
    final SuotaController controller;
    final long delayMillis;

    public RebootTask(SuotaController controller2, long delayMillis2) {
        this.controller = controller2;
        this.delayMillis = delayMillis2;
    }

    @Override
    public Boolean call() {
        controller.postDelayed(new RestartCheckTask(this), delayMillis);
        controller.stopConnection();
        return true;
    }
}
