/*
 * Restarts scanning after a failed scan, off the UI thread: it clears uiNotified and starts the
 * preview again on the stored surface texture.
 */
package unnamed;

final class ResumeScanRunnable implements Runnable {
    private ScanResultRunnable scanResultRunnable;

    ResumeScanRunnable(ScanResultRunnable scanResultRunnable)
    {
        this.scanResultRunnable = scanResultRunnable;
    }

    // Resumes the preview.
    @Override
    public final void run() {
        // Cleared so the first frame of the resumed preview posts OverlayShowRunnable again.
        scanResultRunnable.barcodeDecodeTask.cameraPreviewView.uiNotified = false;
        scanResultRunnable.barcodeDecodeTask.cameraPreviewView.cameraManager
                .startPreview(
                        scanResultRunnable.barcodeDecodeTask.cameraPreviewView.surfaceTexture
                );
    }
}
