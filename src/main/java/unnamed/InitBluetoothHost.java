package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.daydream.InitBluetoothActivity;

/** Receives Bluetooth state changes for the activity and handles each on its main handler. */
public final class InitBluetoothHost extends BroadcastReceiver {
    final InitBluetoothActivity activity;

    public InitBluetoothHost(InitBluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.handler.post(new BluetoothStateTask(this, intent));
    }
}
