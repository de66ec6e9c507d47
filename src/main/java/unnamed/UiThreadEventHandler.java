package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.daydream.MetaworldActivity;

/**
 * Event listener that runs itself on the activity's UI thread when an event arrives.
 */
abstract class UiThreadEventHandler implements Runnable, EventListener {
	final QuickSettingsPresenter quickSettings;

	public UiThreadEventHandler(QuickSettingsPresenter quickSettingsPresenter) {
		this.quickSettings = quickSettingsPresenter;
	}

	@Override
	public final void onEvent(Event event) {
		MetaworldActivity activity;
		activity = quickSettings.activity;
		// Subclass run bodies always execute on the activity's UI thread, whatever thread delivers
		// the event.
		activity.runOnUiThread(this);
	}
}
