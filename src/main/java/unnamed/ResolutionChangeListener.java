/*
 * Resizes the 2D virtual display to the width and height carried by a lullaby event. If either
 * value is missing, it logs an error and changes nothing. pendingUpdates and lastDisplayHeight
 * keep their old values, unlike in ResolutionToggleListener, so a later toggle still works from
 * rotationMode alone.
 */
package unnamed;

import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

public final class ResolutionChangeListener implements EventListener {
  private final CompatibilityUiOverlay overlay;

  public ResolutionChangeListener(CompatibilityUiOverlay compatibilityUiOverlay) {
    this.overlay = compatibilityUiOverlay;
  }

  @Override
  public final void onEvent(Event event) {
    CompatibilityUiOverlay compatibilityUiOverlay = this.overlay;
    Integer num = (Integer) event.getValue("width", Integer.class);
    Integer num2 = (Integer) event.getValue("height", Integer.class);
    if (num == null || num2 == null) {
      Log.e("CompatibilityUiOverlay",
          "Got invalid width or height when changing virtual display resolution.");
      return;
    }
    // lastDisplayState is passed as the third value, as in ResolutionToggleListener. rotationMode
    // is not changed here.
    VrManagerHelper.setVr2dDisplayProperties(
        compatibilityUiOverlay.context, num.intValue(), num2.intValue(),
        compatibilityUiOverlay.lastDisplayState);
    // The keyguard display listener resends its display event so receivers see the new metrics.
    compatibilityUiOverlay.keyguardDisplayListener.refreshDisplay();
  }
}
