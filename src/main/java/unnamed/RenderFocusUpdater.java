/*
 * Brings the render thread in line with renderActive, using hasBaseTime as the record of whether
 * frames are being drawn.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

public final class RenderFocusUpdater implements Runnable {
   private final SysUiRenderer renderer;

   public RenderFocusUpdater(SysUiRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public final void run() {
       SysUiRenderer renderer = this.renderer;
       boolean active = renderer.renderActive.get();
       if (active != renderer.hasBaseTime) {
           if (active) {
               renderer.baseTimeNanos = 0L;
               renderer.gvrApi.refreshViewerProfile();
               renderer.renderThread.resumeRendering();
               return;
           } else {
               // Cleared so a later run with renderActive true sees the mismatch and resumes.
               renderer.hasBaseTime = false;
               renderer.rendererState.advanceFrame(false);
               renderer.renderThread.pauseRendering();
           }

           // Both the pause path and an already idle renderer post pauseRunnable; the resume path
           // returns before this.
           renderer.mainHandler.post(renderer.pauseRunnable);
       } else if (!active) {
           renderer.mainHandler.post(renderer.pauseRunnable);
       }

   }
}
