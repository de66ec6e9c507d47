/*
 * On a help click, logs the setup or settings help event depending on whether the scanner is in
 * the onboarding flow. It then opens the support URI through viewUri.
 */
package unnamed;

import android.view.View;

import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class HelpClickListener implements View.OnClickListener {
	final QrCodeScanner scanner;
	public HelpClickListener(QrCodeScanner scanner) {
		this.scanner = scanner;
	}
	@Override
	public final void onClick(View view) {
		if(scanner.isOnBoardFlow) {
			scanner.logEvent(DaydreamEventType.SETUP_QR_CODE_HELP);
		} else {
			scanner.logEvent(DaydreamEventType.SETTINGS_QR_CODE_HELP);
		}
		scanner.orientationHelper.viewUri(scanner, QrCodeScanner.SUPPORT_URI);
	}
}
