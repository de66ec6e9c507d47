/*
 * Broadcast receiver that, for any broadcast, calls c() then e() on the NetworkDisplaySystem given
 * at construction, without reading the context or intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.internal.lullaby.NetworkDisplaySystem;

public final class NetworkConnectivityReceiver extends BroadcastReceiver {
    private NetworkDisplaySystem system;

    public NetworkConnectivityReceiver(NetworkDisplaySystem networkDisplaySystem) {
        this.system = networkDisplaySystem;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.system.c();
        this.system.e();
    }
}
