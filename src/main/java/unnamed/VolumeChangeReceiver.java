/*
 * Forwards system volume and mute broadcasts to the quick settings menu, which resends the volume
 * fraction to the scene.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Helper to get volume change events.
 */
final class VolumeChangeReceiver extends BroadcastReceiver {
    private QuickSettingsUi ui;
    /**
     * Makes register and unregister idempotent, so repeated lifecycle calls neither register twice
     * nor unregister a receiver that is not registered.
     */
    private boolean registered = false;

    VolumeChangeReceiver(QuickSettingsUi ui) {
        this.ui = ui;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.ui.sendVolumeState();
    }

    public final void register(Context context) {
        if (!this.registered) {
            this.registered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
            intentFilter.addAction("android.media.STREAM_MUTE_CHANGED_ACTION");
            context.registerReceiver(this, intentFilter);
        }
    }

    public final void unregister(Context context) {
        if (this.registered) {
            this.registered = false;
            context.unregisterReceiver(this);
        }
    }
}
