/*
 * Pairs a PendingIntent with a PendingCallback that sends it, so callers hold one object and call
 * execute later. The factories choose how sending happens. ofIntent sends plainly, while
 * ofIntentWithDisplay may attach launch options that place the activity on the default display.
 * Each send path catches PendingIntent.CanceledException, logs it and returns false instead of
 * throwing.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.vr.vrcore.application.VrCoreApplication;

/**
 * Wraps a {@link PendingIntent} together with the action that sends it.
 */
public final class PendingVrIntent {
	public final PendingIntent intent;
	private final PendingCallback callback;

	public PendingVrIntent(PendingIntent intent, PendingCallback callback) {
		this.intent = intent;
		this.callback = callback;
	}

	public static PendingVrIntent ofIntent(PendingIntent intent) {
		// The lambda captures intent. execute returns true after a send and false after logging a
		// canceled intent.
		PendingCallback callback = () -> {
			boolean result;
			try {
				intent.send();
				result = true;
			} catch (PendingIntent.CanceledException e) {
				String message = String.valueOf(e);
				int length = message.length();
				// Capacity is the 41-character prefix plus the message length, so the builder
				// never has to grow.
				StringBuilder logBuilder = new StringBuilder(41 + length);
				logBuilder.append("Could not send pending intent, received: ");
				logBuilder.append(message);
				String logMessage = logBuilder.toString();
				Log.e("PendingVrActivity", logMessage);
				result = false;
			}
			return result;
		};
		return new PendingVrIntent(intent, callback);
	}

	public static PendingVrIntent ofIntentWithDisplay(VrCoreApplication application, PendingIntent intent, ComponentName componentName) {
		// Any failed check below falls through to the plain ofIntent path at the end.
		if (!DaydreamHelper.hybridLaunchDisabled) {
			DaydreamHelper.checkSdkVersion();
			if (componentName != null) {
				GConfigManager appComponent = application.getAppComponent();
				String flattenedName = componentName.flattenToString();
				// The full flattened component name is checked first. If it is not listed, the
				// package name alone is tried, so listing a package covers all of its activities.
				boolean isListed = appComponent.isPackageListed("hybrid_activity_whitelist_key", flattenedName);
				if (!isListed) {
					String packageName = componentName.getPackageName();
					isListed = appComponent.isPackageListed("hybrid_activity_whitelist_key", packageName);
				}
				if (isListed) {
					// Launch whitelisted activities on the default display
					WindowManager windowManager = (WindowManager) application.getSystemService("window");
					Display display = windowManager.getDefaultDisplay();
					// The display id and the options bundle are computed now, when the wrapper is
					// made, so a later display change is not seen at execute time.
					int displayId = display.getDisplayId();

					DaydreamHelper.checkSdkVersion();
					ActivityOptions options = ActivityOptions.makeBasic();
					options.setLaunchDisplayId(displayId);
					Bundle bundle = options.toBundle();
					PendingCallback callback = () -> {
						try {
							intent.send(
								null,
								0,
								null,
								null,
								null,
								null,
								bundle);
							return true;
						} catch (PendingIntent.CanceledException e) {
							String msg = String.valueOf(e);
							int length = msg.length();
							StringBuilder logBuilder = new StringBuilder(53 + length);
							logBuilder.append("Could not send pending intent with bundle, received: ");
							logBuilder.append(msg);
							String logMessage = logBuilder.toString();
							Log.e("PendingVrActivity", logMessage);
							return false;
						}
					};

					return new PendingVrIntent(intent, callback);
				}
			}
		}

		return ofIntent(intent);
	}

	public static final boolean sendDirect(PendingIntent intent) {
		boolean result;
		try {
			// Sends at once with result code -1 instead of wrapping the intent. A canceled intent
			// is logged and gives false, as in the other paths.
			intent.send(-1);
			result = true;
		} catch (PendingIntent.CanceledException e) {
			String message = String.valueOf(e);
			int length = message.length();
			StringBuilder logBuilder = new StringBuilder(41 + length);
			logBuilder.append("Could not send pending intent, received: ");
			logBuilder.append(message);
			String logMessage = logBuilder.toString();
			Log.e("PendingVrActivity", logMessage);
			result = false;
		}
		return result;
	}

	public final boolean execute() {
		return callback.execute();
	}
}
