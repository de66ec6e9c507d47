/*
 * Each settings change sends a "ForceControllerHandednessEvent" with no values through the
 * overlay's event dispatcher; no overlay state is touched.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

public final class ForceHandednessListener implements SensorLoggingListener {
  final CompatibilityUiOverlay overlay;

  public ForceHandednessListener(CompatibilityUiOverlay compatibilityUiOverlay) {
    this.overlay = compatibilityUiOverlay;
  }

  @Override
  public final void onSettingsChanged() {
    Event event = this.overlay.eventFactory.createEvent("ForceControllerHandednessEvent");
    this.overlay.eventFactory.getDispatcher().send(event);
  }
}
