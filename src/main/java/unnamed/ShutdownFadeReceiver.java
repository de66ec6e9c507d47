/*
 * Handles the shutdown broadcast: holds fades, fades to black and, when the flag is on, posts a
 * notification.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.google.vr.vrcore.R;

final class ShutdownFadeReceiver extends BroadcastReceiver {
    final ServiceConfig notifier;
    final CompositorFadeManager manager;

    public ShutdownFadeReceiver(CompositorFadeManager compositorFadeManager, ServiceConfig notificationHelper) {
        super();
        manager = compositorFadeManager;
        notifier = notificationHelper;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("VrCoreCompositorFadeManager", "Fading out before shutdown.");
        CompositorFadeManager fadeManager = manager;
        int fadeModeNone = CompositorFadeManager.FADE_MODE_NONE;
        // Holding first makes queued broadcast fades skip themselves; FadeTimeoutTask releases the
        // hold after 15 s.
        fadeManager.fadeHeld = true;
        // The 350 ms duration matches the sleep below, and the 15000 ms timeout replaces the
        // default 5 s.
        fadeManager.applyFade(2, 350, 0xFF000000, "Shutdown", CompositorFadeManager.SHUTDOWN_TIMEOUT_MILLIS, false);
        if (FeatureFlags2.shutdownNotificationEnabled) {
            NotificationConfig notificationConfig = new NotificationConfig(
                    context.getString(R.string.shutdown_notification),
                    context.getString(R.string.shutdown_notification), 3);
            notificationConfig.prepare();
            this.notifier.post(15, notificationConfig);
        }
        try {
            // Blocks the receiving thread for the fade's duration so the fade can complete before
            // onReceive returns; an interrupt ends the wait early and is ignored.
            Thread.sleep(350);
        } catch (InterruptedException e) {
        }
    }
}
