package unnamed;

import com.google.vr.vrcore.R;

/** String resource ids of the notification bitmaps. Each id is the matching R value. */
public final class NotificationStrings {
  public static final int alarmLabel = R.string.heads_up_alarm_text;

  private NotificationStrings() {}
}
