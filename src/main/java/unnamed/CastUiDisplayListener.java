/*
 * Event listener that ignores the event it receives and calls refresh on the CastUi it was built
 * with.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

public final class CastUiDisplayListener implements EventListener {
	private final CastUi castUi;

	@Override
	public final void onEvent(Event event) {
		castUi.refresh();
	}

	public CastUiDisplayListener(CastUi castUi2) {
		this.castUi = castUi2;
	}
}
