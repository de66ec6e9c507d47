package com.google.vr.vrcore.modules.sysui.dashboard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import unnamed.AppComponent;
import unnamed.BackToDashboardHandler;
import unnamed.DashboardTarget;
import unnamed.DashboardTargetBuilder;
import unnamed.ResultListener;
import unnamed.StateListener2;
import unnamed.SysUiComponentProvider;
import unnamed.VrActivityTracker2;
import unnamed.VrComponentInfo;
import unnamed.VrUtils;

/**
 * Activity shown in front of a 2D app that returns the user to the dashboard.
 */
public class BackToDashboardFrom2dActivity extends Activity {
  /** Component name of this activity. */
  public static final ComponentName returnComponent = new ComponentName("com.google.vr.vrcore",
      BackToDashboardFrom2dActivity.class.getName());

  /** Listener registered with the activity tracker. */
  private final StateListener2 listener = new ResultListener(this);

  private AppComponent appComponent;
  private VrActivityTracker2 viewModel;

  private long resumeTimeMillis;
  private Handler timeoutHandler;

  /**
   * Create an intent to launch this activity.
   *
   * @param worldApp The world app that we should eventually return to.
   */
  public static Intent createIntent(VrComponentInfo worldApp) {
    Intent intent = new Intent();
    intent.setComponent(returnComponent);
    intent.putExtra("worldApp", worldApp);
    // Allows the intent to be started from a non-Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  /**
   * Returns to the dashboard right away if this activity is in front of an app that uses the
   * system UI, otherwise 2 seconds after this activity was resumed.
   */
  public final void maybeReturnToDashboard() {
    if (isFinishing()) {
      return;
    }

    VrComponentInfo fg = this.viewModel.foregroundApp;
    // Returns at once only when this activity is in front and the previous app uses the system UI
    // and is not this activity.
    if (fg != null && returnComponent.equals(fg.component)) {
      // BackToDashboardFrom2dActivity is visible.
      VrComponentInfo previous = this.viewModel.previousApp;
      if (previous != null && previous.useSysUi && !returnComponent.equals(previous.component)) {
        returnToDashboard();
        // No need to post a msg
        return;
      }
    }

    // Otherwise return once 2 seconds have passed since the activity was resumed.
    long msDelay = 2000;
    // A value of 0 means paused, so no timeout is scheduled. For example, resumed at 10,000 and
    // now 10,500 gives a post in 1,500 ms.
    if (this.resumeTimeMillis > 0) {
      long msPostTime = (this.resumeTimeMillis + msDelay) - SystemClock.elapsedRealtime();
      if (msPostTime > 0) {
        // Removing first keeps at most one pending timeout message.
        timeoutHandler.removeMessages(1);
        timeoutHandler.sendEmptyMessageDelayed(1, msPostTime);
      } else {
        returnToDashboard();
      }
    }
  }

  /** Takes the user back to the home launcher. */
  private final void returnToDashboard() {
    // Cancels any pending timeout so it cannot fire again after this point.
    timeoutHandler.removeMessages(1);

    // Launch dashboard (Home launcher).
    Intent intent = getIntent();
    // With no intent or worldApp, the activity logs and stays open without finishing.
    if (intent == null) {
      Log.e("BackToDashboardFrom2d", "null intent");
      return;
    }
    VrComponentInfo worldApp = intent.getParcelableExtra("worldApp");
    if (worldApp == null) {
      Log.e("BackToDashboardFrom2d", "null worldApp");
      return;
    }
    Log.i("BackToDashboardFrom2d", "Backing to dashboard.");

    DashboardTargetBuilder targetBuilder = DashboardTarget.newBuilder();
    // Screen 0 is used when the extra is absent.
    targetBuilder.setDashboardScreen(intent.getIntExtra("dashboard_screen", 0));
    targetBuilder.setWorldApp(worldApp);
    DashboardTarget target = targetBuilder.build();

    appComponent.getRendererComponent().startSession(target);

    finish();
  }

  /** Registers the listener and creates the timeout handler. */
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    VrUtils.setProcessName("SysUi");

    appComponent = SysUiComponentProvider.from(this);
    viewModel = appComponent.getSettings();
    viewModel.addListener(this.listener);
    // viewModel is still used after release, including in onDestroy.
    appComponent.release();

    // Timeout messages use what == 1 and are handled by BackToDashboardHandler.
    timeoutHandler = new Handler(new BackToDashboardHandler(this));
  }

  /** Cleans up interfaces. */
  @Override
  protected final void onDestroy() {
    viewModel.removeListener(this.listener);
    super.onDestroy();
  }

  @Override
  protected final void onPause() {
    timeoutHandler.removeMessages(1);
    // Zero marks the activity as paused so maybeReturnToDashboard schedules nothing.
    resumeTimeMillis = 0;
    super.onPause();
  }

  @Override
  protected final void onResume() {
    // Set before maybeReturnToDashboard so the 2-second window starts now.
    resumeTimeMillis = SystemClock.elapsedRealtime();
    timeoutHandler.removeMessages(1);
    if (isFinishing()) {
      super.onResume();
      return;
    }
    maybeReturnToDashboard();
    super.onResume();
  }

}
