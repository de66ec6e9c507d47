/*
 * Reads the adapter state and the previous state from a Bluetooth state-change intent. It finishes
 * InitBluetoothActivity with true once the adapter is on and with false once it is off, and leaves
 * it open for any other state.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.daydream.InitBluetoothActivity;

final class BluetoothStateRunnable implements Runnable {
  final BluetoothInitHolder holder;
  final Intent intent;

  public BluetoothStateRunnable(BluetoothInitHolder bluetoothInitHolder, Intent intent) {
    this.holder = bluetoothInitHolder;
    this.intent = intent;
  }

  @Override
  public final void run() {
    InitBluetoothActivity activity = holder.activity;
    Intent intent = this.intent;
    // A missing state extra defaults to 10, STATE_OFF, so such an intent finishes the activity
    // with false.
    int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 10);
    String valueOf = String.valueOf(InitBluetoothActivity.stateToString(intent.getIntExtra("android.bluetooth.adapter.extra.PREVIOUS_STATE", 10)));
    String valueOf2 = String.valueOf(InitBluetoothActivity.stateToString(intExtra));
    StringBuilder sb = new StringBuilder(valueOf.length() + 4 + valueOf2.length());
    sb.append(valueOf);
    sb.append(" -> ");
    sb.append(valueOf2);
    String valueOf3 = String.valueOf(sb.toString());
    if (valueOf3.length() != 0) {
      "Got Bluetooth state change: ".concat(valueOf3);
    } else {
      new String("Got Bluetooth state change: ");
    }
    // 12 is STATE_ON and 10 is STATE_OFF, so transitional values such as 11 fall through without
    // finishing.
    if (intExtra == 12) {
      activity.finishWithResult(true);
    } else if (intExtra == 10) {
      activity.finishWithResult(false);
    }
  }
}
