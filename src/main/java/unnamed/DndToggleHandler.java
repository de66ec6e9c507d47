/*
 * Flips the legacy mode setting when the DND click event arrives, then sends the DND state to the
 * panel again.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class DndToggleHandler implements EventListener {
	final QuickSettingsPresenter quickSettings;

	public DndToggleHandler(QuickSettingsPresenter quickSettingsPresenter) {
		this.quickSettings = quickSettingsPresenter;
	}

	@Override
	public final void onEvent(Event event) {
		boolean dnd = quickSettings.isDndActive();
		// When the config disables the DND button, the event is ignored.
		if (dnd) {
			dnd = quickSettings.dndHelper.isLegacyModeEnabled();
			boolean newValue = !dnd;
			quickSettings.dndHelper.setLegacyModeEnabled(newValue);
			quickSettings.refreshDnd();
		}
	}
}
