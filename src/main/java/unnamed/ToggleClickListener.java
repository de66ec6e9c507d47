/*
 * On click, logs event 15 when the scanner's useAlternateEvent flag is set and 21 otherwise, then
 * opens the scanner's LINK_URI through CameraUtils.openUri.
 */
package unnamed;

import android.view.View;

import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class ToggleClickListener implements View.OnClickListener {
    private QrCodeScanner scanner;

    public ToggleClickListener(QrCodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onClick(View view) {
        if (this.scanner.useAlternateEvent) {
            this.scanner.logEvent(15);
        } else {
            this.scanner.logEvent(21);
        }

        CameraUtils utils = this.scanner.cameraUtils;
        CameraUtils.openUri(this.scanner, QrCodeScanner.LINK_URI);
    }
}
