/*
 * Runs on an event, reposted to the UI thread by its base class. It deactivates any calibration
 * screen and then decides what to show next.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;

import com.google.vr.vrcore.daydream.MetaworldActivity;

public final class RelaunchRunnable extends ActivityEventRunnable {
  final MetaworldActivity activity2;

  public RelaunchRunnable(MetaworldActivity metaworldActivity) {
    super(metaworldActivity);
    this.activity2 = metaworldActivity;
  }

  @Override
  public final void run() {
    VrScreen vrScreen = this.activity2.calibrationUi;
    if (vrScreen != null) {
      vrScreen.setActive(false);
    }
    MetaworldActivity metaworldActivity = this.activity2;
    // Without an exit request, it launches onCloseComponent with the pending intent if there is
    // one, otherwise the component alone, otherwise the default UI. With an exit request, it shows
    // the default UI and leaves the pending intent in place.
    if (!metaworldActivity.exitRequested) {
      // Hand control back to the component that opened this screen, if any.
      PendingIntent pendingIntent = metaworldActivity.extraPendingIntent;
      if (pendingIntent != null) {
        metaworldActivity.vrCoreComponent.launch(metaworldActivity.onCloseComponent, pendingIntent);
      } else {
        ComponentName componentName = metaworldActivity.onCloseComponent;
        if (componentName != null) {
          metaworldActivity.vrCoreComponent.launchComponent(componentName);
        } else {
          metaworldActivity.showDefaultUi();
        }
      }
      // Clearing the pending intent keeps a later close from replaying it.
      metaworldActivity.extraPendingIntent = null;
      return;
    }
    metaworldActivity.showDefaultUi();
  }
}
