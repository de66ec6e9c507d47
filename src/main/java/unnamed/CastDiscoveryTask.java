/*
 * Posted when cast discovery starts. It dispatches a CastDiscovery event and makes sure the
 * circular progress bar entity has been loaded.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

final class CastDiscoveryTask implements Runnable {
	private final CastSessionCallback listener;

	@Override
	public final void run() {
		CastSessionCallback callback = this.listener;

		CastUi castUi = callback.castUi;
		int noFlags = CastUi.NO_FLAGS;
		castUi.eventSystem.dispatch(new Event("CastDiscovery"));

		CastUi ui = callback.castUi;
		// The progress bar is loaded once and then reused; later discovery runs find it non-null
		// and skip the load.
		if (ui.progressBar == null) {
			ui.progressBar = ui.uiLoader.loadEntity("cast/circular_progress_bar");
		}
	}

	public CastDiscoveryTask(CastSessionCallback listener) {
		this.listener = listener;
	}
}
