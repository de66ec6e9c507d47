/*
 * Queued right after a WaitAckTask, so it runs only when the block's status acknowledgement
 * advances the queue. It cancels the acknowledgement timeout, reports progress, drops the status
 * listener and then runs the next task.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Task run after a block has been acknowledged. Cancels the acknowledgement timeout, reports
 * progress and runs the next queued task.
 */
final class ProgressTask implements Callable<Boolean> {
    final ImageSender sender;
    final float progress;

    public ProgressTask(ImageSender imageSender, float f) {
        this.sender = imageSender;
        this.progress = f;
    }

    @Override
    public final Boolean call() {
        SuotaController controller = this.sender.controller;
        controller.removeCallbacks(controller.ackTimeout);
        SuotaCallback suotaCallback = this.sender.controller.callback;
        if (suotaCallback != null) {
            suotaCallback.onProgress(this.progress);
        }
        synchronized (this.sender.controller.statusListenerHolder) {
            // Status values arriving between blocks reach no listener until ImageEndTask or
            // EndCommandTask installs it again.
            this.sender.controller.statusListenerHolder[0] = null;
        }
        // Logs only steps above 0.05: after logging 0.10, a report of 0.14 is skipped and 0.16 is
        // logged and stored.
        if (this.progress > this.sender.progress + 0.05f) {
            Log.i("SuotaController", String.format("OTA Progress: %.2f", Float.valueOf(this.progress)));
            this.sender.progress = this.progress;
        }
        return Boolean.valueOf(this.sender.controller.getConnectionState());
    }
}
