/*
 * On click, sets the scanner's result to 1, logs event 7 and finishes the activity, with the
 * result set before finish.
 */
package unnamed;

import android.view.View;

import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class CancelClickListener implements View.OnClickListener {
    private QrCodeScanner scanner;

    public CancelClickListener(QrCodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onClick(View view) {
        this.scanner.setResult(1);
        this.scanner.logEvent(7);
        this.scanner.finish();
    }
}
