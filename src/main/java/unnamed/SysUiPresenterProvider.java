/*
 * Builds a new WorldLockedController on every get from three providers, whose values must be a
 * WorldLockedSysUiApp, a BoundaryFlow and a VrSettings, in constructor order; a provider of
 * another type fails with ClassCastException when get runs.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;

public final class SysUiPresenterProvider implements Provider {
  private final Provider appProvider;
  private final Provider bridgeProvider;
  private final Provider eventProvider;

  public SysUiPresenterProvider(Provider app, Provider bridge, Provider events) {
    this.appProvider = app;
    this.bridgeProvider = bridge;
    this.eventProvider = events;
  }

  @Override
  public final Object get() {
    WorldLockedSysUiApp app = (WorldLockedSysUiApp) this.appProvider.get();
    BoundaryFlow flow = (BoundaryFlow) this.bridgeProvider.get();
    VrSettings settings = (VrSettings) this.eventProvider.get();
    return new WorldLockedController(app, flow, settings);
  }
}
