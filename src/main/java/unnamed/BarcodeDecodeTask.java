/*
 * Decodes a found barcode into a scan result off the UI thread and schedules that result for the
 * UI. onPreExecute runs first on the UI thread: it stops the camera preview on a worker thread,
 * clears the overlay's dimmed flag, shows the permission view and records a start time in
 * milliseconds. doInBackground then decodes through BarcodeDecoder and logs the outcome.
 * onPostExecute posts a ResultHandler timed to run one second after that start time. The view's
 * scanFailed flag is shared across tasks, so once a failure is logged, later failures are skipped.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;

import com.google.android.libraries.barhopper.Barcode;
import com.google.vr.libraries.qrcode.CameraOverlayUI$CameraOverlayView;
import com.google.vr.libraries.qrcode.QrCodeScanner;

final class BarcodeDecodeTask extends AsyncTask {
    final BarcodeCameraView view;
    private Barcode barcode;

    BarcodeDecodeTask(BarcodeCameraView view, Barcode barcode)
    {
        this.view = view;
        this.barcode = barcode;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        ScanResult pairingResult = BarcodeDecoder.decode(this.barcode, view.connectionOpener);
        // A status of 0 is the only success; a null result from the decoder counts as a failure.
        boolean success = pairingResult != null && pairingResult.status == 0;
        // Every success is passed on, but only the first failure.
        if (success || !view.scanFailed) {
            Barcode barcode = this.barcode;
            boolean pairMode = view.scanner.isOnBoardFlow;
            ClearcutEventLogger analytics = view.scanner.eventLogger;
            QrCodeScanner scanner = view.scanner;
            // The logged duration uses elapsedRealtime measured from the scanner's resume time,
            // not scanStartTime, which is on the nanoTime clock.
            QrCodeScanner.logScanResult(pairingResult, barcode, pairMode, analytics, SystemClock.elapsedRealtime() - scanner.resumeTimeMillis);
            if (!success) {
                view.scanFailed = true;
            }
        }
        return pairingResult;
    }

    @Override
    protected final void onPostExecute(Object o) {
        ScanResult result = (ScanResult) o;
        // The delay pads the whole decode to one second after onPreExecute. For example, with
        // scanStartTime 5000 and now 5300 ms, the handler waits 700 ms; a decode that took longer
        // gives a negative delay, which does not hold the result back.
        view.postDelayed(new ResultHandler(this, result), view.scanner.scanStartTime + 1000 - (System.nanoTime() / ((long) 1000000)));
    }

    @Override
    protected final void onPreExecute() {
        AsyncTask.execute(new StopPreviewRunnable(this));
        // Hide the scan indicator and show the progress view.
        CameraOverlayUI$CameraOverlayView overlayView = view.scanner.cameraOverlay;
        if (overlayView.dimmed) {
            overlayView.dimmed = false;
            overlayView.invalidate();
        }

        view.scanner.permissionView.setVisibility(View.VISIBLE);
        // Stored in milliseconds on the same nanoTime clock that onPostExecute reads, so the two
        // can be subtracted.
        view.scanner.scanStartTime = System.nanoTime() / ((long) 1000000);
    }
}
