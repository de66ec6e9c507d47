/*
 * Dims the scanner's camera overlay, redrawing it only when the dimmed flag actually changes, so
 * repeated runs cause no extra invalidation.
 */
package unnamed;

import com.google.vr.libraries.qrcode.CameraOverlayUI$CameraOverlayView;
import com.google.vr.libraries.qrcode.QrCodeScanner;

final class ScanStateRunnable implements Runnable {
	final BarcodeCameraView view;

	public ScanStateRunnable(BarcodeCameraView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		QrCodeScanner qrCodeScanner = this.view.scanner;
		CameraOverlayUI$CameraOverlayView cameraOverlay = qrCodeScanner.cameraOverlay;
		if (!cameraOverlay.dimmed) {
			cameraOverlay.dimmed = true;
			cameraOverlay.invalidate();
		}
	}
}
