/*
 * Posted when a device connects. On the handler it stores the connected device name as
 * CastUi.selectedDevice and refreshes the entities.
 */
package unnamed;

import com.google.vr.vrcore.daydream.CastUi;

final class CastTargetTask implements Runnable {
	private final CastSessionCallback listener;
	private final String deviceName;
 
	@Override
	public final void run() {
		CastSessionCallback callback = this.listener;
		String deviceName = this.deviceName;
		CastUi castUi = callback.castUi;
		int noFlags = CastUi.NO_FLAGS;
		// The name is assigned before refreshEntities runs, so the refresh sees the new target.
		castUi.selectedDevice = deviceName;
		castUi.refreshEntities();
	}

	public CastTargetTask(CastSessionCallback listener, String deviceName) {
		this.listener = listener;
		this.deviceName = deviceName;
	}
}
