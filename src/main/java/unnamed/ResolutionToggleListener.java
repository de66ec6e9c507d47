/*
 * Once Daydream setup is complete, each event flips the overlay between two virtual display sizes.
 * It stores the width in pendingUpdates, the height in lastDisplayHeight and the new rotationMode.
 * It then applies the size and resends the keyguard display update. Events before setup completes
 * are ignored.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

public final class ResolutionToggleListener implements EventListener {
  private final CompatibilityUiOverlay overlay;

  public ResolutionToggleListener(CompatibilityUiOverlay compatibilityUiOverlay) {
    this.overlay = compatibilityUiOverlay;
  }

  @Override
  public final void onEvent(Event event) {
    if (DaydreamHelper.isSetupComplete(this.overlay.context)) {
      int displayWidth;
      int displayHeight;
      // Toggles between the two virtual display sizes, scaled from a 320 dpi baseline
      if (this.overlay.rotationMode == 1) {
        // Mode 1 switches to mode 2 at a scaled 1078x665. For example, lastDisplayState 480 gives
        // 1617x997, because integer division truncates 997.5.
        int width = (this.overlay.lastDisplayState * 1078) / 320;
        this.overlay.pendingUpdates = width;
        displayWidth = width;
        displayHeight = (this.overlay.lastDisplayState * 665) / 320;
        this.overlay.lastDisplayHeight = displayHeight;
        this.overlay.rotationMode = 2;
      }
      else {
        // Any mode other than 1, 0 included, gives this size and mode 1; lastDisplayState 320
        // gives exactly 720x900, and 480 gives 1080x1350.
        displayWidth = (this.overlay.lastDisplayState * 720) / 320;
        this.overlay.pendingUpdates = displayWidth;
        displayHeight = (this.overlay.lastDisplayState * 900) / 320;
        this.overlay.lastDisplayHeight = displayHeight;
        this.overlay.rotationMode = 1;
      }
      VrManagerHelper.setVr2dDisplayProperties(this.overlay.context, displayWidth, displayHeight, this.overlay.lastDisplayState);
      this.overlay.keyguardDisplayListener.refreshDisplay();
    }
  }
}
