/*
 * Clearcut event logger whose session info filler adds nothing to each event.
 */
package unnamed;

import android.content.Context;

public final class QrScannerPresenter extends ClearcutEventLogger {
	public QrScannerPresenter(Context context) {
		super(context);
	}

	@Override
	protected final SessionInfoFiller createSessionInfoFiller() {
		return new NoOpListener();
	}
}
