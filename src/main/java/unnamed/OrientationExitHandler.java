/*
 * Watches screen orientation while a VR exit flow runs and, once the grace deadline has passed,
 * leaves VR through the layout's back handling when a qualifying orientation arrives.
 * ExitFlowScreen starts a flow by setting exitInProgress and exitDeadlineMs and enabling the
 * detector. finishExit undoes those steps and reports to the activity.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.vr.cardboard.ScreenOrientationDetector;
import com.google.vr.ndk.base.GvrLayout;
import com.google.vr.vrcore.daydream.MetaworldActivity;

final class OrientationExitHandler implements ScreenOrientationDetector.Listener {
  private final MetaworldActivity activity;
  public final GvrLayout layout;
  public final ScreenOrientationDetector orientationDetector;
  public boolean exitInProgress;
  public long exitDeadlineMs;

  public OrientationExitHandler(MetaworldActivity activity, GvrLayout layout) {
    this.activity = activity;
    this.layout = layout;
    this.orientationDetector = new ScreenOrientationDetector(activity, this);
  }

  public final void finishExit(boolean finishActivity) {
    // Acts only while a flow is in progress, so calls after the first do nothing.
    if (exitInProgress) {
      new StringBuilder(29).append("Finishing VR exit flow: ").append(finishActivity).toString();
      exitInProgress = false;
      orientationDetector.disable();
      layout.getUiLayout().setCloseButtonListener(null);
      activity.onExitFlowFinished(finishActivity);
    }
  }

  public final void exitForPortrait() {
    layout.onBackPressed();
    Log.i("ExitFlowUi", "Exiting VR due to portrait orientation.");
  }

  @Override
  public final void onScreenOrientationChanged(int i) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Orientation changes are ignored until the grace period after the exit flow started has passed.
    if (elapsedRealtime >= exitDeadlineMs && shouldExitForOrientation(i)) {
      exitForPortrait();
    }
  }

  public static boolean shouldExitForOrientation(int i) {
    // Orientations 0 and -1 never trigger an exit, and neither does any orientation under a test
    // harness; for example, 1 returns true outside a harness and false inside one.
    return (ExitFlowScreen.inTestHarness || i == 0 || i == -1) ? false : true;
  }
}
