package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives the system UI's handedness sync requests and reports the stored handedness. */
public final class HandednessReceiver extends BroadcastReceiver {
  private final VrSettings settings;

  public HandednessReceiver(VrSettings settings) {
    this.settings = settings;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    Log.i("HandednessReceiver", "Handedness synced: " + settings.getControllerMode());
  }
}
