/*
 * Launches the home launcher whenever it is invoked. Unlike the fade, recenter and settings
 * relays, it never checks the action string and ignores the intent.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class ReinitRelay implements IntentActionHandler {
	private final DaydreamManagerImpl manager;

	@Override
	public final void onIntentAction(String action, Intent intent) {
		this.manager.launchHomeLauncher();
	}

	public ReinitRelay(DaydreamManagerImpl manager) {
		this.manager = manager;
	}
}
