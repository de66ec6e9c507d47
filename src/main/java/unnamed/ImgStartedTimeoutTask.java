package unnamed;

import android.util.Log;

/**
 * Task that invokes {@link SuotaController#abort(int)} if the {@code IMG_STARTED} status value has
 * not been received within the timeout interval.
 */
final class ImgStartedTimeoutTask implements Runnable {
    final SuotaController controller;

    public ImgStartedTimeoutTask(SuotaController suotaController) {
        this.controller = suotaController;
    }

    @Override
    public final void run() {
        Log.e("SuotaController", "Timeout waiting for IMG_STARTED status.");
        this.controller.abort(6);
    }
}
