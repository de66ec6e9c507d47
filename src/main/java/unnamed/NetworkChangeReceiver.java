/*
 * Refreshes cellular state in the network display system on each broadcast it receives, then
 * signals that the state changed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.internal.lullaby.contrib.NetworkDisplaySystem;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    final NetworkDisplaySystem networkDisplaySystem;

    public NetworkChangeReceiver(NetworkDisplaySystem networkDisplaySystem) {
        this.networkDisplaySystem = networkDisplaySystem;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkDisplaySystem networkDisplaySystem = this.networkDisplaySystem;
        // The intent is ignored; state is re-read before the notify call so observers see the
        // updated value.
        networkDisplaySystem.updateCellState();
        networkDisplaySystem.notifyStateChanged();
    }
}
