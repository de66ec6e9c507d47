/*
 * Switches the scanner from scanning to the paired screen after a successful scan, and runs on the
 * UI thread. It captures the current preview frame at preview size and scales it to the overlay's
 * size. It sets the frame as the overlay background and marks the overlay through its b flag. It
 * then swaps the scan layout for the paired layout and writes a message with the viewer model in
 * bold. It also shows the continue button, whose CancelClickListener2 finishes the scanner.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.vr.libraries.qrcode.CameraOverlayUI$CameraOverlayView;
import com.google.vr.libraries.qrcode.QrCodeScanner;

// This class is used to run on the UI thread.
public final class PairingUiUpdater implements Runnable {
    final QrCodeScanner scanner;
    private SurfaceTexture surfaceTexture;
    private ScanResult pairingResult;

    PairingUiUpdater(QrCodeScanner scanner, SurfaceTexture surfaceTexture, ScanResult pairingResult)
    {
        this.scanner = scanner;
        this.surfaceTexture = surfaceTexture;
        this.pairingResult = pairingResult;
    }

    @Override
    public final void run() {
        // Records when the paired screen was shown, on the elapsedRealtime clock.
        scanner.s = SystemClock.elapsedRealtime();

        // Capture the current camera frame.
        CameraPreviewView cameraPreviewView = scanner.k;
        cameraPreviewView.setSurfaceTexture(surfaceTexture);
        // Reading the bitmap at previewWidth by previewHeight keeps the frame's own orientation
        // and aspect.
        Bitmap bitmap = cameraPreviewView.getBitmap(cameraPreviewView.previewWidth, cameraPreviewView.previewHeight);

        // Scale frame.
        CameraUtils cameraUtils = scanner.t;
        Bitmap scaledbitmap = CameraUtils.scaleBitmap(bitmap, scanner.i.getWidth(), scanner.i.getHeight());
        scanner.i.setBackground(new BitmapDrawable(
                scanner.getResources(), scaledbitmap));
        CameraOverlayUI$CameraOverlayView overlayView = scanner.i;
        overlayView.b = true;
        overlayView.invalidate();

        scanner.findViewById(ViewIds.scanLayout).setVisibility(View.GONE);
        scanner.findViewById(ViewIds.pairedLayout).setVisibility(View.VISIBLE);

        TextView pairMessage = (TextView) scanner.findViewById(ViewIds.pairedMessage);
        // A successful result must carry viewer params, since the model name is read from them.
        Checks.checkNotNull(pairingResult.params);
        String model = pairingResult.params.getModel();
        String pairedToString = scanner.getResources().getString(AnimatorRes.pairedToViewerText, model);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(pairedToString);
        // Bolds the first occurrence of the model name in the formatted message.
        int startPairedToIndex = pairedToString.indexOf(model);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                startPairedToIndex, startPairedToIndex + model.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        pairMessage.setText(spannableStringBuilder);
        scanner.findViewById(ViewIds.continueButton).setVisibility(View.VISIBLE);
        scanner.findViewById(ViewIds.continueButton).setOnClickListener(new CancelClickListener2(this));
    }
}
