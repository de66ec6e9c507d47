package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;

import com.google.android.libraries.barhopper.Barcode;
import com.google.vr.libraries.qrcode.CameraOverlayUI$CameraOverlayView;
import com.google.vr.libraries.qrcode.QrCodeScanner;

/**
 * Resolves one detected barcode off the UI thread and shows its result no sooner than one second
 * after decoding began.
 */
final class BarcodeDecodeTask extends AsyncTask {
    final CameraPreviewView cameraPreviewView;
    private Barcode barcode;

    BarcodeDecodeTask(CameraPreviewView cameraPreviewView, Barcode barcode)
    {
        this.cameraPreviewView = cameraPreviewView;
        this.barcode = barcode;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        ScanResult pairingResult = BarcodeUrlResolver.resolve(this.barcode, cameraPreviewView.urlOpener);
        // Success means a non-null result with status 0.
        boolean success = pairingResult != null && pairingResult.status == 0;
        // Every success is passed on, but only the first failure.
        if (success || !cameraPreviewView.scanFailed) {
            Barcode barcode = this.barcode;
            boolean pairMode = cameraPreviewView.scanner.q;
            VrAnalyticsLogger analytics = cameraPreviewView.scanner.u;
            QrCodeScanner scanner = cameraPreviewView.scanner;
            QrCodeScanner.a(pairingResult, barcode, pairMode, analytics, SystemClock.elapsedRealtime() - scanner.s);
            if (!success) {
                // Set after the first reported failure, so later failures are not reported again.
                cameraPreviewView.scanFailed = true;
            }
        }
        return pairingResult;
    }

    @Override
    protected final void onPostExecute(Object o) {
        ScanResult result = (ScanResult) o;
        // Delay is start + 1000 - now, in ms. For example, started at 5000 and now 5300 gives a
        // delay of 700. A negative delay posts at once.
        cameraPreviewView.postDelayed(new ScanResultRunnable(this, result), cameraPreviewView.scanner.r + 1000 - (System.nanoTime() / ((long) 1000000)));
    }

    @Override
    protected final void onPreExecute() {
        // The preview stops on a background thread so no new frames arrive while this barcode is
        // resolved.
        AsyncTask.execute(new StopPreviewRunnable(this));
        // Hide the scan indicator and show the progress view.
        CameraOverlayUI$CameraOverlayView overlayView = cameraPreviewView.scanner.i;
        if (overlayView.a) {
            overlayView.a = false;
            overlayView.invalidate();
        }

        cameraPreviewView.scanner.j.setVisibility(View.VISIBLE);
        cameraPreviewView.scanner.r = System.nanoTime() / ((long) 1000000);
    }
}
