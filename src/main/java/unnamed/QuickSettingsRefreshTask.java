/*
 * Runs on the UI thread after a volume click: it toggles mute on the volume controller, then sends
 * the new volume ratio to the panel.
 */
package unnamed;

final class QuickSettingsRefreshTask extends UiThreadEventHandler {
	final QuickSettingsPresenter quickSettings3;

	public QuickSettingsRefreshTask(QuickSettingsPresenter quickSettingsPresenter) {
		super(quickSettingsPresenter);
		this.quickSettings3 = quickSettingsPresenter;
	}

	@Override
	public final void run() {
		AudioVolumeController controller = quickSettings3.volumeSource;
		controller.toggleMute();
		quickSettings3.refreshVolume();
	}
}
