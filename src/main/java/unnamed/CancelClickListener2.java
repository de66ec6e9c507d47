/*
 * Handles the continue button on the pairing screen by calling c(16) on the scanner, setting
 * RESULT_OK and finishing the scanner activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {
    private PairingUiUpdater pairingUiUpdater;

    CancelClickListener2(PairingUiUpdater pairingUiUpdater)
    {
        this.pairingUiUpdater = pairingUiUpdater;
    }

    @Override
    public final void onClick(View view) {
        pairingUiUpdater.scanner.c(16);
        pairingUiUpdater.scanner.setResult(Activity.RESULT_OK);
        pairingUiUpdater.scanner.finish();
    }
}
