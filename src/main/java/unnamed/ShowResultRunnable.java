/*
 * Switches the scanner into its paired state after a successful scan. It captures the current
 * preview frame, crops and scales it to the overlay's aspect ratio, and sets it as the overlay
 * background. It then highlights the overlay, swaps the reticle texts for the paired texts, shows
 * the viewer's display name in bold and reveals a Next button. The scan result must carry viewer
 * params, or the null check fails.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.vr.libraries.qrcode.CameraOverlayUI$CameraOverlayView;
import com.google.vr.libraries.qrcode.QrCodeScanner;
import com.google.vr.ndk.base.DaydreamUtils;

final class ShowResultRunnable implements Runnable {
	final QrCodeScanner scanner;
	final SurfaceTexture surfaceTexture;
	final ScanResult result;

	public ShowResultRunnable(QrCodeScanner qrCodeScanner, SurfaceTexture texture, ScanResult scanResult) {
		scanner = qrCodeScanner;
		surfaceTexture = texture;
		result = scanResult;
	}

	@Override
	public final void run() {
		scanner.recordResumeTime();
		BarcodeCameraView cameraView = scanner.cameraPreview;
		SurfaceTexture texture = surfaceTexture;
		// Reattaches the saved texture when the view holds a different one, so the bitmap below is
		// taken from it.
		if(cameraView.getSurfaceTexture() != texture) {
			cameraView.setSurfaceTexture(texture);
		}
		// The bitmap is requested with the preview's height as its width and its width as its
		// height.
		Bitmap bitmap = cameraView.getBitmap(cameraView.previewHeight, cameraView.previewWidth);
		int overlayWidth = scanner.cameraOverlay.getWidth();
		int overlayHeight = scanner.cameraOverlay.getHeight();
		Checks.checkNotNull(bitmap);
		Checks.checkArgument(overlayWidth > 0);
		Checks.checkArgument(overlayHeight > 0);
		float aspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
		float aspectRatio2 = (float) overlayWidth / (float) overlayHeight;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Crop the captured frame to the overlay's aspect ratio and stretch the cropped axis back
		float scaleX = 1.0F;
		float scaleY;
		// Example: a 2000x1000 bitmap (2.0) under a 1000x1000 overlay (1.0) takes this branch,
		// giving width 1000 and scaleX 2. A 1000x2000 bitmap (0.5) takes the else branch, giving
		// height 1000 and scaleY 2, so the kept 1000 rows are stretched back to 2000.
		if(aspectRatio > aspectRatio2) {
			width = (int) (height * aspectRatio2);
			scaleX = aspectRatio / aspectRatio2;
			scaleY = 1.0F;
		} else {
			scaleY = aspectRatio2 / aspectRatio;
			height = (int) (width / aspectRatio2);
		}
		Matrix matrix = new Matrix();
		matrix.setScale(scaleX, scaleY);
		// Cropping starts at (0,0), so the kept region is the top or left part of the frame;
		// filter true smooths the upscale.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		QrCodeScanner qrCodeScanner;
		qrCodeScanner = scanner;
		qrCodeScanner.cameraOverlay.setBackground(new BitmapDrawable(qrCodeScanner.getResources(), bitmap));
		CameraOverlayUI$CameraOverlayView cameraOverlay = scanner.cameraOverlay;
		cameraOverlay.highlighted = true;
		cameraOverlay.invalidate();
		qrCodeScanner = scanner;
		qrCodeScanner.findViewById(R.id.reticle_texts).setVisibility(View.GONE);
		qrCodeScanner = scanner;
		qrCodeScanner.findViewById(R.id.paired_viewer_texts).setVisibility(View.VISIBLE);
		TextView text = (TextView) scanner.findViewById(R.id.paired_viewer_paired);
		// The vendor and model from the params form the displayed viewer name.
		Checks.checkNotNull(result.params);
		String viewerName = DaydreamUtils.getDeviceParamsDisplayedName(result.params.getVendor(), result.params.getModel());
		String message = scanner.getResources().getString(R.string.connected_cardboard_message, viewerName);
		SpannableStringBuilder builder = new SpannableStringBuilder(message);
		// Bolds the viewer name inside the formatted message, found by its first occurrence.
		builder.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(viewerName), message.indexOf(viewerName) + viewerName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		text.setText(builder);
		scanner.findViewById(R.id.paired_viewer_next).setVisibility(View.VISIBLE);
		// The Next listener reaches the scanner through this runnable to log the event and finish.
		scanner.findViewById(R.id.paired_viewer_next).setOnClickListener(new NextClickListener(this));
		return;
	}
}
