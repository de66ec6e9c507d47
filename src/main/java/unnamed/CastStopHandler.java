/*
 * Ends the cast session for CastUi's appId without refreshing the UI. A null manager makes the
 * event a no-op, and a RemoteException is logged and clears sessionManager.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

public final class CastStopHandler implements EventListener {
	final CastUi castUi;

	public CastStopHandler(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onEvent(Event event) {
		try {
			if (this.castUi.sessionManager != null) {
				// prepareSession is called before endSession, matching the order used in the start
				// path.
				this.castUi.sessionManager.prepareSession(this.castUi.appId);

				this.castUi.sessionManager.endSession();
			}
		}
		catch (RemoteException e) {
			Log.e("CastUi", "Unable to stop casting from ICastSessionManager service.", e);
			this.castUi.sessionManager = null;
		}
	}
}
