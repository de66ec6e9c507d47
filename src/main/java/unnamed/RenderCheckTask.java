/*
 * Pauses the renderer when its renderActive flag reads false at run time; otherwise does nothing.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

public final class RenderCheckTask implements Runnable {
   private final SysUiRenderer renderer;

   public RenderCheckTask(SysUiRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public final void run() {
      SysUiRenderer renderer = this.renderer;
      boolean active = renderer.renderActive.get();
      if (!active) {
         renderer.pause();
      }

   }
}
