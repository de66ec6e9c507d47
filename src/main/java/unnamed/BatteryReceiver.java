/*
 * Handles battery broadcasts: it reads the "level" and "status" extras, logs both, and passes them
 * to BatteryInfo.setBatteryInfo with the stored BatteryInfo and its nativeHandle.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.vr.internal.lullaby.BatteryInfo;

public final class BatteryReceiver extends BroadcastReceiver {
  private BatteryInfo batteryInfo;

  public BatteryReceiver(BatteryInfo batteryInfo) {
    this.batteryInfo = batteryInfo;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A missing extra reads as -1 and is logged and forwarded unchanged.
    int level = intent.getIntExtra("level", -1);
    int status = intent.getIntExtra("status", -1);

    StringBuilder sb = new StringBuilder(44);
    sb.append("BatteryInfo Changed: ");
    sb.append(level);
    sb.append(" ");
    sb.append(status);
    Log.i("BatteryInfo", sb.toString());

    BatteryInfo.setBatteryInfo(this.batteryInfo, this.batteryInfo.nativeHandle, level, status);
  }
}
