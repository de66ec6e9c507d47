/*
 * Stops the camera view's preview and then releases its camera, in that order.
 */
package unnamed;

import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class PreviewPauseTask implements Runnable {
	final BarcodeCameraView view;

	public PreviewPauseTask(BarcodeCameraView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.cameraHolder.stopPreview();
		this.view.cameraHolder.releaseCamera();
	}
}
