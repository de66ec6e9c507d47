/*
 * Posts each visibility change to the overlay's main handler as a VisibilityChangeRunnable, so
 * changes are applied on that handler's thread in posting order, whatever thread calls
 * onChangeVisibility.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay$VisibilityCallback;

public final class OverlayVisibilityCallback implements CompatibilityUiOverlay$VisibilityCallback {
  final CompatibilityUiOverlay overlay;

  public OverlayVisibilityCallback(CompatibilityUiOverlay compatibilityUiOverlay) {
    this.overlay = compatibilityUiOverlay;
  }

  @Override
  public void onChangeVisibility(boolean z) {
    this.overlay.mainHandler.post(new VisibilityChangeRunnable(this, z));
  }
}
