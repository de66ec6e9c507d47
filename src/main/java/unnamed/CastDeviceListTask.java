/*
 * Runs on CastUi's handler and stores the latest device list on CastUi. It then dispatches
 * CastNotFound when the list is empty and CastConnect otherwise.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

import java.util.List;

final class CastDeviceListTask implements Runnable {
	private final CastDeviceListCallback listener;
	private final List devices;
 
	@Override
	public final void run() {
		CastDeviceListCallback callback = this.listener;
		List devices = this.devices;
		CastUi castUi = callback.castUi;
		int noFlags = CastUi.NO_FLAGS;
		// The list is stored before dispatching, so any handler that reacts to the event sees the
		// new devices.
		castUi.devices = devices;

		// An empty list (size 0) stops here after CastNotFound; a null list would throw a
		// NullPointerException.
		if (devices.size() == 0) {
			callback.castUi.eventSystem.dispatch(new Event("CastNotFound"));
			return;
		}

		callback.castUi.eventSystem.dispatch(new Event("CastConnect"));
	}

	public CastDeviceListTask(CastDeviceListCallback listener, List devices) {
		this.listener = listener;
		this.devices = devices;
	}
}
