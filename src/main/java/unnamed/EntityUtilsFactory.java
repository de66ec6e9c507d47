package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

/**
 * idProvider supplies the renderer's registry pointer, read once per get. Both providers are cast to concrete provider
 * types.
 */
public final class EntityUtilsFactory implements Provider {
   private final Provider ctrProvider;
   private final Provider idProvider;

   public EntityUtilsFactory(Provider ctrProvider, Provider timestampProvider) {
      this.ctrProvider = ctrProvider;
      this.idProvider = timestampProvider;
   }

   @Override
   public final SysUiEntityUtils get() {
      EventFactory eventFactory = ((RegistryProvider) this.ctrProvider).get();
      long timestamp = ((TimestampProvider)this.idProvider).get();
      return new SysUiEntityUtils(eventFactory, timestamp);
   }
}
