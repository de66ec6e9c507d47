/*
 * Toggles Wi-Fi on the UI thread when a Wi-Fi click arrives, provided the app holds both Wi-Fi
 * state permissions.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.os.Process;

final class WifiClickedTask extends UiThreadEventListener {
    private QuickSettingsUi ui;

    WifiClickedTask(QuickSettingsUi ui) {
        super(ui);
        this.ui = ui;
    }

    @Override
    public final void run() {
        boolean enable = true;
        // checkPermission returns 0 when granted; if either permission is missing the click does
        // nothing.
        boolean canAccessWifiState = this.ui.activity.checkPermission("android.permission.ACCESS_WIFI_STATE",
                Process.myPid(), Process.myUid()) == 0;
        if (canAccessWifiState && this.ui.activity.checkPermission("android.permission.CHANGE_WIFI_STATE",
                Process.myPid(), Process.myUid()) == 0) {
            WifiManager wifiManager = (WifiManager) this.ui.activity.getSystemService("wifi");
            // Inverts the current state: enabled Wi-Fi gets setWifiEnabled(false), disabled gets
            // true.
            if (wifiManager.isWifiEnabled()) {
                enable = false;
            }
            wifiManager.setWifiEnabled(enable);
        }
    }
}
