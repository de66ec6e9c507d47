/*
 * Relays the "is_primary_display_visible" value of a lullaby event as a boolean extra on a VR
 * broadcast about primary display visibility change, sent with the overlay's context. A new Bundle
 * is built for each event, so extras from earlier events never carry over.
 */
package unnamed;

import android.os.Bundle;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

public final class PrimaryDisplayVisibilityListener implements EventListener {
  final CompatibilityUiOverlay overlay;

  public PrimaryDisplayVisibilityListener(CompatibilityUiOverlay compatibilityUiOverlay) {
    this.overlay = compatibilityUiOverlay;
  }

  @Override
  public final void onEvent(Event event) {
    Boolean bool =
        (Boolean) event.getValue("is_primary_display_visible", Boolean.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean(
        "com.google.vr.vrcore.extra.PRIMARY_DISPLAY_VISIBLE_EXTRA", bool);
    VrUtils.sendVrBroadcast(this.overlay.context,
                            "com.google.vr.vrcore.action.PRIMARY_DISPLAY_VISIBILITY_CHANGE",
                            bundle);
  }
}
