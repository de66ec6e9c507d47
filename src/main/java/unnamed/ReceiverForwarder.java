/*
 * Broadcast receiver that ignores the intent and has its SignalMonitor publish the current volume
 * level again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReceiverForwarder extends BroadcastReceiver {

  final SignalMonitor monitor;

  public ReceiverForwarder(SignalMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    monitor.publishLevel();
  }
}
