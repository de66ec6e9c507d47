package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

/**
 * Event listener that ignores the event it receives and calls refresh on the CastUi passed to its
 * constructor.
 */
public final class CastUiEventListener implements EventListener {
	private final CastUi castUi;

	@Override
	public final void onEvent(Event event) {
		castUi.refresh();
	}
	
	public CastUiEventListener(CastUi castUi2) {
		this.castUi = castUi2;
	}
}
