/*
 * EGL factory that destroys the native renderer on the first context teardown, before the base
 * class destroys the EGL context.
 */
package unnamed;

import com.google.vr.cardboard.EglFactory;
import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class RendererEglFactory extends EglFactory {
   final SysUiRenderer renderer;

   public RendererEglFactory(SysUiRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
      SysUiRenderer r = this.renderer;
      // compareAndSet lets only the first caller destroy the native handle; later teardowns skip
      // it and just release EGL.
      boolean firstShutdown = r.shutdownStarted.compareAndSet(false, true);
      if (firstShutdown) {
         NativeRenderer robj = r.rendererState;

         robj.destroy();
      }

      super.destroyContext(egl, display, context);
   }
}
