/*
 * Handles the Next button shown after pairing: it logs the paired-next event and then closes the
 * scanner activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

final class NextClickListener implements android.view.View.OnClickListener {

	final ShowResultRunnable runnable;

	public NextClickListener(ShowResultRunnable showResultRunnable) {
		runnable = showResultRunnable;
	}

	@Override
	public final void onClick(View view) {
		runnable.scanner.logEvent(DaydreamEventType.SETUP_PAIRED_NEXT);
		// RESULT_OK is set before finish() so the caller receives it.
		runnable.scanner.setResult(Activity.RESULT_OK);
		runnable.scanner.finish();
	}
}
