package unnamed;

/**
 * Controller status listener for SUOTA image update operations.
 */
final class ImageStatusListener implements StatusListener {
    final SuotaController controller;

    public ImageStatusListener(SuotaController controller2) {
        this.controller = controller2;
    }

    @Override
    public void onStatus(int status) {
        // 16 signals that the image transfer has started.
        if (status == 16) {
            synchronized (controller.imageState) {
                // Only when StartImageTask is already waiting (state 1) is its timeout cancelled
                // and the next task run. Otherwise an early status is just recorded.
                if (controller.imageState[0] == 1) {
                    controller.removeCallbacks(controller.imgStartedTimeout);
                    controller.getConnectionState();
                }
                controller.imageState[0] = 2;
            }
        }
    }
}
