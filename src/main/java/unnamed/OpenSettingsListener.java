/*
 * Dialog button handler that opens this app's details page in system settings.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.vr.libraries.qrcode.QrCodeScanner;

final class OpenSettingsListener implements android.content.DialogInterface.OnClickListener {

	final QrCodeScanner scanner;

	public OpenSettingsListener(QrCodeScanner qrCodeScanner) {
		scanner = qrCodeScanner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		intent.addCategory("android.intent.category.DEFAULT");
		String packageName = String.valueOf(scanner.getPackageName());
		// Builds a data URI of the form package:<name>, for example package:com.example.app; an
		// empty name gives just "package:".
		String s = packageName.length() == 0 ? new String("package:") : "package:".concat(packageName);
		intent.setData(Uri.parse(s));
		scanner.startActivity(intent);
	}
}
