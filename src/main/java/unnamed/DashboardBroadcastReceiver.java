/*
 * Turns a received broadcast into a new dashboard session. The intent action picks the dashboard
 * screen, and that screen plus a fixed display id are built into a DashboardTarget that is passed
 * to startSession on the session manager.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Broadcast receiver that starts a dashboard session. */
public final class DashboardBroadcastReceiver extends BroadcastReceiver {
  private final DashboardSessionManager dashboard;
  public final ReceiverRegistrar events;
  public final FeatureFlags3 settings;

  public DashboardBroadcastReceiver(
      DashboardSessionManager dashboard, ReceiverRegistrar events, FeatureFlags3 settings) {
    this.dashboard = dashboard;
    this.events = events;
    this.settings = settings;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The SHOW_CAST action selects screen 2, and every other action selects screen 1. Because
    // equals is called on the constant, a null action also gives 1.
    int desiredView =
        "com.google.vr.vrcore.dashboard.SHOW_CAST".equals(intent.getAction())
            ? 2
            : 1;
    DashboardTargetBuilder target = DashboardTarget.newBuilder();
    target.setDashboardScreen(desiredView);
    target.setDisplayId(1);
    // A new session is started on each broadcast received.
    dashboard.startSession(target.build());
  }
}
