/*
 * Forwards condition and zen rule updates to a VrCoreZenConditionProvider. Each call holds the
 * provider's lock, so it cannot overlap other code that synchronizes on that lock. Component
 * changes are ignored.
 */
package unnamed;

import android.content.ComponentName;

import com.google.vr.vrcore.common.VrCoreZenConditionProvider;

public final class ZenConditionCallbacks implements ThermalListener {
  final VrCoreZenConditionProvider provider;

  public ZenConditionCallbacks(VrCoreZenConditionProvider provider) {
    this.provider = provider;
  }

  @Override
  public final void onComponentChanged(ComponentName componentName) {}

  @Override
  public final void sendCondition() {
    synchronized (provider.lock) {
      provider.sendCondition();
      return;
    }
  }

  @Override
  public final void updateZenRule() {
    synchronized (provider.lock) {
      provider.updateZenRule();
      return;
    }
  }
}
