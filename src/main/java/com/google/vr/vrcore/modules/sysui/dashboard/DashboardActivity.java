/*
 * Hosts the dashboard as a fullscreen VR activity with no real view and registers itself with the
 * shared DashboardSessionManager. On resume it either moves its task to the back or attaches
 * itself in mode 2, then logs ON_RESUME for a session not yet marked visible. On pause it detaches
 * in mode 0 and closes a session that has already closed. Each resume also checks whether the
 * service bulletin for the current build has been seen and, if bulletins are enabled, posts a
 * notification for it. Volume keys are swallowed.
 */
package com.google.vr.vrcore.modules.sysui.dashboard;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.vr.cardboard.AndroidNCompat;
import com.google.vr.cardboard.FullscreenMode;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.application.ServiceBulletinNotificationReceiver;

import unnamed.BuildInfo;
import unnamed.ContextHolder3;
import unnamed.DashboardEvents;
import unnamed.DashboardSession;
import unnamed.DashboardSessionManager;
import unnamed.ExpandedTextStyle;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.SysUiComponentProvider;
import unnamed.VrSettings;
import unnamed.VrUtils;

/**
 * Fullscreen VR activity that hosts the dashboard.
 */
public class DashboardActivity extends Activity {

  private FullscreenMode fullscreenMode;
  private DashboardSessionManager controller;
  private VrSettings serviceBulletinState;

