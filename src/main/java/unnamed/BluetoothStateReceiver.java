/*
 * Feeds Bluetooth broadcasts into a ControllerPairHelper. Bond-state changes count only while the
 * helper is in state 3, and only for the device whose address equals the chosen sighting's name.
 * Becoming bonded calls onBonded, and falling back to unbonded from another state reports error
 * 106. When the adapter turns off, it is enabled again; when it turns on, a controller scan
 * starts. Any other action is logged and ignored.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class BluetoothStateReceiver extends BroadcastReceiver {
    final ControllerPairHelper pairHelper;

    public BluetoothStateReceiver(ControllerPairHelper pairHelper){
        this.pairHelper = pairHelper;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Log.w("VrCtl.PairHelper", "Null state intent received, ignoring");
            return;
        }

        if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
            if (pairHelper.state == 3) {
                BluetoothDevice d = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (d == null) {
                    String intentText = String.valueOf(intent);
                    new StringBuilder(String.valueOf(intentText).length() + 47).append("Bond state intent did not include device info: ").append(intentText).toString();
                    return;
                }

                DeviceSighting chosenDevice = pairHelper.chosenDevice;
                if (chosenDevice == null || !chosenDevice.name.equals(d.getAddress())) {
                    String intentText = String.valueOf(intent);
                    new StringBuilder(String.valueOf(intentText).length() + 38).append("Bond state intent not relevant to us: ").append(intentText).toString();
                    return;
                }

                // Missing extras default to 10 (BOND_NONE). If both are missing, neither the
                // bonded branch nor the failure branch runs.
                int state = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", 10);
                int prevState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", 10);
                String prevStateName = ControllerPairHelper.bondStateName(prevState);
                String stateName = ControllerPairHelper.bondStateName(state);
                Log.i("VrCtl.PairHelper", new StringBuilder(String.valueOf(prevStateName).length() + 24 + String.valueOf(stateName).length()).append("Bond state changed: ").append(prevStateName).append(" -> ").append(stateName).toString());
                if (state == 12) {
                    pairHelper.onBonded(d);
                    return;
                } else if (state == 10 && prevState != 10) {
                    Log.e("VrCtl.PairHelper", "Failed to bond to device.");
                    pairHelper.handleError(106);
                    return;
                }
            }
            return;
        }

        String intentAction = intent.getAction();

        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intentAction)) {
            // Integer.MIN_VALUE marks a missing extra and ends in the default branch.
            int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            switch (state) {
                case 10:
                    Log.i("VrCtl.PairHelper", "Bluetooth off, enabling.");
                    // Once enabling succeeds, the later STATE_ON broadcast reaches case 12 and
                    // starts the scan.
                    pairHelper.bluetoothAdapter.enable();
                    break;

                case 12:
                    Log.i("VrCtl.PairHelper", "Bluetooth on, scanning.");
                    // Falls through into the return shared with the transitional states 11 and 13.
                    pairHelper.scanForControllers();

                case 11:
                case 13:
                    return;
                default:
                    Log.w("VrCtl.PairHelper", new StringBuilder(36).append("Unexpected state change: ").append(state).toString());
                    return;
            }
            return;
        }

        String invalidIntentText = String.valueOf(intent);
        Log.w("VrCtl.PairHelper", new StringBuilder(String.valueOf(invalidIntentText).length() + 39).append("Invalid state intent received, ignoring").append(invalidIntentText).toString());
    }
}
