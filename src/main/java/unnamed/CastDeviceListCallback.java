/*
 * Receives device-list changes and posts them to CastUi's handler as a CastDeviceListTask, so the
 * list is stored and events are dispatched there rather than inside the callback.
 */
package unnamed;

import com.google.vr.vrcore.daydream.CastUi;

import java.util.List;

public final class CastDeviceListCallback extends CastDeviceListListener {
	final CastUi castUi;

	public CastDeviceListCallback(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onDeviceListChanged(List devices) {
		CastUi ui = this.castUi;
		int noFlags = CastUi.NO_FLAGS;

		ui.handler.post(new CastDeviceListTask(this, devices));
	}
}
