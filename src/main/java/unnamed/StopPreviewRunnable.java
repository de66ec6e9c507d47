/*
 * Stops the camera preview on a worker thread when a barcode decode begins, so no new frames
 * arrive while the result is processed.
 */
package unnamed;

import android.util.Log;

import com.google.vr.libraries.qrcode.QrCodeScanner;

final class StopPreviewRunnable implements Runnable {
    private BarcodeDecodeTask barcodeDecodeTask;

    StopPreviewRunnable(BarcodeDecodeTask barcodeDecodeTask)
    {
        this.barcodeDecodeTask = barcodeDecodeTask;
    }

    @Override
    public final void run() {
        // Any failure here, including a missing or released camera, is logged instead of being
        // thrown on the worker thread.
        try {
            // Stop the preview.
            barcodeDecodeTask.view.cameraHolder.getCamera().stopPreview();
        } catch (Exception e) {
            Log.e(QrCodeScanner.TAG, new StringBuilder(String.valueOf(e).length() + 63).append("onPreviewFrame onPreExecute has error stopping camera preview: ").append(String.valueOf(e)).toString());
        }
    }
}
