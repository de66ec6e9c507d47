package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the fragment when the Bluetooth or NFC adapter state changes.
 */
final class StateChangeReceiver extends BroadcastReceiver {
    private WirelessSettingsFragment owner;

    StateChangeReceiver(WirelessSettingsFragment fragment) {
        super();
        this.owner = fragment;
    }

    /**
     * The intent is not inspected. Every broadcast matching the filter triggers the same reorder.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.reorderPreferences(false);
    }
}
