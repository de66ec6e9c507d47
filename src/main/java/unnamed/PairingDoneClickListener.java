/*
 * Click handler that ends the pairing activity with RESULT_OK, so the caller that started it for a
 * result sees success.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class PairingDoneClickListener implements View.OnClickListener {
	private final PairingActivity activity;

	public PairingDoneClickListener(PairingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final PairingActivity pairingActivity = activity;
		pairingActivity.setResult(Activity.RESULT_OK);
		pairingActivity.finish();
	}
}
