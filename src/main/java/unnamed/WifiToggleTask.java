/*
 * Runs on the UI thread after a Wi-Fi click and flips Wi-Fi through WifiManager, but only when
 * both the access and change Wi-Fi permissions are held; otherwise it does nothing.
 */
package unnamed;

import android.net.wifi.WifiManager;

import com.google.vr.vrcore.daydream.MetaworldActivity;

final class WifiToggleTask extends UiThreadEventHandler {
	final QuickSettingsPresenter quickSettings4;

	public WifiToggleTask(QuickSettingsPresenter quickSettingsPresenter) {
		super(quickSettingsPresenter);
		this.quickSettings4 = quickSettingsPresenter;
	}

	@Override
	public final void run() {
		boolean access;
		access = quickSettings4.hasPermission("android.permission.ACCESS_WIFI_STATE");
		if (access) {
			boolean change;
			change = quickSettings4.hasPermission("android.permission.CHANGE_WIFI_STATE");
			if (change) {
				MetaworldActivity activity;
				activity = quickSettings4.activity;
				Object systemService;
				systemService = activity.getSystemService("wifi");
				WifiManager manager;
				manager = (WifiManager) systemService;
				boolean enabled;
				// The new state is the inverse of the state read just before, so enabled Wi-Fi is
				// turned off.
				enabled = manager.isWifiEnabled();
				manager.setWifiEnabled(!enabled);
			}
		}
	}
}
