package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Every b() call builds a new AppLauncherController. The executor result must be an
 * ExecutorService, or the cast throws.
 */
public final class AppLauncherControllerProvider implements fwz {
  private final fwz eventFactoryProvider;
  private final fwz iconLoaderFactoryProvider;
  private final fwz executorProvider;
  private final fwz userEducationPrefsProvider;

  public AppLauncherControllerProvider(fwz eventFactoryProvider,
      fwz iconLoaderFactoryProvider,
      fwz executorProvider,
      fwz userEducationPrefsProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.iconLoaderFactoryProvider = iconLoaderFactoryProvider;
    this.executorProvider = executorProvider;
    this.userEducationPrefsProvider = userEducationPrefsProvider;
  }

  @Override
  public final AppLauncherController b() {
    return new AppLauncherController(((EventFactoryProvider) eventFactoryProvider).b(),
        ((AppIconLoaderFactory) iconLoaderFactoryProvider).b(),
        (ExecutorService) executorProvider.b(), (UserEducationPrefs) userEducationPrefsProvider.b());
  }
}
