/*
 * Broadcast receiver that, for any broadcast, calls d() then e() on the NetworkDisplaySystem given
 * at construction, ignoring context and intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.internal.lullaby.NetworkDisplaySystem;

public final class NetworkDisplayReceiver extends BroadcastReceiver {
    private NetworkDisplaySystem system;

    public NetworkDisplayReceiver(NetworkDisplaySystem networkDisplaySystem) {
        this.system = networkDisplaySystem;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.system.d();
        this.system.e();
    }
}
