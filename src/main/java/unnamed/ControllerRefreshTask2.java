/*
 * Runs on the UI thread after a back or system-button event and asks the activity's controller
 * host to start pairing.
 */
package unnamed;

final class ControllerRefreshTask2 extends UiThreadEventHandler {
	final QuickSettingsPresenter quickSettings2;

	public ControllerRefreshTask2(QuickSettingsPresenter quickSettingsPresenter) {
		super(quickSettingsPresenter);
		this.quickSettings2 = quickSettingsPresenter;
	}

	@Override
	public final void run() {
		ControllerHost host = quickSettings2.activity.vrCoreComponent;
		// With no host the event is dropped.
		if (host != null) {
			host.startPairing();
		}
	}
}
