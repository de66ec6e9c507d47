/*
 * Hands a surface handle and options bundle to the active capture target. When a listener host
 * exists and options were given, it then reports the handle and the bundle's capture-type to every
 * listener. With no active target it only logs.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.Iterator;

/** Passes a surface to the active target and reports it to listeners. */
public final class SetSurfaceTask implements Runnable {
  public SetSurfaceTask(
      CaptureServiceStub owner, long surfaceHandle, Bundle options) {
    this.owner = owner;
    this.surfaceHandle = surfaceHandle;
    this.options = options;
  }

  @Override
  public final void run() {
    CaptureServiceStub container = owner;
    long surfaceHandle = this.surfaceHandle;
    Bundle wrapper = this.options;

    CaptureTargetState state = container.service.targetState;
    try {
      if (state.activeTarget != null) {
        String.format("SetSurface: %s on target: %s",
                      (Object) wrapper,
                      (Object) state.activeTarget.name);

        // Listeners are told only after this call succeeds; a RemoteException here skips them and
        // lands in the outer catch.
        state.activeTarget.target.setSurface(surfaceHandle, wrapper);

        // Forward to listeners.
        if (state.listenerHost != null && wrapper != null) {
          // Extract the type from the bundle.
          int captureType = wrapper.getInt(
              "capture-type");

          CaptureListenerRegistry listenerList =
              ((ServiceListenerHost) state.listenerHost)
                  .service.listenerRegistry;
          for (Iterator i = listenerList.listeners
                   .values()
                   .iterator();
               i.hasNext();) {
            // A failure from one listener is logged and the loop moves on to the rest.
            try {
              ((CaptureListenerRecord) i.next())
                  .listener.onCaptureStatus(
                      surfaceHandle, captureType);
            } catch (RemoteException e) {
              Log.e("CaptureListenerState",
                  "Unable to call CaptureListener.",
                  e);
            }
          }
        }
      } else {
        Log.e("CaptureTargetState", "SetSurface called on null activeTarget");
      }
    } catch (RemoteException e) {
      Log.e("CaptureTargetState",
          "Unable to setSurface on active target",
          e);
    }
  }

  private final CaptureServiceStub owner;
  private final long surfaceHandle;
  private final Bundle options;
}
