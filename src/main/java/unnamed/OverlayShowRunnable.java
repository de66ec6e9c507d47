/*
 * Posted to the UI thread from onPreviewFrame: it sets the scanner overlay's a flag and redraws
 * it.
 */
package unnamed;

import com.google.vr.libraries.qrcode.CameraOverlayUI$CameraOverlayView;

final class OverlayShowRunnable implements Runnable {
    private CameraPreviewView cameraPreviewView;

    OverlayShowRunnable(CameraPreviewView cameraPreviewView)
    {
        this.cameraPreviewView = cameraPreviewView;
    }

    @Override
    public final void run() {
        CameraOverlayUI$CameraOverlayView overlayView = cameraPreviewView.scanner.i;
        // Invalidates only when the flag changes, so repeated runs cause no extra redraws.
        if (!overlayView.a) {
            overlayView.a = true;
            overlayView.invalidate();
        }
    }
}
