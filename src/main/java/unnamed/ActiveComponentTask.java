/*
 * Runs on the controller service's work thread, posted by VrModeListener when the active VR
 * component changes. It records the new component on the service and refreshes every listener's
 * active state. When a component is active while VR mode is on, it also clears the service's
 * timeout deadline.
 */
package unnamed;

import android.content.ComponentName;
import android.os.SystemClock;

import com.google.vr.vrcore.controller.ControllerService;

final class ActiveComponentTask implements Runnable {
  private ComponentName componentName;
  
  private VrModeListener owner;
  
  ActiveComponentTask(VrModeListener owner, ComponentName componentName) {
    this.owner = owner;
    this.componentName = componentName;
  }
  
  @Override
  public final void run() {
    ControllerService controllerService = this.owner.service;
    ComponentName activeComponent = this.componentName;
    String componentText = String.valueOf(activeComponent);
    (new StringBuilder(String.valueOf(componentText).length() + 32)).append("VR active component changed to: ").append(componentText);
    // Must run on the work thread, which owns activeVrComponent and the other service fields
    // changed below.
    controllerService.checkWorkThread();
    controllerService.activeVrComponent = activeComponent;
    // Runs after activeVrComponent is assigned, so the listener states are recomputed against the
    // new component; a null component is stored as is.
    controllerService.updateListenerActiveStates();
    if (activeComponent != null && controllerService.vrModeEnabled) {
      SystemClock.elapsedRealtime();
      long previousDeadline = controllerService.timeoutDeadline;
      // -1 marks the deadline as unset; TimeoutExtendTask sets it again to 15 seconds past the
      // current elapsed time.
      controllerService.timeoutDeadline = -1L;
    } 
  }
}
