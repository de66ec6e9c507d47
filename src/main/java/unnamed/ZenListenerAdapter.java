/*
 * Maps bound-service lifecycle callbacks onto the zen condition provider. The rule condition is
 * enabled on start and disabled on stop, each under the provider's own lock.
 */
package unnamed;

import android.content.ComponentName;

import com.google.vr.vrcore.common.VrCoreZenConditionProvider;

/** ServiceListener which manages the VrCoreZenConditionProvider. */
public final class ZenListenerAdapter implements ServiceListener {
    private VrCoreZenConditionProvider provider;

    public ZenListenerAdapter(VrCoreZenConditionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onStart() {
        synchronized (this.provider.lock) {
            this.provider.enableZenRuleCondition();
        }
    }

    @Override
    public final void onStop() {
        synchronized (this.provider.lock) {
            this.provider.disableZenRuleCondition();
        }
    }

    /**
     * Component changes leave the zen condition untouched.
     */
    @Override
    public final void onComponentChanged(ComponentName current) {}
}
