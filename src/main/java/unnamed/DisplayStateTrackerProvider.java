package unnamed;

import javax.inject.Provider;

public final class DisplayStateTrackerProvider implements Provider {
  private final Provider hostProvider;
  private final Provider paramsProvider;
  private final Provider featureProvider;

  public DisplayStateTrackerProvider(Provider hostProvider, Provider paramsProvider, Provider featureProvider) {
    this.hostProvider = hostProvider;
    this.paramsProvider = paramsProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public final Object get() {
    VrActivityTracker2 host = (VrActivityTracker2) hostProvider.get();
    // paramsProvider must be a RegistryProvider, or the cast throws ClassCastException. Every call
    // builds a new tracker.
    return new DisplayStateTracker(host, ((RegistryProvider) paramsProvider).get(), (FeatureFlags3) featureProvider.get());
  }
}
