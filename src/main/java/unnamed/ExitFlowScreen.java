/*
 * Builds a scene-graph branch of root, background, label and back-button entities for the VR exit
 * prompt and ties it to an OrientationExitHandler. Activating shows the root and, unless an exit
 * is already running, starts one: it enables orientation detection, sets a deadline three seconds
 * ahead, schedules a delayed check and installs a close-button listener. Deactivating or pressing
 * back ends the flow through finishExit(false).
 */
package unnamed;

import android.app.ActivityManager;
import android.os.SystemClock;

import com.google.vr.ndk.base.GvrLayout;
import com.google.vr.vrcore.daydream.MetaworldActivity;

import java.util.concurrent.TimeUnit;

public final class ExitFlowScreen extends VrScreen {
  /**
   * Read once at class load; OrientationExitHandler checks it to suppress orientation-triggered
   * exits under a test harness.
   */
  public static final boolean inTestHarness = ActivityManager.isRunningInTestHarness();
  static final long AUTO_EXIT_DELAY_MS = TimeUnit.SECONDS.toMillis(3L);
  private final EntityRoot rootNode;
  public final EntityRoot labelNode;
  public final EntityRoot backButtonNode;
  private final OrientationExitHandler exitHandler;

  public ExitFlowScreen(long j, MetaworldActivity metaworldActivity, GvrLayout gvrLayout) {
    this.rootNode = EntityRoot.create(j, "exitflow/root");
    this.labelNode = EntityRoot.create(j, "exitflow/label");
    this.backButtonNode = EntityRoot.create(j, "exitflow/back-button");
    EntityRoot create = EntityRoot.create(j, "exitflow/background");
    create.addChild(this.labelNode);
    create.addChild(this.backButtonNode);
    this.rootNode.addChild(create);
    this.exitHandler = new OrientationExitHandler(metaworldActivity, gvrLayout);
    // The screen starts active, so constructing it begins the exit flow at once.
    setActive(true);
  }

  @Override
  public final void onBackPressed() {
    this.exitHandler.finishExit(false);
  }

  @Override
  public final void setActive(boolean z) {
    if (z) {
      this.rootNode.show();
      OrientationExitHandler orientationExitHandler = this.exitHandler;
      // This guard stops repeated activation from re-arming the deadline or posting a second
      // check.
      if (!orientationExitHandler.exitInProgress) {
        orientationExitHandler.exitInProgress = true;
        orientationExitHandler.orientationDetector.enable();
        orientationExitHandler.exitDeadlineMs = SystemClock.elapsedRealtime() + AUTO_EXIT_DELAY_MS;
        orientationExitHandler.layout.postDelayed(new OrientationCheckRunnable(orientationExitHandler), AUTO_EXIT_DELAY_MS);
        orientationExitHandler.layout.getUiLayout().setCloseButtonListener(new ResolutionRetryRunnable(orientationExitHandler));
      }
    } else {
      this.exitHandler.finishExit(false);
      this.rootNode.hide();
    }
  }
}
