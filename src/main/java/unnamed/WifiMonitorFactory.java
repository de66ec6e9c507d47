/*
 * Provider that builds a new WifiMonitor, with its own WifiStatus and receiver, on each get call.
 * It casts each of its seven provider values to the matching constructor parameter type.
 */
package unnamed;

import javax.inject.Provider;

import android.content.IntentFilter;
import android.content.res.Resources;

public final class WifiMonitorFactory implements Provider {
  private final Provider filterProvider;
  private final Provider connectivityProvider;
  private final Provider networkManagerProvider;
  private final Provider connectivityManagerProvider;
  private final Provider resourcesProvider;
  private final Provider featureFlagsProvider;
  private final Provider lifecycleProvider;

  public WifiMonitorFactory(Provider filterProvider, Provider connectivityProvider, Provider networkManagerProvider, Provider connectivityManagerProvider, Provider resourcesProvider, Provider featureFlagsProvider, Provider lifecycleProvider) {
    this.filterProvider = filterProvider;
    this.connectivityProvider = connectivityProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public final WifiMonitor get() {
    // Each cast throws ClassCastException if its provider yields another type; ComponentGroup in
    // turn casts its wifi provider to this factory.
    IntentFilter filter = (IntentFilter) filterProvider.get();
    WifiManagerWrapper connectivity = (WifiManagerWrapper) connectivityProvider.get();
    ConnectivityQuery networkManager = (ConnectivityQuery) networkManagerProvider.get();
    ReceiverRegistrar connectivityManager = (ReceiverRegistrar) connectivityManagerProvider.get();
    Resources resources = (Resources) resourcesProvider.get();
    // The feature flags are used only in the WifiMonitor constructor, which reads device support
    // once.
    FeatureFlags3 featureFlags = (FeatureFlags3) featureFlagsProvider.get();
    DashboardSessionManager lifecycle = (DashboardSessionManager) lifecycleProvider.get();
    // The new monitor's listener is null until a caller such as ComponentGroup assigns it before
    // register.
    return new WifiMonitor(filter, connectivity, networkManager, connectivityManager, resources, featureFlags, lifecycle);
  }
}
