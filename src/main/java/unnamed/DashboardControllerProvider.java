package unnamed;

import com.google.vr.vrcore.modules.sysui.base.ModalRoot;

/**
 * Keeps one fwz for each DashboardController constructor argument. Every b() call builds a new
 * controller; nothing is cached.
 */
public final class DashboardControllerProvider implements fwz {
  private final fwz modalRootProvider;
  private final fwz homePresenterProvider;
  private final fwz launcherPanelProvider;
  private final fwz castPresenterProvider;
  private final fwz appCardDragControllerProvider;
  private final fwz eventFactoryProvider;
  private final fwz sessionManagerProvider;
  private final fwz networkDisplaySystemProvider;
  private final fwz featureFlagsProvider;
  private final fwz userEducationPrefsProvider;

  public DashboardControllerProvider(fwz modalRootProvider,
      fwz homePresenterProvider,
      fwz launcherPanelProvider,
      fwz castPresenterProvider,
      fwz appCardDragControllerProvider,
      fwz eventFactoryProvider, fwz sessionManagerProvider,
      fwz networkDisplaySystemProvider,
      fwz featureFlagsProvider,
      fwz userEducationPrefsProvider) {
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

  /**
   * Each result is cast to its parameter type, so a provider of the wrong type throws
   * ClassCastException here. castPresenterProvider is passed unresolved so the controller resolves
   * it only when the feature flag is on.
   */
  @Override
  public final Object b() {
    return new DashboardController((ModalRoot) modalRootProvider.b(),
        (HomePresenter) homePresenterProvider.b(),
        (LauncherPanel) launcherPanelProvider.b(), castPresenterProvider,
        (AppCardDragController) appCardDragControllerProvider.b(),
        ((EventFactoryProvider) eventFactoryProvider).b(),
        (DashboardSessionManager) sessionManagerProvider.b(),
        ((NetworkDisplaySystemProvider) networkDisplaySystemProvider).b(),
        (FeatureFlags) featureFlagsProvider.b(),
        (UserEducationPrefs) userEducationPrefsProvider.b());
  }
}
