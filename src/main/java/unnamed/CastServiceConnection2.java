/*
 * Connects CastUi to the cast session service. On connect it wraps the binder as a
 * CastSessionManager2, registers CastUi's session listener under appId, requests the current
 * status and marks the UI ready. A RemoteException or a service disconnect clears the shared
 * sessionManager, and the cast handlers treat a null sessionManager as nothing to call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.daydream.CastUi;

public final class CastServiceConnection2 implements ServiceConnection {
	final CastUi castUi;

	public CastServiceConnection2(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		CastSessionManager2 manager;

		CastUi ui = this.castUi;

		if (service != null) {
			// queryLocalInterface returns the object itself when the service runs in this process;
			// otherwise a proxy forwards each call across the binder.
			IInterface local = service.queryLocalInterface("com.google.vr.vrcore.capture.cast.api.ICastSessionManager");
			if (local instanceof CastSessionManager2) {
				manager = (CastSessionManager2) local;
			} else {
				manager = new CastSessionManagerProxy(service);
			}
		} else {
			manager = null;
		}

		ui.sessionManager = manager;
		try {
			CastUi self = this.castUi;
			if (self.sessionManager != null) {
				// Status is requested and ready is set only when addListener returns true. A false
				// return only logs, which leaves sessionManager set while the UI is not marked
				// ready.
				if (self.sessionManager.addListener(self.appId, self.sessionListener)) {
					this.castUi.sessionManager.requestStatus();
					this.castUi.setReady(true);
					return;
				}
				Log.e("CastUi", "Unable to add listener to ICastSessionManager service.");
			}
		} catch (RemoteException e) {
			Log.e("CastUi",
				"Unable to add listener to ICastSessionManager service.",
				e);
			this.castUi.sessionManager = null;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		this.castUi.sessionManager = null;
	}
}
