/*
 * Asks the cast session service to report its connection status each time the event fires. A
 * remote failure clears sessionManager, so later handlers skip their calls until
 * onServiceConnected sets it again.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

public final class CastStatusHandler implements EventListener {
	final CastUi castUi;

	public CastStatusHandler(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onEvent(Event event) {
		try {
			CastUi ui = this.castUi;
			if (ui.sessionManager != null) {
				ui.sessionManager.requestStatus();
			}
		}
		catch (RemoteException e) {
			Log.e("CastUi", "Unable to request connection status from ICastSessionManager service.", e);
			CastUi ui = this.castUi;
			ui.sessionManager = null;
		}
	}
}
