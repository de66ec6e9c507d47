/*
 * Builds a new AppEnvManager on each get() from nine injected providers. Most are resolved by
 * calling get() and casting the value; the capture controller, UI and pose state providers are
 * cast to their concrete provider types so their typed get() can be called. The transition
 * provider is passed through unresolved. Because the capture controller provider builds a fresh
 * controller per call, each manager gets its own controller.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import com.google.vr.vrcore.modules.sysui.appenv.AppEnvUi;
import com.google.vr.vrcore.modules.sysui.base.ModalRoot;

public final class AppEnvManagerProvider implements Provider {
  private final Provider contextProvider;
  private final Provider appEnvCaptureProvider;
  private final Provider appEnvUiProvider;
  private final Provider modalRootProvider;
  private final Provider sessionHelperProvider;
  private final Provider transitionProvider;
  private final Provider captureSettingsProvider;
  private final Provider transitionHelperProvider;
  private final Provider visibilityCheckerProvider;

  /**
   * Argument order must match the fields: context, capture controller, UI, modal root, activity
   * tracker, transition source, feature flags, pose state source and feature checker; a mismatch
   * fails at the casts in get().
   */
  public AppEnvManagerProvider(
      Provider provider,
      Provider provider2,
      Provider provider3,
      Provider provider4,
      Provider provider5,
      Provider provider6,
      Provider provider7,
      Provider provider8,
      Provider provider9) {
    this.contextProvider = provider;
    this.appEnvCaptureProvider = provider2;
    this.appEnvUiProvider = provider3;
    this.modalRootProvider = provider4;
    this.sessionHelperProvider = provider5;
    this.transitionProvider = provider6;
    this.captureSettingsProvider = provider7;
    this.transitionHelperProvider = provider8;
    this.visibilityCheckerProvider = provider9;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    AppEnvCaptureController appEnvCapturer =
        ((AppEnvCaptureControllerProvider) appEnvCaptureProvider).get();
    AppEnvUi appEnvUi = ((AppEnvUiProvider) appEnvUiProvider).get();
    ModalRoot modalRoot = (ModalRoot) modalRootProvider.get();
    VrActivityTracker2 sessionHelper = (VrActivityTracker2) sessionHelperProvider.get();
    // AppEnvManager resolves this itself, only when its first transition starts.
    Provider transitionProvider = this.transitionProvider;
    FeatureFlags3 featureFlags = (FeatureFlags3) captureSettingsProvider.get();
    PoseState scheduler = ((AnimationProvider) transitionHelperProvider).get();
    CachedFeatureChecker visibilityChecker =
        (CachedFeatureChecker) visibilityCheckerProvider.get();
    return new AppEnvManager(
        context,
        appEnvCapturer,
        appEnvUi,
        modalRoot,
        sessionHelper,
        transitionProvider,
        featureFlags,
        scheduler,
        visibilityChecker);
  }
}
