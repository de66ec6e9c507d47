/*
 * Handles the camera permission button. When the platform says a rationale should be shown, the
 * permission is requested again. Otherwise a non-cancelable dialog is shown whose only button
 * opens the app's settings.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class PermissionClickListener implements View.OnClickListener {
    private QrCodeScanner scanner;

    public PermissionClickListener(QrCodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onClick(View view) {
        if (PermissionHelper.shouldShowRationale((QrCodeScanner) this.scanner, (String) "android.permission.CAMERA")) {
            this.scanner.requestCameraPermission();
        } else {
            QrCodeScanner scanner = this.scanner;
            Log.i(QrCodeScanner.TAG, "CAMERA permission has NOT been granted. Navigating to permission settings.");
            DialogBuilder builder = (new DialogBuilder(scanner)).setTitle(scanner.getString(AnimatorRes.cameraPermissionTitle)).setMessage(scanner.getString(AnimatorRes.cameraPermissionMessage));
            builder.params.cancelable = false;
            PromptDialog dialog = builder.setPositiveButton(AnimatorRes.settingsButton, new OpenAppSettingsListener(scanner)).create();
            dialog.show();
            // The dialog is stored on the scanner so the activity can still reach it after this
            // listener returns.
            scanner.permissionDialog = dialog;
        }

    }
}
