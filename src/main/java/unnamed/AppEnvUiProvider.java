package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.appenv.AppEnvUi;

/**
 * The first provider must be an EntityFactoryProvider and the second a TimestampProvider, or the
 * casts in create() fail.
 */
public final class AppEnvUiProvider implements Provider {
  private final Provider rendererProvider;
  private final Provider surfaceIdProvider;

  public AppEnvUiProvider(Provider provider, Provider provider2) {
    this.rendererProvider = provider;
    this.surfaceIdProvider = provider2;
  }

  @Override
  public final AppEnvUi create() {
    return new AppEnvUi(
        ((EntityFactoryProvider) rendererProvider).create(),
        ((TimestampProvider) surfaceIdProvider).create());
  }
}
