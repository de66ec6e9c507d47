/*
 * Injection provider that builds a new VrAppSource on each get(), pulling each dependency from its
 * own provider at that moment. The constructor takes the providers in the same order that the
 * VrAppSource constructor takes the dependencies.
 */
package unnamed;

import javax.inject.Provider;

import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class VrAppSourceFactory implements Provider {
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<ActivityResolver> appInfoSourceProvider;
  private final Provider<AppInfoProviderClient> appInfoClientProvider;
  private final Provider<FeatureFlags3> featureFlagsProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<LauncherApps> launcherAppsProvider;

  public VrAppSourceFactory(
      Provider<PackageManager> packageManagerProvider,
      Provider<AppInfoProviderClient> appInfoClientProvider,
      Provider<ActivityResolver> appInfoSourceProvider,
      Provider<Executor> executorProvider,
      Provider<FeatureFlags3> featureFlagsProvider,
      Provider<LauncherApps> launcherAppsProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.appInfoClientProvider = appInfoClientProvider;
    this.appInfoSourceProvider = appInfoSourceProvider;
    this.executorProvider = executorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.launcherAppsProvider = launcherAppsProvider;
  }

  /**
   * Nothing is cached: two calls return two sources, each with its own handler and loading state.
   */
  @Override
  public VrAppSource get() {
    PackageManager packageManager = packageManagerProvider.get();
    AppInfoProviderClient appInfoClient = appInfoClientProvider.get();
    ActivityResolver resolver = appInfoSourceProvider.get();
    // The provider is typed as Executor, but its result is cast to ExecutorService. A plain
    // Executor therefore fails here with ClassCastException.
    ExecutorService executor =
        (ExecutorService) executorProvider.get();
    FeatureFlags3 featureFlags = featureFlagsProvider.get();
    LauncherApps launcherApps = launcherAppsProvider.get();

    return new VrAppSource(
        packageManager, appInfoClient, resolver, executor, featureFlags, launcherApps);
  }
}
