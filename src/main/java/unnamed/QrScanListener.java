/*
 * Starts the QR scan screen for a result, resolving the action only inside this app's own package.
 * The result returns to the hosting activity under request code 5005, so any result handling has
 * to look for that code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Scan the QR code.
 */
final class QrScanListener implements DialogInterface.OnClickListener {
    private QrScanDialog fragment;

    QrScanListener(QrScanDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            Intent intent = new Intent("com.google.intent.action.vr.mono.SCAN_VIEWER_QR_CODE");

            intent.setPackage(this.fragment.getActivity().getPackageName());
            this.fragment.getActivity().startActivityForResult(intent, 5005);
        }
    }
}
