/*
 * Opens the 2D VR settings activity on the manager's display when it receives the
 * LAUNCH_2D_VR_SETTINGS action; any other action is ignored without logging.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;
import com.google.vr.vrcore.settings.VrSettingsActivity;

public final class Settings2dLaunchRelay implements IntentActionHandler {
	private final DaydreamManagerImpl manager;

	@Override
	public final void onIntentAction(String action, Intent intent) {
		DaydreamManagerImpl manager = this.manager;

		if ("com.google.vr.vrcore.action.LAUNCH_2D_VR_SETTINGS".equals(action)) {
			DaydreamHelper.checkSdkVersion();
			Intent settingsIntent = new Intent(manager.application, VrSettingsActivity.class);
			settingsIntent.setFlags(268468224);

			// The launch options direct the new activity to manager.displayId instead of leaving
			// the choice of display to the system.
			ActivityOptions options = ActivityOptions.makeBasic();
			options.setLaunchDisplayId(manager.displayId);

			// ensureSession is called before startActivity, in the same order StereoTextLaunchTask
			// uses.
			manager.sessionManager.ensureSession();

			manager.application.startActivity(settingsIntent, options.toBundle());
		}
	}

	public Settings2dLaunchRelay(DaydreamManagerImpl manager) {
		this.manager = manager;
	}
}
