/*
 * Handles a click on the camera-permission prompt. When the system says a rationale should be
 * shown, the scanner asks for the camera permission again. Otherwise a non-cancelable dialog says
 * the permission is unavailable and offers a button that opens the app's settings page; the dialog
 * is kept on the scanner.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class CameraPermissionClickListener implements android.view.View.OnClickListener {
	final QrCodeScanner scanner;

	public CameraPermissionClickListener(QrCodeScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public final void onClick(View view) {
		Activity activity = this.scanner;
		int sdkInt = Build.VERSION.SDK_INT;
		// The rationale check is false after a permanent denial and before the first request; in
		// both cases this branch sends the user to settings.
		if (!activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
			QrCodeScanner qrCodeScanner = this.scanner;
			Log.i(QrCodeScanner.TAG, "CAMERA permission has NOT been granted. Navigating to permission settings.");
			DialogBuilder builder = new DialogBuilder(qrCodeScanner);
			builder.setTitle(qrCodeScanner.getString(R.string.qr_camera_permission_unavailable));
			builder.setMessage(qrCodeScanner.getString(R.string.qr_camera_permission_fix));
			builder.params.cancelable = false;
			builder.setPositiveButton(R.string.qr_open_settings_short, new OpenSettingsListener(qrCodeScanner));
			MessageDialog dialog = builder.create();
			dialog.show();
			qrCodeScanner.dialog = dialog;
			return;
		} else {
			this.scanner.requestCameraPermission();
			return;
		}
	}
}
