/*
 * Creates a new AppEnvCaptureController on every get(), passing the first provider through
 * unresolved and the second provider's value as the feature flags.
 */
package unnamed;

import javax.inject.Provider;

public final class AppEnvCaptureControllerProvider implements Provider {
  private final Provider captureProvider;
  private final Provider settingsProvider;

  public AppEnvCaptureControllerProvider(Provider provider, Provider provider2) {
    this.captureProvider = provider;
    this.settingsProvider = provider2;
  }

  @Override
  public final AppEnvCaptureController get() {
    return new AppEnvCaptureController(
        this.captureProvider, (FeatureFlags3) this.settingsProvider.get());
  }
}
