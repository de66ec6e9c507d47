/*
 * Applies a visibility change on the overlay's handler thread. It first records whether the VR app
 * is in the foreground and tells each registered BooleanListener. It refreshes the overlay state
 * last, so the refresh sees the new flag and the listeners' updated state.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

import java.util.Set;

final class VisibilityChangeRunnable implements Runnable {
  final OverlayVisibilityCallback callback;
  final boolean visible;

  public VisibilityChangeRunnable(OverlayVisibilityCallback callback,
                                  boolean visible) {
    this.callback = callback;
    this.visible = visible;
  }

  @Override
  public final void run() {
    CompatibilityUiOverlay overlay;

    overlay = this.callback.overlay;
    overlay.vrAppForeground = this.visible;
    for (BooleanListener listener : (Set<BooleanListener>) overlay.visibilityListeners)
      listener.onChanged(this.visible);
    this.callback.overlay.refreshOverlayState();
  }
}
