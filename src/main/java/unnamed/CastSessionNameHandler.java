/*
 * Sets the text of the entity that fired the event to the currently selected cast device name.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.CastUi;

public final class CastSessionNameHandler implements EventListener {
	final CastUi castUi;

	public CastSessionNameHandler(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onEvent(Event event) {
		EntityRoot root = this.castUi.root.findEntity(event.getEntityId());

		// While no device has been selected yet, the entity keeps whatever text it already had.
		if (this.castUi.selectedDevice == null) {
			return;
		}

		root.setText(this.castUi.selectedDevice);
	}
}
