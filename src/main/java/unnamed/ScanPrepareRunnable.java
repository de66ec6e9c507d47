/*
 * Stops the preview of the camera owned by the decode task's view. Any failure, including a null
 * camera, is logged rather than rethrown.
 */
package unnamed;

import android.util.Log;

import com.google.vr.libraries.qrcode.QrCodeScanner;

final class ScanPrepareRunnable implements Runnable {
	final BarcodeDecodeTask task;

	public ScanPrepareRunnable(BarcodeDecodeTask decodeTask) {
		task = decodeTask;
	}

	@Override
	public final void run() {
		try {
			task.view.cameraHolder.getCamera().stopPreview();
		} catch (Exception exception) {
			String message = String.valueOf(exception);
			Log.e(QrCodeScanner.TAG, (new StringBuilder(message.length() + 63)).append("onPreviewFrame onPreExecute has error stopping camera preview: ").append(message).toString());
		}
	}
}
