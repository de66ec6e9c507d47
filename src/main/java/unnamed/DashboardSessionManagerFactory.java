/*
 * Builds a new DashboardSessionManager on every get() call by resolving its dependencies from the
 * injected providers. Most providers are resolved here, once per manager. The DaydreamApi and
 * result-sender providers are passed through unresolved, so the manager calls get() on them for
 * each launch or fade and closes each instance afterwards.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.ExecutorService;

public final class DashboardSessionManagerFactory implements Provider {
  private final Provider contextProvider;
  private final Provider intentLauncherProvider;
  private final Provider daydreamApiProvider;
  private final Provider resultSenderProvider;
  private final Provider packageManagerProvider;
  private final Provider eventLoggerProvider;
  private final Provider memoryHelperProvider;
  private final Provider executorProvider;
  private final Provider componentTrackerProvider;
  private final Provider sysUiBridgeProvider;
  private final Provider vrConfigProvider;
  private final Provider vrCoreLauncherProvider;

  public DashboardSessionManagerFactory(Provider contextProvider, Provider intentLauncherProvider, Provider daydreamApiProvider, Provider resultSenderProvider, Provider packageManagerProvider, Provider eventLoggerProvider, Provider memoryHelperProvider, Provider executorProvider, Provider componentTrackerProvider, Provider sysUiBridgeProvider, Provider vrConfigProvider, Provider vrCoreLauncherProvider) {
    this.contextProvider = contextProvider;
    this.intentLauncherProvider = intentLauncherProvider;
    this.daydreamApiProvider = daydreamApiProvider;
    this.resultSenderProvider = resultSenderProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.memoryHelperProvider = memoryHelperProvider;
    this.executorProvider = executorProvider;
    this.componentTrackerProvider = componentTrackerProvider;
    this.sysUiBridgeProvider = sysUiBridgeProvider;
    this.vrConfigProvider = vrConfigProvider;
    this.vrCoreLauncherProvider = vrCoreLauncherProvider;
  }

  @Override
  public Object get() {
    Context context = (Context) contextProvider.get();
    // Some providers are cast to concrete provider classes to get typed results, and the rest have
    // their get() result cast. A provider of a different type fails here with ClassCastException.
    ActivityStarter intentLauncher = ((ActivityStarterProvider) intentLauncherProvider).get();
    // Kept as a provider because DashboardSessionManager fetches and closes a fresh DaydreamApi on
    // each launch rather than holding one.
    Provider explicitFactoryParameter = daydreamApiProvider;
    Provider resultSenderProvider = this.resultSenderProvider;
    // The metrics logger comes from a static factory method, not from one of the injected
    // providers.
    MetricsLogger metricsLogger = MetricsLoggerProvider.provideMetricsLogger();
    PackageManager packageManager = ((PackageManagerProvider) packageManagerProvider).get();
    EventLogger eventLogger = ((ApplicationStateProvider) eventLoggerProvider).get();
    // The arguments are positional and must follow the constructor's parameter order. The config
    // object is also read inside the constructor to cache the intent-logging flag, so its provider
    // must yield a ready instance.
    return new DashboardSessionManager(context, intentLauncher, explicitFactoryParameter, resultSenderProvider, metricsLogger, packageManager, eventLogger, (ActivityManagerWrapper) memoryHelperProvider.get(), (ExecutorService) executorProvider.get(), (VrActivityTracker2) componentTrackerProvider.get(), (HeadsUpHelper) sysUiBridgeProvider.get(), (FeatureFlags3) vrConfigProvider.get(), ((AppInfoClientProvider) vrCoreLauncherProvider).get());
  }
}
