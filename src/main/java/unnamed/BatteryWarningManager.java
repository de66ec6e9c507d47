/*
 * Builds and posts the low-battery notification. It owns the receiver and the startup runnable,
 * which share its warningShown and started flags and call back into showLowBatteryWarning. The
 * receiver only hears updates after the startup check registers it. The notification builder is
 * created on first use and then reused, so its category, icon and priority stay as the first
 * warning set them, while title and text are refreshed on every call.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class BatteryWarningManager {
  static final IntentFilter BATTERY_FILTER = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
  public final BroadcastReceiver receiver = new BatteryLevelReceiver(this);

  public final BatteryManager batteryManager;
  public final Context context;
  public final Runnable startupCheck = new BatteryStartupCheck(this);
  public final NotificationHelper notifier;
  public final Handler handler;
  public boolean started;
  private NotificationBuilder warningNotification;
  public boolean warningShown;

  public BatteryWarningManager(Context context, NotificationHelper notifier) {
    this.context = context;
    this.batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
    this.notifier = notifier;
    this.handler = new Handler(Looper.getMainLooper());
    this.started = false;
  }

  /**
   * Converts the level and scale extras to a whole percentage. For example, level 42 of scale 100
   * gives 42, and level 1 of scale 3 gives 33 by integer division.
   */
  public static int getBatteryPercent(Intent batteryStatus) {
    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    // A zero scale, or one extra missing (-1) while the other is positive, yields -1.
    if (scale == 0 || level*scale < 0) {
      return -1;
    }
    return level * 100 / scale;
  }

  public final void showLowBatteryWarning(int usage, boolean highPriority) {
    StringBuilder sb = new StringBuilder(59);
    sb.append("Low phone battery: ")
        .append(usage)
        .append("% remaining. Issuing warning.");
    Log.i("BatteryWarningManager", sb.toString());

    if (warningNotification == null) {
      NotificationBuilder builder2 = new NotificationBuilder(this.context);
      builder2.category = "msg";
      // 0 is the default priority, 2 the high one
      builder2.priority = !highPriority ? 0 : 2;
      builder2.setSmallIcon(R.drawable.ic_battery_alert_white_24dp);
      warningNotification = builder2;
    }

    String titleStr;
    if (!DaydreamHelper.isBootVr) {
      titleStr = this.context.getResources().getString(R.string.vr_low_battery_warning_title);
    } else {
      titleStr = this.context.getResources().getString(R.string.vrsetup_low_battery_warning_title);
    }

    warningNotification.setContentTitle(titleStr);

    String subtitle = this.context.getResources().getString(R.string.vr_low_battery_warning_subtitle_part1);
    String subtitleSuffix = this.context.getResources().getString(R.string.vr_low_battery_warning_subtitle_part2);

    // The body is part1, a space, the percent, then part2 with no separator before it.
    StringBuilder notificationBody = new StringBuilder(12 + String.valueOf(subtitle).length() + String.valueOf(subtitleSuffix).length());
    notificationBody.append(subtitle)
        .append(" ")
        .append(usage)
        .append(subtitleSuffix);

    warningNotification.setContentText(notificationBody.toString());
    // Both paths post under id 6, the same id the receiver cancels, so that cancel removes
    // whichever warning was posted.
    if (highPriority) {
      notifier.notifyCritical(6, warningNotification);
    } else {
      this.notifier.notifyDefault(6, warningNotification);
    }

  }
}
