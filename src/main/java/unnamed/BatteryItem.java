/*
 * Shows battery state on a quick-settings button. updateBattery sets a localized label carrying
 * the level, then picks one icon by charging status and level band. A level of -1 shows the
 * unknown icon, which the constructor also sets before the first update.
 */
package unnamed;

import android.os.BatteryManager;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

public final class BatteryItem implements BatteryTile {
    private final EntityRoot root;
    private final SysUiEntityUtils entityUtils;

    public BatteryItem(SysUiEntityUtils entityUtils, EntityRoot root) {
        this.entityUtils = entityUtils;
        this.root = root;
        entityUtils.setNavButtonIcon(root, "QUANTUM_IC_BATTERY_UNKNOWN_WHITE_18");
    }

    @Override
    public final void updateBattery(int batteryStatus, int batteryLevel) {
        String icon = null;
        if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
            entityUtils.setNavButtonLocalizedText(root, R.string.sysui_battery_level, Integer.valueOf(batteryLevel));
        } else {
            entityUtils.setNavButtonLocalizedText(root, R.string.sysui_battery_level_charging, Integer.valueOf(batteryLevel));
        }

        // A level of -1 means unknown: the label has already been set with -1, but the icon falls
        // back to the unknown one and no band is chosen.
        if (batteryLevel == -1) {
            entityUtils.setNavButtonIcon(root, "QUANTUM_IC_BATTERY_UNKNOWN_WHITE_18");
            return;
        }

        // Bands are half-open ranges shared by both branches, 25 to 39 for example, so level 30
        // while charging gives the charging 30 icon, and level 95 or more gives the full icon in
        // either state.
        if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
            if (batteryLevel < 25) {
                icon = "QUANTUM_IC_BATTERY_CHARGING_20_WHITE_18";
            } else if (batteryLevel < 40) {
                icon = "QUANTUM_IC_BATTERY_CHARGING_30_WHITE_18";
            } else if (batteryLevel < 55) {
                icon = "QUANTUM_IC_BATTERY_CHARGING_50_WHITE_18";
            } else if (batteryLevel < 70) {
                icon = "QUANTUM_IC_BATTERY_CHARGING_60_WHITE_18";
            } else if (batteryLevel < 85) {
                icon = "QUANTUM_IC_BATTERY_CHARGING_80_WHITE_18";
            } else if (batteryLevel < 95) {
                icon = "QUANTUM_IC_BATTERY_CHARGING_90_WHITE_18";
            } else {
                icon = "QUANTUM_IC_BATTERY_FULL_WHITE_18";
            }
        } else {
            // Only the non-charging branch has an alert band below 10; a charging level of 5 still
            // falls in the lowest charging band, as does any negative level other than -1.
            if (batteryLevel < 10) {
                icon = "QUANTUM_IC_BATTERY_ALERT_WHITE_18";
            } else if (batteryLevel < 25) {
                icon = "QUANTUM_IC_BATTERY_20_WHITE_18";
            } else if (batteryLevel < 40) {
                icon = "QUANTUM_IC_BATTERY_30_WHITE_18";
            } else if (batteryLevel < 55) {
                icon = "QUANTUM_IC_BATTERY_50_WHITE_18";
            } else if (batteryLevel < 70) {
                icon = "QUANTUM_IC_BATTERY_60_WHITE_18";
            } else if (batteryLevel < 85) {
                icon = "QUANTUM_IC_BATTERY_80_WHITE_18";
            } else if (batteryLevel < 95) {
                icon = "QUANTUM_IC_BATTERY_90_WHITE_18";
            } else {
                icon = "QUANTUM_IC_BATTERY_FULL_WHITE_18";
            }
        }

        entityUtils.setNavButtonIcon(root, icon);
    }
}
