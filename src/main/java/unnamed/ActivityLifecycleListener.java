package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.google.vr.vrcore.daydream.ControllerTurnOnActivity;

/**
 * Covers the controller prompt with its opaque overlay while another of the app's activities
 * (such as pairing) is in front, and uncovers it when the prompt resumes.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
  private final ControllerTurnOnActivity activity;

  public ActivityLifecycleListener(ControllerTurnOnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResumed(Activity resumed) {
    activity.setOverlayVisibility(resumed == activity ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onActivityCreated(Activity created, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity started) {}

  @Override
  public void onActivityPaused(Activity paused) {}

  @Override
  public void onActivityStopped(Activity stopped) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity destroyed) {}
}
