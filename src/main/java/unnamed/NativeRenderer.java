/*
 * Wraps a native renderer handle and forwards frame advance and destroy calls to SysUiRenderer's
 * native methods with it.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

public final class NativeRenderer {
   public final long nativeHandle;

   public NativeRenderer(long handle) {
      this.nativeHandle = handle;
   }

   public final void advanceFrame(boolean requestRender) {
      SysUiRenderer.nativeAdvanceFrame(this.nativeHandle, requestRender);
   }

   public final void destroy() {
      SysUiRenderer.nativeDestroy(this.nativeHandle);
   }
}
