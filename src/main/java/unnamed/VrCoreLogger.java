/*
 * Rate-limits logging requests by the Binder calling UID. The UID of the component reported
 * through onComponentChanged gets a budget of 300 events per started minute since the change. Any
 * other UID passes only while it has an entry in countsByUid, up to 100 events in total. When the
 * component changes, the previous caller gets such an entry, and a RemoveEntryTask on the main
 * thread removes it five seconds later. All counters are shared under lock, and the listener
 * registered in the constructor is unregistered by close.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class VrCoreLogger implements AutoCloseable, ThermalListener {

    public final Object lock = new Object();
    /**
     * Maps each UID in its grace period to the events it has used. Entries keep insertion order,
     * and RemoveEntryTask deletes them by key.
     */
    public final LinkedHashMap countsByUid = new LinkedHashMap<>();
    public final EventLogger eventSender;
    private final Handler handler;

    /**
     * Start of the current caller's budget window; it is reset together with eventsInWindow on
     * each component change.
     */
    private long windowStartMillis = -1L;
    private long eventsInWindow = 0;

    private final PackageManager packageManager;
    /**
     * UID of the current component; -1 when none is set or its package could not be found.
     */
    private int callerUid = -1;
    public final ServiceListenerHelper serviceListener = new ServiceListenerHelper(this);
    private final VrThermalManager connectionManager;
    private final ComponentName componentName;

    /**
     * Unmodifiable EnumSet of the listed event types; EnumSet.of takes the first value plus an
     * array of the rest.
     */
    public static final Set allowedEvents = Collections.unmodifiableSet(EnumSet.of(
            DaydreamEventType.START_SDK_APPLICATION,
            new DaydreamEventType[]{
                    DaydreamEventType.TRANSITION_HEAD_MOUNT_INSERTED,
                    DaydreamEventType.TRANSITION_HEAD_MOUNT_SWITCH,
                    DaydreamEventType.SDK_PERFORMANCE_REPORT,
                    DaydreamEventType.SDK_SENSOR_REPORT,
                    DaydreamEventType.START_VR_APPLICATION,
                    DaydreamEventType.STOP_VR_APPLICATION,
                    DaydreamEventType.SDK_SCANLINE_RACING_ENABLED,
                    DaydreamEventType.SDK_SCANLINE_RACING_VSYNC_OVERSHOOT_FATAL,
                    DaydreamEventType.SDK_SENSOR_STALL,
                    DaydreamEventType.SDK_DEVICE_IDLE_ON,
                    DaydreamEventType.SDK_DEVICE_IDLE_OFF,
                    DaydreamEventType.SDK_PHONE_ALIGNMENT,
                    DaydreamEventType.SDK_SET_EXTERNAL_SURFACE,
                    DaydreamEventType.PERFORMANCE_OVERLAY_ENABLED,
                    DaydreamEventType.PERFORMANCE_OVERLAY_DISABLED,
                    DaydreamEventType.SDK_GRAPHICS_REPORT,
                    DaydreamEventType.SDK_COMPOSITOR_INITIALIZED
            }));

    public VrCoreLogger(Context context, VrCoreApplication application) {
        EventLogger eventLogger = new EventLogger(context, 3,
                new GaiaLoggingPolicy(application.getAppComponent()),
               application.lifecycleHelper);
        PackageManager packageManager = context.getPackageManager();

        this.eventSender = eventLogger;
        this.packageManager = packageManager;
        this.handler = new Handler(Looper.getMainLooper());
        this.connectionManager = application.componentManager;
        this.componentName = new ComponentName(context, VrCoreApplication.class);
        this.connectionManager.registerListener(componentName, this, true);
    }

    public final boolean allowEvents(int eventCount) {
        // Read before taking the lock; on a Binder thread this is the UID of the IPC caller.
        int callingUid = Binder.getCallingUid();

        synchronized (this.lock) {
            if (callingUid == this.callerUid) {
                long elapsedMillis = SystemClock.elapsedRealtime() - windowStartMillis;
                // The budget grows with each started minute: 90,000 ms elapsed is one whole
                // minute, giving (1 + 1) × 300 = 600 events in total since the window began.
                long allowed = (TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) + 1L) * 300L;
                // Counts are cumulative, so a rejected batch is not added, and a smaller later
                // batch can still fit.
                if (eventsInWindow + (long) eventCount <= allowed) {
                    this.eventsInWindow += (long) eventCount;
                    return true;
                }

                StringBuilder sb = new StringBuilder(63);
                sb.append("Logging to VrCore is throttled. ").append(eventCount);
                sb.append(" events are dropped.");
                Log.e("VrCoreLoggingService", sb.toString());
            }

            // A throttled current caller also reaches the grace map, and it passes only if its UID
            // has an entry there.
            Integer uid = Integer.valueOf(callingUid);
            Integer existing = (Integer) this.countsByUid.get(uid);

            if (existing != null) {
                if (existing.intValue() + eventCount <= 100) {
                    this.countsByUid.put(uid, Integer.valueOf(existing.intValue() + eventCount));
                    return true;
                }
                // Going over 100 removes the entry, so this UID is refused from then on unless an
                // entry is added again.
                this.countsByUid.remove(uid);
            }

            return false;
        }
    }

    @Override
    public final void close() {
        connectionManager.unregisterListener(componentName);
    }

    @Override
    public final void onThermalStateChanged() {
    }

    @Override
    public final void onThermalUpdate() {
    }

    @Override
    public final void onComponentChanged(ComponentName componentName) {
        String componentString;
        String errorString;
        int newCallerUid = -1;

        // A null component or an unknown package leaves newCallerUid at -1, so no caller receives
        // the per-minute budget.
        if (componentName != null) {
            try {
                PackageManager packageManager = this.packageManager;
                String packageName = componentName.getPackageName();
                newCallerUid = packageManager.getPackageUid(packageName, 0);
            } catch (PackageManager.NameNotFoundException exception) {
                componentString = String.valueOf(componentName);
                errorString = String.valueOf(exception);
                StringBuilder sb = new StringBuilder(componentString.length() + 37 + errorString.length());
                sb.append("Cannot find package UID for: ");
                sb.append(componentString);
                sb.append(" error: ");
                sb.append(errorString);
                Log.e("VrCoreLoggingService", sb.toString());
            }
        }

        synchronized (this.lock) {
            Integer uid = Integer.valueOf(newCallerUid);
            // Drops any grace entry for the new caller and for the old one before deciding what to
            // keep.
            this.countsByUid.remove(uid);
            this.countsByUid.remove(Integer.valueOf(callerUid));
            if (callerUid != -1) {
                // The previous caller restarts at 0 of the 100-event grace allowance. The task
                // captures this.callerUid before it is reassigned below, so it removes the old UID
                // after 5000 ms.
                this.countsByUid.put(Integer.valueOf(callerUid), Integer.valueOf(0));
                this.handler.postDelayed(new RemoveEntryTask(this, this.callerUid), 5000L);
            }

            this.callerUid = newCallerUid;
            // A new window clears the budget: eventsInWindow at 550 drops to 0, and the limit
            // returns to 300 for the first minute.
            this.windowStartMillis = SystemClock.elapsedRealtime();
            this.eventsInWindow = 0L;
        }
    }
}
