/*
 * Broadcast receiver tied to one setup wizard activity. It calls updateButtons on every broadcast
 * it gets, whatever the action or extras, so which broadcasts refresh the wizard depends only on
 * how it is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.daydream.DaydreamSetupWizardActivity;

/** Refreshes the setup wizard when a broadcast is received. */
public final class SetupWizardReceiver extends BroadcastReceiver {

  final DaydreamSetupWizardActivity activity;

  public SetupWizardReceiver(DaydreamSetupWizardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.updateButtons();
  }
}
