/*
 * Decides which capture target is active, holding at most one active and one pending record,
 * compared by binder identity. A target takes the active slot when vrStatus reports device support
 * and its name is the fixed system package, when FeatureFlags2.forceActiveCaptureTarget is set, or
 * when no target is active and its name is the active component's package while device support is
 * off. Any other target waits as pending. Listeners get onCaptureReady on each activation and
 * onCapturePaused when a live active target is replaced or unregistered. Unregistering promotes
 * the pending record through registerTarget.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.util.Iterator;

/** Tracks the active and pending capture targets. */
public final class CaptureTargetState {
  public CaptureTargetState(Context context, ListenerHost listenerHost) {
    this.vrStatus = new VrSettings(context);
    this.listenerHost = listenerHost;
  }

  /**
   * Compares asBinder results by identity rather than the wrapper objects; a null argument or an
   * empty slot gives false.
   */
  public final boolean isActiveTarget(CaptureTarget target) {
    return activeTarget != null
        && target != null
        && activeTarget.target.asBinder() == target.asBinder();
  }

  public final boolean isPendingTarget(CaptureTarget target) {
    return pendingTarget != null
        && target != null
        && pendingTarget.target.asBinder() == target.asBinder();
  }

  /** Makes the target active, or pending while another target is active. */
  final void registerTarget(CaptureTargetRecord targetRecord) {
    String.format("RegisterCaptureTarget: %s", targetRecord.name);
    // Only one pending slot exists: a different newcomer unlinks and drops the old pending record
    // first, even when the newcomer then goes active.
    if (pendingTarget != null && !isPendingTarget(targetRecord.target)) {
      pendingTarget.unlink();
      pendingTarget = null;
    }

    // Example: activeComponent a.b/.Main, no active target and device support off: a record named
    // "a.b" is activated, while "c.d" becomes pending.
    boolean isActiveComponent = activeComponent != null
        && targetRecord.name.equals(activeComponent.getPackageName())
        && !vrStatus.isSupportedByDevice();
    boolean isVrCore = vrStatus.isSupportedByDevice()
        && targetRecord.name.equals("com.google.vr.vrcore");
    if ((!isActiveComponent || activeTarget != null) && !isVrCore
        && !FeatureFlags2.forceActiveCaptureTarget) {
      // Re-registering the current active target changes nothing and sends no onCaptureReady; any
      // other target, even with an empty active slot, becomes the pending record.
      if (activeTarget == null || !isActiveTarget(targetRecord.target)) {
        Object[] objArray = new Object[2];
        objArray[0] = activeTarget != null ? activeTarget.name : "null";
        objArray[1] = targetRecord.name;
        String.format(
            "Previous target, %s, has not unregistered. Target %s is pending.",
            objArray);
        pendingTarget = targetRecord;
        return;
      } else {
        String.format("Active CaptureTarget: %s", activeTarget.name);
        return;
      }
    } else {
      // A different target that was active is paused for listeners and unlinked before it is
      // replaced.
      if (activeTarget != null && !isActiveTarget(targetRecord.target)) {
        // Listeners hear of the pause only while the outgoing target's binder is not marked dead;
        // the target is unlinked either way.
        if (listenerHost != null && !activeTarget.deathLink.dead) {
          notifyListenersPaused();
        }
        activeTarget.unlink();
      }
      activeTarget = targetRecord;
    }

    // Notify listeners we're ready.
    if (listenerHost != null) {
      CaptureListenerRegistry listenerList =
          ((ServiceListenerHost) listenerHost)
              .service.listenerRegistry;
      // A RemoteException from one listener is logged and the loop goes on with the rest.
      for (Iterator i = listenerList.listeners.values()
               .iterator();
           i.hasNext();) {
        try {
          ((CaptureListenerRecord) i.next()).listener.onCaptureReady();
        } catch (RemoteException e) {
          Log.e("CaptureListenerState", "Unable to call CaptureListener.", e);
        }
      }
    }

    // A record promoted from the pending slot, by unregisterTarget or SetActiveComponentTask, must
    // leave that slot so it is not held in both.
    if (isPendingTarget(targetRecord.target)) {
      pendingTarget = null;
    }

    String.format("Active CaptureTarget: %s", activeTarget.name);
  }

  /** Tells every listener that the active target's capture is paused; a failing one is logged. */
  private void notifyListenersPaused() {
    CaptureListenerRegistry listenerList =
        ((ServiceListenerHost) listenerHost)
            .service.listenerRegistry;
    for (Iterator i = listenerList.listeners.values()
             .iterator();
         i.hasNext();) {
      try {
        ((CaptureListenerRecord) i.next())
            .listener.onCapturePaused();
      } catch (RemoteException e) {
        Log.e("CaptureListenerState", "Unable to call CaptureListener.", e);
      }
    }
  }

  /** Pauses or resumes the active target. */
  public final void setPaused(boolean pause) {
    CaptureTargetRecord target = activeTarget;
    // With no active target nothing is sent anywhere, and the request is not remembered for a
    // later target.
    if (target == null) {
      String operation = (pause ? "pause." : "resume.");
      if (operation.length() != 0) {
        "No active capture target to ".concat(operation);
        return;
      }
      new String("No active capture target to ");
      return;
    }

    String op = pause ? "Pause" : "Resume";
    String targetName = target.name;
    new StringBuilder(24 + op.length() + String.valueOf(targetName).length())
        .append(op)
        .append(" active capture target: ")
        .append(targetName)
        .toString();
    try {
      if (pause) {
        activeTarget.target.pauseCapture();
      } else {
        activeTarget.target.resumeCapture();
      }
    } catch (RemoteException e) {
      Log.e("CaptureTargetState",
          "Unable to call pause/resume on active capture target: ",
          e);
    }
  }

  /** Removes the target and promotes a pending target if none is active. */
  public final void unregisterTarget(CaptureTarget target) {
    // A target that is neither active nor pending changes nothing here, yet an empty active slot
    // can still trigger promotion of the pending record below.
    if (isActiveTarget(target)) {
      String.format("UnregisterTarget active target: %s", activeTarget.name);

      // Notify listener about the capture ending.
      if (listenerHost != null) {
        // When the binder is marked dead the paused callback is skipped; on that path
        // TargetDeathRecipient sends onCaptureEnded instead.
        if (!activeTarget.deathLink.dead) {
          notifyListenersPaused();
        }
      }

      activeTarget.unlink();
      activeTarget = null;
    } else if (isPendingTarget(target)) {
      String.format("UnregisterTarget pending target: %s", pendingTarget.name);
      pendingTarget.unlink();
      pendingTarget = null;
    }

    // If the promoted record still fails registerTarget's conditions, it simply stays pending.
    if (activeTarget != null || pendingTarget == null) {
      return;
    }

    // If the active target is null, set the active target to the pending one.
    registerTarget(pendingTarget);
  }

  private final VrSettings vrStatus;
  public CaptureTargetRecord activeTarget;
  public CaptureTargetRecord pendingTarget;
  /**
   * Set by SetActiveComponentTask; while it is null, no package counts as the active component.
   */
  public ComponentName activeComponent;
  /**
   * While null, no listener callbacks are made here; when set, every use casts it to
   * ServiceListenerHost.
   */
  public ListenerHost listenerHost;
}
