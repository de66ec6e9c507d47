/*
 * Context wrapper that reports a fixed VR component name, supplied at construction, through
 * getVrComponent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.google.vr.cardboard.VrContextWrapper;

public final class VrComponentContext extends VrContextWrapper {
   private final ComponentName vrComponent;

   public VrComponentContext(Context context, ComponentName componentName) {
      super(context);
      this.vrComponent = componentName;
   }

   @Override
   public final ComponentName getVrComponent() {
      return this.vrComponent;
   }
}
