/*
 * When the dashboard is ready, starts frame updates and schedules the overlay's delayed show. It
 * also arms message 2 to fire after rotationWaitMaxMs as an upper bound on the wait for rotation
 * to settle. onShown does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

public final class OverlayUpdateCallback
    implements DashboardCallback {
  final CompatibilityUiOverlay overlay;

  public OverlayUpdateCallback(CompatibilityUiOverlay compatibilityUiOverlay) {
    this.overlay = compatibilityUiOverlay;
  }

  @Override
  public final void onShown() {}

  @Override
  public final void onReady() {
    this.overlay.eventFactory.getDispatcher().send(
        this.overlay.eventFactory.createEvent(
            "vrcore::sysui::CompatibilityUiStartUpdatingFrameEvent"));
    this.overlay.scheduleDelayedShow();
    // Removing an earlier message 2 first leaves one timeout pending, counted from the latest
    // onReady.
    this.overlay.mainHandler.removeMessages(2);
    Handler handler = this.overlay.mainHandler;
    handler.sendMessageDelayed(Message.obtain(handler, 2),
                               this.overlay.rotationWaitMaxMs);
  }
}
