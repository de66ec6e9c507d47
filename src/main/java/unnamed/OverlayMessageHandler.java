/*
 * Handles messages 1 and 2 the same way. The first one to arrive while rotation is not settled
 * cancels both and sends a resume event. Its fade-in flag comes from whether the app environment
 * is shown. It then tells the sysui app that the overlay resumed, marks rotation settled and
 * resets rotationWaitMs to its initial value. Once settled, both messages are ignored until
 * rotationSettled is cleared elsewhere.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

public final class OverlayMessageHandler implements Handler.Callback {
  private final CompatibilityUiOverlay overlay;

  public OverlayMessageHandler(CompatibilityUiOverlay compatibilityUiOverlay) {
    this.overlay = compatibilityUiOverlay;
  }

  @Override
  public final boolean handleMessage(Message message) {
    boolean z = true;
    CompatibilityUiOverlay compatibilityUiOverlay = this.overlay;
    switch (message.what) {
      case 1:
      case 2:
        if (!compatibilityUiOverlay.rotationSettled) {
          // Clearing both codes means whichever message fires first resumes once, and the other
          // one is dropped.
          compatibilityUiOverlay.mainHandler.removeMessages(1);
          compatibilityUiOverlay.mainHandler.removeMessages(2);
          boolean fadeIn = compatibilityUiOverlay.visibilityTracker.isAppEnvShown();
          Event event =
              compatibilityUiOverlay.eventFactory.createEvent("vrcore::sysui::CompatibilityUiResumeEvent");
          event.setValue("fade_in", Boolean.valueOf(fadeIn));
          compatibilityUiOverlay.eventFactory.getDispatcher().send(event);
          compatibilityUiOverlay.sysUiApp.onAppResumed(compatibilityUiOverlay);
          compatibilityUiOverlay.rotationSettled = true;
          compatibilityUiOverlay.rotationWaitMs = compatibilityUiOverlay.initialRotationWaitMs;
          return z;
        }
        break;
      default:
        // Other codes return false so the Handler treats them as unhandled.
        z = false;
        break;
    }
    return z;
  }
}
