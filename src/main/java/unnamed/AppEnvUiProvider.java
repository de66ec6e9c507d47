package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.appenv.AppEnvUi;

/**
 * The first provider must be a RegistryProvider and the second a TimestampProvider, or the
 * casts in get() fail.
 */
public final class AppEnvUiProvider implements Provider {
  private final Provider rendererProvider;
  private final Provider surfaceIdProvider;

  public AppEnvUiProvider(Provider provider, Provider provider2) {
    this.rendererProvider = provider;
    this.surfaceIdProvider = provider2;
  }

  @Override
  public final AppEnvUi get() {
    return new AppEnvUi(
        ((RegistryProvider) rendererProvider).get(),
        ((TimestampProvider) surfaceIdProvider).get());
  }
}
