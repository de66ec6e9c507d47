/*
 * Singleton rebind listener that asks VrCoreZenConditionProvider to rebind its own component, but
 * only while the provider's zenEnabled flag is set.
 */
package unnamed;

import com.google.vr.vrcore.common.VrCoreZenConditionProvider;

public final class ZenRebindTrigger implements RebindListener {
  public static final RebindListener instance = new ZenRebindTrigger();

  private ZenRebindTrigger() {}

  @Override
  public final void onRebind() {
    boolean enabled = VrCoreZenConditionProvider.zenEnabled;
    if (enabled) {
      VrCoreZenConditionProvider.requestRebind(VrCoreZenConditionProvider.componentName);
    }
  }
}
