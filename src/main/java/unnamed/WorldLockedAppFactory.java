/*
 * Provider that assembles a WorldLockedSysUiApp on each get from seven injected dependencies:
 * renderer, environment manager, app source, display state tracker, feature flags, event factory
 * and feature checker. Each provider result is cast to its expected type, so a wrongly wired
 * provider fails with ClassCastException at get time rather than at construction.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;

public final class WorldLockedAppFactory implements Provider {

   private final Provider rendererProvider;
   private final Provider envManagerProvider;
   private final Provider appSourceProvider;
   private final Provider displayStateTrackerProvider;
   private final Provider flagsProvider;
   private final Provider eventFactoryProvider;
   private final Provider featureCheckerProvider;

   public WorldLockedAppFactory(Provider rendererProvider, Provider envManagerProvider, Provider appSourceProvider, Provider displayStateTrackerProvider, Provider flagsProvider, Provider eventFactoryProvider, Provider featureCheckerProvider) {
      this.rendererProvider = rendererProvider;
      this.envManagerProvider = envManagerProvider;
      this.appSourceProvider = appSourceProvider;
      this.displayStateTrackerProvider = displayStateTrackerProvider;
      this.flagsProvider = flagsProvider;
      this.eventFactoryProvider = eventFactoryProvider;
      this.featureCheckerProvider = featureCheckerProvider;
   }

   @Override
   public final Object get() {
      SysUiRenderer renderer = (SysUiRenderer)this.rendererProvider.get();
      AppEnvManager envManager = (AppEnvManager)this.envManagerProvider.get();
      VrAppSource appSource = (VrAppSource)this.appSourceProvider.get();
      DisplayStateTracker displayStateTracker = (DisplayStateTracker)this.displayStateTrackerProvider.get();
      // flagsProvider must yield FeatureFlags3, the cached flag set, not VrSettings.
      FeatureFlags3 flags = (FeatureFlags3)this.flagsProvider.get();
      // eventFactoryProvider must be a RegistryProvider.
      EventFactory eventFactory = ((RegistryProvider) this.eventFactoryProvider).get();
      CachedFeatureChecker featureChecker = (CachedFeatureChecker)this.featureCheckerProvider.get();
      // Arguments go to the app constructor in the same order the providers were fetched.
      return new WorldLockedSysUiApp(renderer, envManager, appSource, displayStateTracker, flags, eventFactory, featureChecker);
   }
}
