/*
 * Provider that builds a new BoundaryFlow on each get from a view, an activity holder and settings
 * fetched from three injected providers.
 */
package unnamed;

import javax.inject.Provider;

public final class BoundaryFlowFactory implements Provider {
   private final Provider viewProvider;
   private final Provider activityProvider;
   private final Provider flagsProvider;

   public BoundaryFlowFactory(Provider viewProvider, Provider activityProvider, Provider flagsProvider) {
      this.viewProvider = viewProvider;
      this.activityProvider = activityProvider;
      this.flagsProvider = flagsProvider;
   }

   @Override
   public final Object get() {
      // viewProvider must be a BoundaryViewProvider because its typed get is called directly; a
      // different provider type throws ClassCastException.
      BoundaryView view = ((BoundaryViewProvider)this.viewProvider).get();
      ActivityHolder holder = (ActivityHolder)this.activityProvider.get();
      VrSettings flags = (VrSettings)this.flagsProvider.get();
      return new BoundaryFlow(view, holder, flags);
   }
}
