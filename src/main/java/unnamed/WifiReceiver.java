/*
 * Broadcast receiver that ignores the intent and makes its monitor rebuild and publish wifi status
 * on each broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WifiReceiver extends BroadcastReceiver {
  final WifiMonitor monitor;

  public WifiReceiver(WifiMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    monitor.refresh();
  }
}
