/*
 * Acts on a finished scan result on the UI thread after hiding the scanner's j view. On failure,
 * it restarts the preview in the background and shows a toast, cancelling the previous one kept in
 * scanner.o. On success, it either shows the pairing screen or returns the model name and
 * finishes, depending on scanner.q. Either way it vibrates, writes the viewer params, logs an
 * event and sets a result. The scanner.p flag makes the success path run only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.google.vr.libraries.qrcode.QrCodeScanner;
import com.google.vr.sdk.base.GvrViewerParams;

final class ScanResultRunnable implements Runnable {
    final BarcodeDecodeTask barcodeDecodeTask;
    private ScanResult pairingResult;

    ScanResultRunnable(BarcodeDecodeTask barcodeDecodeTask, ScanResult pairingResult)
    {
        this.barcodeDecodeTask = barcodeDecodeTask;
        this.pairingResult = pairingResult;
    }

    @Override
    public final void run() {
        // Hide progress indicator.
        barcodeDecodeTask.cameraPreviewView.scanner.j.setVisibility(View.GONE);

        // A null result counts as a failure, like any status other than 0.
        if (pairingResult == null || pairingResult.status != 0) {
            // Resume the preview.
            AsyncTask.execute(new ResumeScanRunnable(this));

            // Show an error toast, replacing any previous one.
            QrCodeScanner scanner = barcodeDecodeTask.cameraPreviewView.scanner;
            ScanResult scanResult = pairingResult;

            if (scanner.o != null) {
                scanner.o.cancel();
            }

            int message;
            // Status 2 gets the decode error message; null and every other failing status get the
            // invalid code message.
            if (scanResult != null && scanResult.status == 2) {
                message = AnimatorRes.decodeErrorText;
            } else {
                message = AnimatorRes.invalidCodeText;
            }

            scanner.o = Toast.makeText(scanner, scanner.getString(message), Toast.LENGTH_SHORT);
            scanner.o.show();
            return;
        }

        // Paired successfully.
        QrCodeScanner scanner = barcodeDecodeTask.cameraPreviewView.scanner;
        ScanResult scanResult = pairingResult;

        SurfaceTexture surfaceTexture = barcodeDecodeTask.cameraPreviewView.surfaceTexture;
        // Once p is set at the end of this block, later successful results do nothing.
        if (!scanner.p) {
            if (scanner.q) {
                // Show UI with confirmation button.
                scanner.runOnUiThread(new PairingUiUpdater(scanner, surfaceTexture, scanResult));
            } else {
                // Return the paired viewer name and finish.
                Intent intent = new Intent();
                Checks.checkNotNull(scanResult.params);
                intent.putExtra("com.google.vr.cardboard.paperscope.carton.EXTRA_PAIRED_VIEWER_NAME", scanResult.params.getModel());
                scanner.setResult(Activity.RESULT_OK, intent);
                scanner.finish();
            }

            // Device vibrates on success of the code scanning.
            ((Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);

            Checks.checkNotNull(scanResult.params);
            GvrViewerParams gvrViewerParams = scanResult.params;
            scanner.m.writeDeviceParams(gvrViewerParams.toProtobuf());
            scanner.u.logEvent(6);
            Intent intent = new Intent();
            // A default viewer is reported under the localized default name instead of its model
            // string.
            intent.putExtra("com.google.vr.cardboard.paperscope.carton.EXTRA_RESULT_CARDBOARD_MODEL",
                    gvrViewerParams.isDefault() ? scanner.getString(AnimatorRes.defaultViewerName) :
                            gvrViewerParams.getModel());
            scanner.setResult(Activity.RESULT_OK, intent);
            scanner.p = true;
        }
    }
}
