/*
 * Sets the interruption filter on every automatic zen rule that getZenRules returns, without
 * checking the owner, and writes each rule back. While VR mode is active the filter is 2
 * (INTERRUPTION_FILTER_PRIORITY), otherwise 4 (INTERRUPTION_FILTER_ALARMS). A SecurityException on
 * one update is ignored and the loop continues.
 */
package unnamed;

import android.app.AutomaticZenRule;
import android.app.NotificationManager;

import java.util.Map;
import java.util.Set;

final class ZenRuleInterruptionUpdater implements SensorLoggingListener {
  final DndController owner;

  public ZenRuleInterruptionUpdater(DndController dndController) {
    owner = dndController;
  }

  @Override
  public final void onSettingsChanged() {
    NotificationManager notificationManager = owner.notificationManager;
    Map map = NotificationBitmaps.getZenRules(notificationManager);
    if (map != null) {
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        Object object = entry.getValue();
        boolean isVrModeActive = owner.isVrModeActive();
        int n = 4;
        if (isVrModeActive) {
          n = 2;
        }
        ((AutomaticZenRule) object).setInterruptionFilter(n);
        NotificationManager manager = owner.notificationManager;
        Object entryKey = entry.getKey();
        // This is the same rule object just changed, so the new filter is what gets written.
        Object entryObject = entry.getValue();
        try {
          manager.updateAutomaticZenRule((String) entryKey,
                  (AutomaticZenRule) entryObject);
        } catch (SecurityException ignored) {
        }
      }
    }
  }
}
