package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class SignalMonitor {

  public final BroadcastReceiver receiver;
  public final IntentFilter filter;
  public final AudioVolumeController source;
  public final ReceiverRegistrar sink;
  public boolean registered;
  public ProgressListener listener;

  public SignalMonitor(IntentFilter filter, AudioVolumeController source, ReceiverRegistrar sink) {
    receiver = new ReceiverForwarder(this);
    this.filter = filter;
    this.source = source;
    this.sink = sink;
  }

  /**
   * Progress is the volume divided by the maximum volume; for example, 6 over 15 gives 0.4. A
   * maximum of 0 gives 0.0 rather than dividing. The listener must be set before this runs.
   */
  public final void publishLevel() {
    ProgressListener listener = this.listener;
    int count = source.getMaxVolume();
    double progress;
    if (count != 0) {
      double total = source.getVolume();
      double divisor = count;
      Double.isNaN(total);
      Double.isNaN(divisor);
      progress = total / divisor;
    } else {
      progress = 0.0;
    }
    listener.onProgress(progress);
  }
}
