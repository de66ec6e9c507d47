/*
 * Event listener that, when fired, destroys the CastUi's current cast entity if there is one, then
 * clears that field.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

public final class CastUiSessionEndListener implements EventListener {
	private final CastUi castUi;

	@Override
	public final void onEvent(Event sessionEndEvent) {
		CastUi castUi2 = this.castUi;

		if (castUi2.castEntity != null) {
				castUi2.castEntity.destroy();
				// Clearing the field after destroy means a second event finds null and does not
				// destroy the same entity twice.
				castUi2.castEntity = null;
		}
	}

	public CastUiSessionEndListener(CastUi castUi2) {
		this.castUi = castUi2;
	}
}