  /** Consumes volume key events. */
  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    int keyCode = event.getKeyCode();
    // Returning true consumes both the down and up events, so normal key dispatch never sees them
    // and the volume stays unchanged while this activity has focus.
    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
      // Consume volume key events.
      return true;
    }

    return super.dispatchKeyEvent(event);
  }

  /** Hides this activity. */
  public final void moveToBack() {
    // Does nothing while finishing, so a task move is never requested for an activity that is on
    // its way out.
    if (isFinishing()) {
      return;
    }
    // With false, the task moves only when this activity is the root of its task.
    moveTaskToBack(false);
  }

  /** Sets up VR mode, fullscreen and the session manager. */
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here so onResume can look up the bulletin-seen key through its context and backend.
    serviceBulletinState = new VrSettings(this);

    VrUtils.setProcessName("SysUi");

    // There isn't actually an activity view so just create an empty FrameLayout.
    setContentView(new FrameLayout(this));

    AndroidNCompat.setVrModeEnabled(this, true);
    AndroidNCompat.setSustainedPerformanceMode(this, true);

    fullscreenMode = new FullscreenMode(getWindow());
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // The manager is shared, and onPause and onResume read and write its fields directly rather
    // than through methods.
    controller = SysUiComponentProvider.from(this).getRendererComponent();
  }

  /** Detaches this activity from the session manager. */
  @Override
  protected final void onPause() {
    super.onPause();

    DashboardSessionManager manager = this.controller;
    manager.dashboardActivity = null;
    // Mode 0 is set on pause and mode 2 on attach. Mode 1 is only read in onResume, where it sends
    // this activity to the back.
    manager.dashboardMode = 0;

    DashboardSession session = manager.session;
    // A session that has already closed is closed on the manager with its own recorded reason.
    if (session != null && session.isClosed()) {
      manager.closeWithReason(session.closeReason);
    }
  }

  /** Attaches to the session manager or moves to back, then checks for a service bulletin. */
  @Override
  protected final void onResume() {
    super.onResume();

    DashboardSessionManager manager = this.controller;
    DashboardSession session = manager.session;
    // Example: with a null session and pendingLaunch true, the flag is cleared and the task moves
    // back. The flag is cleared in every case that takes this branch, so it acts as a one-shot
    // flag.
    if ((session == null || session.isClosed())
        && (manager.dashboard == null
        || manager.pendingLaunch
        || manager.dashboardMode == 1)) {
      manager.pendingLaunch = false;

      moveToBack();
    } else {
      manager.dashboardActivity = this;
      manager.dashboardMode = 2;

      manager.resumeIfNeeded();
    }

    // Read again after the branch above. The dashboardVisible flag limits ON_RESUME logging to one
    // event while it stays true.
    session = this.controller.session;
    if (session != null && !session.dashboardVisible) {
      session.metricsLogger.logEvent(session.metrics, DashboardEvents.ON_RESUME);

      session.dashboardVisible = true;
    }

    fullscreenMode.goFullscreen();

    // Check for new Service bulletins
    VrSettings settings = this.serviceBulletinState;
    ContextHolder3 holder = new ContextHolder3(this);

    String versionName = BuildInfo.getVersion();
    String key = String.valueOf(settings.context.getResources().getString(R.string.bulletin_seen_key_prefix));
    String valueOf = String.valueOf(versionName);
    // The key is the resource prefix followed by the build version, or the prefix alone when the
    // version is empty; for example, prefix "seen_" with version "120" gives "seen_120".
    String caughtVersion = valueOf.length() == 0 ? new String(key) : key.concat(valueOf);
    // This code only reads the key; nothing here marks the bulletin as seen, so the notice is
    // posted on every resume until the key exists.
    boolean hasSeen = settings.backend.hasKey(caughtVersion);

    if (!hasSeen && BuildInfo.config.get().isServiceBulletinEnabled()) {
      Log.i("ServiceBulletinNotif", ".maybeShowNotification(): showing notice.");

      Context context = holder.context;
      NotificationHelper helper = new NotificationHelper(context);
      Intent intent = new Intent(DashboardActivity.this, ServiceBulletinNotificationReceiver.class);
      // Tapping the notification broadcasts to ServiceBulletinNotificationReceiver, with request
      // code 0 and no flags.
      PendingIntent pendingIntent =
          PendingIntent.getBroadcast(DashboardActivity.this, 0, intent, 0  /* flags */);

      String text = ServiceBulletinNotificationReceiver.getLocalizedKey(
          DashboardActivity.this, "text");
      String moreInformation = DashboardActivity.this.getString(R.string.bulletin_more_information);
      int length = String.valueOf(text).length();
      int length2 = String.valueOf(moreInformation).length();
      // The body is the localized text, a blank line, then the "more information" string. The
      // lengths only size the builder.
      String message = new StringBuilder(length + 2 + length2)
          .append(text).append("\n\n").append(moreInformation).toString();
      NotificationBuilder notification = new NotificationBuilder(DashboardActivity.this);
      notification.channelId = "msg";
      notification.priority = Notification.PRIORITY_DEFAULT;
      notification.visibility = Notification.VISIBILITY_PUBLIC;

      notification.setContentTitle(
          ServiceBulletinNotificationReceiver.getLocalizedKey(DashboardActivity.this, "title"));
      // The expanded view shows the full message through the big-text style, and the collapsed
      // view shows the same message as content text.
      ExpandedTextStyle bigTextStyle = new ExpandedTextStyle(null);
      bigTextStyle.setBigText(message);
      notification.setStyle(bigTextStyle);
      notification.setContentText(message);
      notification.setSmallIcon(R.drawable.ic_notification_warning);
      notification.contentIntent = pendingIntent;
      notification.setColor(BuildInfo.config.get().getNotificationColor());
      notification.build();
      // If the version does not parse, the id falls back to 1.
      int id = 1;

      try {
        id = Integer.parseInt(BuildInfo.getVersion());
      } catch (NumberFormatException e) {
        Log.w("ServiceBulletinNotif",
            "The notification version is not a number!", e);
      }
      // The id is the version plus 16; for example, version "120" gives 136, and a non-numeric
      // version gives 17.
      id += 16;
      helper.notifyDefault(id, notification);
    }
  }

  /** Forwards window focus changes to the fullscreen mode. */
  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Forwarded after the superclass call so the fullscreen handler sees every focus change.
    fullscreenMode.onWindowFocusChanged(hasFocus);
  }

}
