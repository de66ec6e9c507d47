/*
 * Runs when a capture target's binder dies: it unregisters the target, which may promote the
 * pending target, and if the dead target was active it tells every listener onCaptureEnded.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.util.Iterator;

/** Unregisters a capture target whose binder died. */
final class TargetDeathRecipient implements Runnable {
  public TargetDeathRecipient(
      CaptureTargetState state, String targetName, CaptureTarget target) {
    this.state = state;
    this.targetName = targetName;
    this.target = target;
  }

  @Override
  public final void run() {
    String targetNameString = String.valueOf(targetName);
    if (targetNameString.length() != 0) {
      "Binder died for CaptureTarget ".concat(targetNameString);
    } else {
      new String("Binder died for CaptureTarget ");
    }

    // Captured before unregistering, because afterwards the active slot is empty or holds the
    // promoted pending target, so a later check would be false.
    boolean isOwner = state.isActiveTarget(target);
    state.unregisterTarget(target);
    if (isOwner) {
      CaptureListenerRegistry listenerList =
          ((ServiceListenerHost) state.listenerHost)
              .service.listenerRegistry;
      for (Iterator i = listenerList.listeners.values()
               .iterator();
           i.hasNext();) {
        try {
          ((CaptureListenerRecord) i.next()).listener.onCaptureEnded();
        } catch (RemoteException e) {
          // A failure from one listener is logged and the rest are still notified.
          Log.e("CaptureListenerState", "Unable to call screen capture listener.", e);
        }
      }
    }
  }

  final CaptureTargetState state;
  final String targetName;
  final CaptureTarget target;
}
