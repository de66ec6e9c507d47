/*
 * Holds the state shared by the thermal warning loop: the handler that runs ThermalWarningHandler
 * on the given looper, the time of the last warning, and the flags for pending and active
 * throttling. The handler drives the checks, and this class supplies the notification helpers it
 * calls. Both helpers use system message id 3, so a later cancel removes the warning shown
 * earlier.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThermalWarningController {
    public final Context context;
    public final Handler handler;
    public long lastWarningTime;
    private final Handler.Callback callback = new ThermalWarningHandler(this);
    /**
     * Message 1 only runs a check and reschedules itself while this is true, so clearing it stops
     * the periodic loop.
     */
    public final AtomicBoolean checking = new AtomicBoolean();
    public final ServiceAdapter thermalSensors;
    public final ThermalInfoCache thermalState;
    private final ServiceConfig serviceConfig;
    public volatile boolean pendingThrottle;
    public boolean batteryChecked = false;
    public volatile boolean throttling;

    public ThermalWarningController(Context context, ThermalInfoCache thermalInfoCache, ServiceAdapter listenerAdapter, Looper looper, ServiceConfig serviceConfig) {
        this.context = context;
        this.serviceConfig = serviceConfig;
        this.thermalState = thermalInfoCache;
        this.thermalSensors = listenerAdapter;
        this.handler = new Handler(looper, this.callback);
        // Starting 30000 ms in the past lets the first check show a warning at once instead of
        // waiting out the 30 second gap.
        this.lastWarningTime = SystemClock.elapsedRealtime() + -30000L;
    }

    public final void cancelSystemMessage() {
        ServiceConfig serviceConfig = this.serviceConfig;
        NotificationHelper notificationHelper = serviceConfig.getNotificationHelper();
        // Without a notification helper, the cancel is sent as a VR broadcast carrying the same
        // id.
        if (notificationHelper == null) {
            Context context = serviceConfig.context;
            Bundle bundle = new Bundle();
            bundle.putInt("SYSTEM_MESSAGE_EXTRA_ID", 3);
            VrUtils.sendVrBroadcast(context, "com.google.vr.vrcore.action.CANCEL_SYSTEM_MESSAGE", bundle);
            return;
        }
        notificationHelper.cancelNotification(3);
    }

    public final void showWarningNotification(String title, String text) {
        NotificationConfig notificationConfig = new NotificationConfig(title, text, 3);
        notificationConfig.applyDefaults();
        notificationConfig.category = "msg";
        notificationConfig.iconResId = 2131231151;
        serviceConfig.showSystemMessage(3, notificationConfig);
    }
}
