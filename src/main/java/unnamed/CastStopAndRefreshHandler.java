/*
 * Ends the current cast session and then refreshes CastUi's entities. prepareSession is called
 * with appId before endSession, in the same order CastStartHandler uses before startCasting.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

public final class CastStopAndRefreshHandler implements EventListener {
	final CastUi castUi;

	public CastStopAndRefreshHandler(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onEvent(Event event) {
		try {
			if (this.castUi.sessionManager != null) {
				this.castUi.sessionManager.prepareSession(this.castUi.appId);

				this.castUi.sessionManager.endSession();
			}
		}
		catch (RemoteException e) {
			Log.e("CastUi", "Unable to stop casting from ICastSessionManager service.", e);
			this.castUi.sessionManager = null;
		}

		// The refresh runs whether the stop succeeded, failed remotely, or was skipped because of
		// a null manager.
		this.castUi.refreshEntities();
	}
}
