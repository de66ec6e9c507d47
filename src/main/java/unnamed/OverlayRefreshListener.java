/*
 * Ignores the event's contents and resends display updates from both the main and keyguard display
 * listeners, then has the overlay log app uids and tuning events.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

public final class OverlayRefreshListener implements EventListener {
  final CompatibilityUiOverlay overlay;

  public OverlayRefreshListener(CompatibilityUiOverlay compatibilityUiOverlay) {
    this.overlay = compatibilityUiOverlay;
  }

  @Override
  public final void onEvent(Event event) {
    this.overlay.displayListener.refreshDisplay();
    this.overlay.keyguardDisplayListener.refreshDisplay();
    this.overlay.logAppUids();
    this.overlay.logTuningEvents();
  }
}
