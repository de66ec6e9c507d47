/*
 * Starts casting to the device whose button fired the event. It prepares a session for CastUi's
 * appId, starts casting with the current TV-audio choice, then refreshes the UI entities.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

import java.util.Iterator;

public final class CastStartHandler implements EventListener {
	final CastUi castUi;

	public CastStartHandler(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onEvent(Event event) {
		Iterator it = this.castUi.entities.iterator();
		while (it.hasNext()) {
			EntityRoot root = (EntityRoot) it.next();

			if (root.getEntityId() != event.getEntityId()) {
				continue;
			}

			// The device is found by the button's position, so entities and devices must be
			// index-aligned; for example, the third button maps to devices.get(2).
			CastDevice2 device = (CastDevice2) this.castUi.devices.get(this.castUi.entities.indexOf(root));

			try {
				if (this.castUi.sessionManager != null) {
					this.castUi.sessionManager.prepareSession(this.castUi.appId);

					this.castUi.sessionManager.startCasting(device, this.castUi.tvAudioEnabled);
				}
			}
			catch (RemoteException e) {
				Log.e("CastUi", "Unable to start casting from ICastSessionManager service.", e);
				this.castUi.sessionManager = null;
			}

			// The refresh runs even when sessionManager was null or the call failed. An event id
			// that matches no button falls out of the loop and does nothing.
			this.castUi.refreshEntities();

			return;
		}
	}
}
