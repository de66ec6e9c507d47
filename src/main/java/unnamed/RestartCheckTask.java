package unnamed;

import android.util.Log;

/**
 * Task that restarts the controller connection after a reboot and then runs the next queued task.
 *
 * <p>It is posted with a delay of {@link RebootTask#delayMillis} milliseconds by the reboot task.
 */
final class RestartCheckTask implements Runnable {
    final RebootTask rebootTask;

    public RestartCheckTask(RebootTask rebootTask2) {
        this.rebootTask = rebootTask2;
    }

    @Override
    public void run() {
        if (!this.rebootTask.controller.start()) {
            Log.e("SuotaController", "Failed to restart controller after reboot.");
            this.rebootTask.controller.abort(4);
            return;
        }
        this.rebootTask.controller.getConnectionState();
    }
}
