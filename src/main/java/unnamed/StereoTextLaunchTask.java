/*
 * Shows a stereo text screen. After ensuring the manager's session exists, it loads a string
 * resource as the message and starts StereoTextActivity with an empty title.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;
import com.google.vr.vrcore.uiutils.StereoTextActivity;

public final class StereoTextLaunchTask implements Runnable {
	private final DaydreamManagerImpl manager;

	@Override
	public final void run() {
		DaydreamManagerImpl manager = this.manager;
		manager.sessionManager.ensureSession();

		VrCoreApplication application = manager.application;
		String text = application.getResources().getString(2131755224);

		// A null message is rejected with an IllegalArgumentException before any intent is built
		// or started.
		if (text == null) {
			throw new IllegalArgumentException("StereoTextActivity requires a valid title and message.");
		}

		Intent showIntent = new Intent(application, StereoTextActivity.class);
		showIntent.putExtra("title", "");
		showIntent.putExtra("message", text);
		manager.application.startActivity(showIntent);
	}

	public StereoTextLaunchTask(DaydreamManagerImpl manager) {
		this.manager = manager;
	}
}
