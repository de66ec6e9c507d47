/*
 * Runs about three seconds after discovery starts and asks the session manager for the available
 * displays, which are reported to CastUi.displayListener.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.daydream.CastUi;

final class CastDisplayRequestTask implements Runnable {
	private final CastSessionCallback listener;

	@Override
	public final void run() {
		CastSessionCallback callback = this.listener;
		try {
			CastUi castUi = callback.castUi;
			int noFlags = CastUi.NO_FLAGS;

			CastUi ui = castUi;
			// A null manager means no service is connected, so the request is skipped without
			// logging.
			if (ui.sessionManager != null) {
				ui.sessionManager.requestDisplays(ui.displayListener);
			}

			return;
		}
		catch (RemoteException e) {
			Log.e("CastUi", "Unable to request cast displays.", e);
		}
	}

	public CastDisplayRequestTask(CastSessionCallback listener) {
		this.listener = listener;
	}
}
