package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.base.ModalRoot;
import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

/**
 * contextProvider is cast to RegistryProvider and supplies the event factory, not a context.
 */
public final class ModalRootFactory implements Provider {
   private final Provider rendererProvider;
   private final Provider contextProvider;

   public ModalRootFactory(Provider rendererProvider, Provider contextProvider) {
      this.rendererProvider = rendererProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      SysUiRenderer renderer = (SysUiRenderer)this.rendererProvider.get();
      // ClassCastException if contextProvider is not a RegistryProvider.
      EventFactory eventFactory = ((RegistryProvider) this.contextProvider).get();
      return new ModalRoot(renderer, eventFactory);
   }
}
