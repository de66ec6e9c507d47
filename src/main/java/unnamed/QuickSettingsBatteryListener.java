/*
 * Shows the controller battery warning in the scene and logs the reported level when the battery
 * runs low; other battery changes are ignored.
 */
package unnamed;

import android.util.Log;

import com.google.vr.internal.lullaby.Event;

final class QuickSettingsBatteryListener implements BatteryLevelListener {
    private QuickSettingsUi ui;

    QuickSettingsBatteryListener(QuickSettingsUi ui) {
        this.ui = ui;
    }

    @Override
    public final void onBatteryChanged() {
    }

    @Override
    public final void onBatteryLow(Integer num) {
        // The menu's onConnected later sends the matching hide event.
        this.ui.dispatcher.send(new Event("ShowControllerBatteryWarning"));
        String valueOf = String.valueOf(num);
        int length = String.valueOf(valueOf).length() + 33;
        Log.w("QuickSettingsUi",
                new StringBuilder(length).append("Low Daydream Controller battery: ").append(valueOf)
                        .toString());
    }
}
