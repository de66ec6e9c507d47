/*
 * Reacts to a low-battery report by sending a "ShowControllerBatteryWarning" event on the
 * presenter's dispatcher and logging the level. Level-change notices are ignored.
 */
package unnamed;

import android.util.Log;

import com.google.vr.internal.lullaby.Event;

final class BatteryWarningListener implements BatteryListener {
	final QuickSettingsPresenter quickSettings;

	public BatteryWarningListener(QuickSettingsPresenter quickSettingsPresenter) {
		this.quickSettings = quickSettingsPresenter;
	}

	@Override
	public final void onLowBattery(Integer level) {
		quickSettings.dispatcher.send(new Event("ShowControllerBatteryWarning"));

		// A null level still logs, because String.valueOf turns it into "null".
		String str = String.valueOf(level);
		int length = str.length();
		StringBuilder logBuilder = new StringBuilder(33 + length);
		logBuilder.append("Low Daydream Controller battery: ");
		logBuilder.append(str);
		String label = logBuilder.toString();
		Log.w("QuickSettingsUi", label);
	}

	@Override
	public final void onBatteryLevelChanged() {}
}
