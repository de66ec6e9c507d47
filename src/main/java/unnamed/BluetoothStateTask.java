/*
 * Reacts to a Bluetooth adapter state-change intent on behalf of the InitBluetoothActivity held by
 * the host. It reads the adapter state extra and finishes that activity with true once the adapter
 * is on, or with false once it is off. Any other state value leaves the activity waiting for a
 * later intent.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.daydream.InitBluetoothActivity;

final class BluetoothStateTask implements Runnable {
    private InitBluetoothHost host;
    private Intent intent;

    BluetoothStateTask(InitBluetoothHost initBluetoothHost, Intent intent) {
        this.host = initBluetoothHost;
        this.intent = intent;
    }

    @Override
    public final void run() {
        InitBluetoothActivity initBluetoothActivity = this.host.activity;
        // A missing extra defaults to 10, so an intent that carries no state finishes the activity
        // with false.
        int intExtra =
                this.intent.getIntExtra("android.bluetooth.adapter.extra.STATE",
                        10);
        int newState =
                intExtra;
        int state =
                this.intent.getIntExtra("android.bluetooth.adapter.extra.STATE",
                        10);
        String stateString = String.valueOf(InitBluetoothActivity.bluetoothStateToString(state));
        String newStateString = String.valueOf(InitBluetoothActivity.bluetoothStateToString(newState));
        int l = String.valueOf(stateString).length() + 4 + String.valueOf(newStateString)
                .length();
        String str = String.valueOf(new StringBuilder(l).append(stateString).append(" -> ")
                .append(newStateString).toString());
        if (str.length() != 0) {
            "Got Bluetooth state change: ".concat(str);
        } else {
            new String("Got Bluetooth state change: ");
        }
        // 12 = STATE_ON, 10 = STATE_OFF
        if (newState == 12) {
            initBluetoothActivity.finishWithResult(true);
        } else if (newState == 10) {
            initBluetoothActivity.finishWithResult(false);
        }
    }
}
