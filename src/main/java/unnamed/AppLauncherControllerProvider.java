/*
 * Supplies AppLauncherController instances for injection, and gets each of the four constructor
 * arguments from its own Provider at get() time.
 */
package unnamed;

import javax.inject.Provider;

import java.util.concurrent.ExecutorService;

/**
 * Every get() call builds a new AppLauncherController. The executor result must be an
 * ExecutorService, or the cast throws.
 */
public final class AppLauncherControllerProvider implements Provider {
  private final Provider eventFactoryProvider;
  private final Provider iconLoaderFactoryProvider;
  private final Provider executorProvider;
  private final Provider userEducationPrefsProvider;

  public AppLauncherControllerProvider(Provider eventFactoryProvider,
      Provider iconLoaderFactoryProvider,
      Provider executorProvider,
      Provider userEducationPrefsProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.iconLoaderFactoryProvider = iconLoaderFactoryProvider;
    this.executorProvider = executorProvider;
    this.userEducationPrefsProvider = userEducationPrefsProvider;
  }

  @Override
  public final AppLauncherController get() {
    // eventFactoryProvider and iconLoaderFactoryProvider must be a RegistryProvider and an
    // AppIconLoaderFactory, because their typed get() is called directly; the other two results
    // are cast, and the providers are called in argument order.
    return new AppLauncherController(((RegistryProvider) eventFactoryProvider).get(),
        ((AppIconLoaderFactory) iconLoaderFactoryProvider).get(),
        (ExecutorService) executorProvider.get(), (UserEducationPrefs) userEducationPrefsProvider.get());
  }
}
