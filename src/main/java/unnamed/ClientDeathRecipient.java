/*
 * Watches a client's callback binder and, when that client process dies, drops every trigger
 * registered for its component from the trigger manager. It also serves as the TriggerCallback
 * stored in each Trigger, carrying the remote callback and the service so the evaluator can
 * deliver activations through it.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.util.Log;

import com.google.vr.vrcore.performance.service.PerformanceService;

public final class ClientDeathRecipient implements IBinder.DeathRecipient, TriggerCallback {
    public final PerformanceService service;
    public final IThrottlingTriggerCallback callback;
    private final ComponentName component;

    public ClientDeathRecipient(PerformanceService performanceService, IThrottlingTriggerCallback iThrottlingTriggerCallback, ComponentName componentName) {
        this.service = performanceService;
        this.callback = iThrottlingTriggerCallback;
        this.component = componentName;
    }

    @Override
    public final void binderDied() {
        String valueOf = String.valueOf(this.component);
        Log.w("PerformanceService", new StringBuilder(String.valueOf(valueOf).length() + 52).append("Client for component ").append(valueOf).append(" has died, removing triggers...").toString());
        TriggerManager triggerManager = this.service.getVrModeState();
        // A null manager is skipped, leaving nothing to remove.
        if (triggerManager != null) {
            triggerManager.removeComponent(this.component);
        }
    }
}
