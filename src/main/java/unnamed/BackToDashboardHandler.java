/*
 * Routes Handler messages to the dashboard activity. A message whose what is 1 makes the activity
 * given at construction call maybeReturnToDashboard and is reported handled. Any other code
 * returns false, so it is left unhandled by this callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.vr.vrcore.modules.sysui.dashboard.BackToDashboardFrom2dActivity;

/** Handler.Callback that returns to the dashboard when it receives message 1. */
public final class BackToDashboardHandler implements Handler.Callback {

  private final BackToDashboardFrom2dActivity activity;

  public BackToDashboardHandler(BackToDashboardFrom2dActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean handleMessage(Message message) {
    switch (message.what) {
      case 1:
        activity.maybeReturnToDashboard();
        return true;
      default:
        return false;
    }
  }
}
