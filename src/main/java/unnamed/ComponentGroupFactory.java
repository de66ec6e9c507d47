/*
 * Provider that assembles a new ComponentGroup on each get call. It resolves the host, session
 * manager, tile flags and state holder at once. It passes the three module providers on
 * unresolved, because ComponentGroup calls each one only when its tile flag is on.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentGroupFactory implements Provider {

  private final Provider hostProvider;
  private final Provider dataModuleProvider;
  private final Provider appModuleProvider;
  private final Provider wifiMonitorProvider;
  private final Provider lifecycleProvider;
  private final Provider flagsProvider;
  private final Provider stateProvider;

  public ComponentGroupFactory(
      Provider hostProvider,
      Provider dataModuleProvider,
      Provider appModuleProvider,
      Provider wifiMonitorProvider,
      Provider lifecycleProvider,
      Provider flagsProvider,
      Provider stateProvider) {
    this.hostProvider = hostProvider;
    this.dataModuleProvider = dataModuleProvider;
    this.appModuleProvider = appModuleProvider;
    this.wifiMonitorProvider = wifiMonitorProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.flagsProvider = flagsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public final Object get() {
    // hostProvider and flagsProvider must be ComponentHostProvider and QuickSettingsConfigProvider
    // instances; any other Provider fails the cast with ClassCastException.
    ComponentHost host = ((ComponentHostProvider) hostProvider).get();
    // These three must be a PowerModuleFactory, a SensorModuleFactory and a WifiMonitorFactory,
    // which ComponentGroup casts them to when their flags are enabled.
    Provider dataModuleProvider = this.dataModuleProvider;
    Provider appModuleProvider = this.appModuleProvider;
    Provider wifiMonitorProvider = this.wifiMonitorProvider;
    // lifecycle and state are plain casts that throw ClassCastException if their providers return
    // other types.
    DashboardSessionManager lifecycle = (DashboardSessionManager) lifecycleProvider.get();
    QuickSettingsConfig flags = ((QuickSettingsConfigProvider) flagsProvider).get();
    StateHolder state = (StateHolder) stateProvider.get();
    return new ComponentGroup(host, dataModuleProvider, appModuleProvider, wifiMonitorProvider, lifecycle, flags, state);
  }
}
