package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.base.Consts;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Checks the device temperature on the given looper. Near the limit it shows a warning
 * notification; above it, it asks the listener to show the exit flow or the shutdown UI.
 * <p>
 * Warnings are spaced by a 30 second interval measured with
 * {@link SystemClock#elapsedRealtime()}.
 */
public class ThermalWarningMonitor {

    private static final String TAG = ThermalWarningMonitor.class.getSimpleName();

    private final ThermalInfoCache thermalInfo;

    private final ThermalExitUi listener;

    /**
     * Runs the periodic checks on the given looper.
     */
    public final Handler handler;

    private final NotificationManager notificationManager;

    /**
     * Time of the last warning or exit flow, from {@link SystemClock#elapsedRealtime()}.
     */
    private long lastWarningMillis;

    private final Notification.Builder notificationBuilder;

    /**
     * Periodic checks keep running while this is set.
     */
    public final AtomicBoolean running = new AtomicBoolean();

    /**
     * Field initializers run before the constructor body, so the handler created there gets this
     * callback.
     */
    private final Handler.Callback messageCallback = new ThermalMessageHandler(this);

    /**
     * State tracked by {@link #checkThermalState()}.
     */
    public volatile boolean warnedNearLimit;
    public volatile boolean isThrottling;

    private ThermalWarningMonitor(Context context,
                                  ThermalInfoCache thermalInfo,
                                  ThermalExitUi listener,
                                  Looper looper,
                                  Notification.Builder notifBuilder) {
        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.thermalInfo = thermalInfo;
        this.listener = listener;
        handler = new Handler(looper, messageCallback);
        notificationBuilder = notifBuilder;
        // Backdated by 30 s so the first check is outside the cooldown window.
        lastWarningMillis = SystemClock.elapsedRealtime() - 30 * 1000;
    }

    /**
     * Returns a monitor, or null if the VR limit temperature of {@code thermalInfo} is invalid.
     */
    public static ThermalWarningMonitor create(Context ctx, ThermalInfoCache thermalInfo,
                                               ThermalExitUi listener, Looper looper) {
        Resources res = ctx.getResources();
        Notification.Builder notifBuilder = new Notification.Builder(ctx)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(res.getString(AnimationCallback.thermalWarningTitle))
                .setContentText(res.getString(AnimationCallback.thermalWarningText))
                .setSmallIcon(AnimationCallback.thermalWarningIcon);
        if (ctx == null) {
            throw new IllegalArgumentException("Argument 'context' cannot be null.");
        }
        if (thermalInfo == null) {
            throw new IllegalArgumentException("Argument 'thermalInfo' cannot be null.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Argument 'listener' cannot be null.");
        }
        if (looper == null) {
            throw new IllegalArgumentException("Argument 'looper' cannot be null.");
        }
        if (notifBuilder == null) {
            throw new IllegalArgumentException("Argument 'notifBuilder' cannot be null.");
        }
        // A value at or below -273 (below absolute zero), or NaN, gives no usable limit, so
        // monitoring is off.
        if (thermalInfo.vrExitTemp <= -273 || Float.isNaN(thermalInfo.vrExitTemp)) {
            Log.i(TAG, "Disabling thermal warnings, invalid VR limit temperature: " +
                    thermalInfo.vrExitTemp);
            return null;
        }
        return new ThermalWarningMonitor(ctx, thermalInfo, listener, looper, notifBuilder);
    }

    /**
     * Refreshes the temperature and shows the warning, the exit flow or the shutdown UI as needed.
     */
    final void checkThermalState() {
        // The refresh is skipped within 100 ms of the last one, and the cached value is used then.
        thermalInfo.refreshCurrentTemp();
        float device = thermalInfo.getCurrentTemp();
        float producingThreshold = thermalInfo.vrExitTemp;
        float cooldownThreshold = thermalInfo.vrThrottlingTemp;
        long now = SystemClock.elapsedRealtime();
        // True within 30 s of the last warning or exit flow.
        boolean cooldown = now - lastWarningMillis < 30 * 1000;
        // Above vrThrottlingTemp the shutdown UI comes first. If it is shown, only the
        // near-throttling time is recorded and the rest is skipped.
        if (cooldownThreshold < device && listener.showShutdownUi()) {
            synchronized (thermalInfo.lock) {
                thermalInfo.nearThrottlingTime = now;
            }
        } else {
            // After the temperature goes over vrExitTemp, warnedNearLimit keeps this branch taken
            // even if it drops again. isThrottling is not reset in this class.
            if ((producingThreshold < device || warnedNearLimit) && !isThrottling) {
                // The exit flow is tried only inside the 30 s window; otherwise the flag is set
                // and a warning may follow below.
                if (cooldown && listener.showExitFlow()) {
                    Log.i(TAG, "Thermal throttling detected.");
                    synchronized (thermalInfo.lock) {
                        thermalInfo.throttlingTime = now;
                    }
                    warnedNearLimit = false;
                    isThrottling = true;
                    lastWarningMillis = now;
                    cancelWarning();
                    return;
                }
                warnedNearLimit = true;
            }

            // Within 1 degree of vrExitTemp, or above it. Example: limit 45, device 44.2 gives 0.8
            // < 1, so a warning is issued.
            if (producingThreshold - device < 1.0f) {
                // At most one notification per 30 s.
                if (!cooldown) {
                    synchronized (thermalInfo.lock) {
                        thermalInfo.throttlingWarningTime = now;
                    }
                    lastWarningMillis = now;
                    Log.i(TAG, "Near thermal throttling limit, issuing warning.");
                    // Uses the same id as cancelWarning, so a repeated warning replaces the
                    // shown one.
                    notificationManager.notify(Consts.THERMAL_WARNING_NOTIFICATION_ID,
                            notificationBuilder.build());
                }
            } else {
                // Cooling below the 1 degree margin removes any shown warning.
                cancelWarning();
            }
        }
    }

    /**
     * Cancels the warning notification.
     */
    final void cancelWarning() {
        notificationManager.cancel(Consts.THERMAL_WARNING_NOTIFICATION_ID);
    }
}
