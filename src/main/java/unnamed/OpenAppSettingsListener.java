/*
 * Opens this app's system details settings screen when a dialog button is clicked, whichever
 * button it was.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    private QrCodeScanner scanner;

    OpenAppSettingsListener(QrCodeScanner qrCodeScanner)
    {
        this.scanner = qrCodeScanner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        String s = String.valueOf(scanner.getPackageName());
        // Builds a package URI such as package:com.example.app; an empty package name gives
        // package: alone.
        String packageNameUri = s.length() != 0 ? "package:".concat(s) : new String("package:");
        intent.setData(Uri.parse(packageNameUri));
        scanner.startActivity(intent);
    }
}
