/*
 * Supplies DashboardUiController instances for injection by getting each dependency from its
 * Provider when get() runs, so every controller gets what those providers return at that moment.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.base.ModalRoot;

/**
 * Keeps one Provider for each DashboardUiController constructor argument. Every get() call builds a new
 * controller; nothing is cached.
 */
public final class DashboardControllerProvider implements Provider {
  private final Provider modalRootProvider;
  private final Provider homePresenterProvider;
  private final Provider launcherPanelProvider;
  /**
   * Kept as a Provider and not resolved, unlike the other dependencies; see get().
   */
  private final Provider castPresenterProvider;
  private final Provider appCardDragControllerProvider;
  private final Provider eventFactoryProvider;
  private final Provider sessionManagerProvider;
  private final Provider networkDisplaySystemProvider;
  private final Provider featureFlagsProvider;
  private final Provider userEducationPrefsProvider;

  public DashboardControllerProvider(Provider modalRootProvider,
      Provider homePresenterProvider,
      Provider launcherPanelProvider,
      Provider castPresenterProvider,
      Provider appCardDragControllerProvider,
      Provider eventFactoryProvider, Provider sessionManagerProvider,
      Provider networkDisplaySystemProvider,
      Provider featureFlagsProvider,
      Provider userEducationPrefsProvider) {
    this.modalRootProvider = modalRootProvider;
    this.homePresenterProvider = homePresenterProvider;
    this.launcherPanelProvider = launcherPanelProvider;
    this.castPresenterProvider = castPresenterProvider;
    this.appCardDragControllerProvider = appCardDragControllerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkDisplaySystemProvider = networkDisplaySystemProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userEducationPrefsProvider = userEducationPrefsProvider;
  }

  @Override
  public final Object get() {
    // castPresenterProvider is passed on without calling get(), so the controller decides whether
    // to build a cast presenter. eventFactoryProvider must be a RegistryProvider and
    // networkDisplaySystemProvider a NetworkDisplaySystemProvider, because their typed get() is
    // called directly. Every other result is cast and throws ClassCastException if its type is
    // wrong. Providers run in argument order.
    return new DashboardUiController((ModalRoot) modalRootProvider.get(),
        (HomePresenter) homePresenterProvider.get(),
        (LauncherPanel) launcherPanelProvider.get(), castPresenterProvider,
        (AppCardDragController) appCardDragControllerProvider.get(),
        ((RegistryProvider) eventFactoryProvider).get(),
        (DashboardSessionManager) sessionManagerProvider.get(),
        ((NetworkDisplaySystemProvider) networkDisplaySystemProvider).get(),
        (FeatureFlags3) featureFlagsProvider.get(),
        (UserEducationPrefs) userEducationPrefsProvider.get());
  }
}
