package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** The battery tile: the phone's battery level and charging state, from the battery broadcast. */
public final class SensorModule {
  public BatteryTile view;
  private final ReceiverRegistrar registrar;
  private boolean started;

  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      update(intent);
    }
  };

  public SensorModule(ReceiverRegistrar registrar) {
    this.registrar = registrar;
  }

  public final void start() {
    if (started) {
      return;
    }
    started = true;
    // The broadcast is sticky: registering hands over the last one at once.
    Intent last =
        registrar.context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    if (last != null) {
      update(last);
    }
  }

  public final void stop() {
    if (started) {
      started = false;
      registrar.unregisterReceiver(receiver);
    }
  }

  /** The level in percent, or -1 when the broadcast gives none. */
  private void update(Intent intent) {
    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    view.updateBattery(
        intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
        level < 0 || scale <= 0 ? -1 : level * 100 / scale);
  }
}
