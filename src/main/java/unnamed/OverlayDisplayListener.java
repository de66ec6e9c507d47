/*
 * Watches the display picked by the DisplayIdProvider and reports its real size, density, rotation
 * and whether its id is 0 as a lullaby display-update event. updateDisplay reads the current
 * rotation and sends an event. onDisplayChanged sends only when the rotation differs from the last
 * one seen, and first asks the overlay to schedule a delayed show. refreshDisplay resends using
 * the stored rotation. A display that can't be found is logged and nothing is sent.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

public final class OverlayDisplayListener implements DisplayManager.DisplayListener {
  final CompatibilityUiOverlay overlay;
  private final DisplayIdProvider displayIdProvider;
  private final DisplayManager displayManager;
  private final EventFactory lullaby;
  /**
   * -1 until a display is read, so the first onDisplayChanged for the watched id always counts as
   * a rotation change.
   */
  private int lastRotation;

  public OverlayDisplayListener(CompatibilityUiOverlay compatibilityUiOverlay,
                                DisplayManager displayManager,
                                EventFactory lullaby,
                                DisplayIdProvider displayIdProvider) {
    this.overlay = compatibilityUiOverlay;
    this.lastRotation = -1;
    this.lullaby = lullaby;
    this.displayManager = displayManager;
    this.displayIdProvider = displayIdProvider;
  }

  public final void updateDisplay() {
    int displayId = this.displayIdProvider.getDisplayId();
    Display display = this.displayManager.getDisplay(displayId);
    if (display == null) {
      StringBuilder stringBuilder = new StringBuilder(36);
      stringBuilder.append("Failed to get display id=");
      stringBuilder.append(displayId);
      Log.e("CompatibilityUiOverlay", stringBuilder.toString());
    }
    else {
      // Stored so later change callbacks compare against this rotation.
      this.lastRotation = display.getRotation();
      sendDisplayEvent(display, this.lastRotation);
    }
  }

  @Override
  public final void onDisplayAdded(int i) {}

  @Override
  public final void onDisplayChanged(int i) {
    // Callbacks for any other display id are ignored.
    if (i == this.displayIdProvider.getDisplayId()) {
      Display display = this.displayManager.getDisplay(i);
      if (display == null) {
        StringBuilder stringBuilder = new StringBuilder(36);
        stringBuilder.append("Failed to get display id=");
        stringBuilder.append(i);
        Log.e("CompatibilityUiOverlay", stringBuilder.toString());
        return;
      }
      int rotation = display.getRotation();
      // A change with the same rotation, such as a size change, sends nothing; rotation 0 to 1
      // schedules a delayed show and sends, while 1 to 1 does nothing.
      if (this.lastRotation != rotation) {
        this.overlay.scheduleDelayedShow();
        this.lastRotation = rotation;
        sendDisplayEvent(display, this.lastRotation);
      }
    }
  }

  @Override
  public final void onDisplayRemoved(int i) {}

  public final void refreshDisplay() {
    int displayId = this.displayIdProvider.getDisplayId();
    Display display = this.displayManager.getDisplay(displayId);
    if (display == null) {
      StringBuilder stringBuilder = new StringBuilder(36);
      stringBuilder.append("Failed to get display id=");
      stringBuilder.append(displayId);
      Log.e("CompatibilityUiOverlay", stringBuilder.toString());
    }
    else {
      // Reuses the stored rotation without reading it again, so size and density are resent while
      // rotation tracking stays as is; before any read this sends -1.
      sendDisplayEvent(display, this.lastRotation);
    }
  }

  private final void sendDisplayEvent(Display display, int i) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    // Real metrics give the full display size rather than the area left to an app.
    display.getRealMetrics(displayMetrics);
    Event event =
        this.lullaby.createEvent("vrcore::sysui::CompatibilityUiUpdateDisplayEvent");
    event.setValue("width", Integer.valueOf(displayMetrics.widthPixels));
    event.setValue("height", Integer.valueOf(displayMetrics.heightPixels));
    event.setValue("rotation", Integer.valueOf(i));
    event.setValue("density_dpi", Integer.valueOf(displayMetrics.densityDpi));
    // True only for id 0, the default display.
    event.setValue("is_primary_display",
                   Boolean.valueOf(display.getDisplayId() == 0));
    this.lullaby.getDispatcher().send(event);
  }
}
