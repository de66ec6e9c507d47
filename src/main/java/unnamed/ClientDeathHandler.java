/*
 * Handles the death of a client process that had registered a listener. It removes that
 * component's ListenerRecord from the manager's map and closes it. It then decides from the VR
 * exit timestamp whether to post a crash notification.
 */
package unnamed;

import android.content.ComponentName;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public class ClientDeathHandler
{
    final DaydreamManagerImpl manager;

    public void onClientDied(final ComponentName componentName) {
        final String value = String.valueOf(componentName);
        Log.i(DaydreamManagerImpl.logTag, new StringBuilder(26 + value.length()).append("Daydream client died for: ").append(value).toString());
        final ListenerRecord listenerRecord = this.manager.listeners.remove(componentName);
        if (listenerRecord != null) {
            listenerRecord.close();
        }
        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        final long transitionTimestamp = this.manager.vrStateManager.getVrExitTimeNanos();
        // A value of -1 from getVrExitTimeNanos always notifies and 0 never does. Any other value
        // notifies only if the death came within timeoutNanos after that time, e.g. an exit at
        // 1000 with a timeout of 500 notifies for a death at 1400 but not at 1600.
        if (transitionTimestamp == -1L || (transitionTimestamp != 0L && elapsedRealtimeNanos - transitionTimestamp <= DaydreamManagerImpl.timeoutNanos)) {
            this.manager.showCrashNotification(componentName);
        }
    }
    
    public ClientDeathHandler(final DaydreamManagerImpl manager) {
        this.manager = manager;
    }
}
