/*
 * Scanner analytics logger whose createLogger supplies an enricher that leaves events unchanged.
 */
package unnamed;

import android.content.Context;

public final class QrCodeScannerImpl extends VrAnalyticsLogger {
    public QrCodeScannerImpl(Context context) {
        super(context);
    }

    @Override
    public final EventEnricher createLogger() {
        return new NoOpScannerCallback();
    }
}
