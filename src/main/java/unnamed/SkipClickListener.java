/*
 * Skip button handler: sets result code 1 (Activity.RESULT_FIRST_USER), logs the skip event, then
 * closes the scanner activity.
 */
package unnamed;

import android.view.View;

import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class SkipClickListener implements View.OnClickListener {
    final QrCodeScanner scanner;
    public SkipClickListener(QrCodeScanner scanner) {
		this.scanner = scanner;
	}
	@Override
    public final void onClick(View view) {
        this.scanner.setResult(1);
		this.scanner.logEvent(DaydreamEventType.SETUP_QR_CODE_SCAN_SKIP);
		this.scanner.finish();
    }
}
