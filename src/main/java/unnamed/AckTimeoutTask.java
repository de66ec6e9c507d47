package unnamed;

import android.util.Log;

/**
 * Task that invokes {@link SuotaController#abort(int)} if an image chunk has been sent and the
 * acknowledgement from the controller has not been received within the timeout interval.
 */
final class AckTimeoutTask implements Runnable {
    final SuotaController controller;

    public AckTimeoutTask(SuotaController suotaController) {
        this.controller = suotaController;
    }

    @Override
    public final void run() {
        Log.e("SuotaController", "Timeout waiting for OTA block acknowledgement.");
        this.controller.abort(6);
    }
}
