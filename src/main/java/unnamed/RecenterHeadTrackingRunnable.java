/*
 * Posted task that asks the listener of the currently connected VR component to recenter head
 * tracking. It stops with a warning in three cases: no component is connected, the component has
 * no ListenerRecord, or the listener's target API version is below 7. Errors from the remote call
 * are logged rather than propagated.
 */
package unnamed;

import android.content.ComponentName;
import android.util.Log;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class RecenterHeadTrackingRunnable implements Runnable {
  private DaydreamManagerImpl manager;

  public RecenterHeadTrackingRunnable(DaydreamManagerImpl manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    ComponentName activeComponent = this.manager.vrStateManager.getConnectedComponent();
    if (activeComponent == null) {
      Log.w(DaydreamManagerImpl.logTag,
          "Can't request head tracking recenter: no active VR component.");
      return;
    }

    ListenerRecord listenerRecord = this.manager.listeners.get(activeComponent);
    if (listenerRecord == null) {
      Log.w(DaydreamManagerImpl.logTag,
          "Can't request recenter: active VR component has no listener.");
      return;
    }

    if (listenerRecord.targetApiVersion < 7) {
      Log.w(DaydreamManagerImpl.logTag,
          "Can't request recenter: active VR component's target API is too old (< 7).");
      return;
    }

    // Any exception, including a RemoteException from a dead client, is caught here, so it never
    // escapes the task.
    try {
      listenerRecord.listener.recenterHeadTracking();
    } catch (Exception e) {
      Log.e(DaydreamManagerImpl.logTag, "Error in client, can't request recentering.", e);
    }
  }
}
