/*
 * Posted by CastSessionCallback when a device disconnects. On the handler, it records the reported
 * device name as CastUi.selectedDevice and dispatches a CastDisconnect event.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

final class CastDisconnectTask implements Runnable {
	private final CastSessionCallback listener;
	private final String deviceName;
 
	@Override
	public final void run() {
		CastSessionCallback callback = this.listener;
		String deviceName = this.deviceName;
		CastUi castUi = callback.castUi;
		int noFlags = CastUi.NO_FLAGS;
		// The name is stored before the dispatch, so listeners handling CastDisconnect can already
		// read it.
		castUi.selectedDevice = deviceName;
		castUi.eventSystem.dispatch(new Event("CastDisconnect"));
	}

	public CastDisconnectTask(CastSessionCallback listener, String deviceName) {
		this.listener = listener;
		this.deviceName = deviceName;
	}
}
