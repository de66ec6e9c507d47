package unnamed;

/**
 * Runs on the service's work thread when VR mode turns off. It acts only on a change: if VR mode
 * was enabled, it clears the flag, then refreshes listener active states and the timeout schedule.
 * Repeated posts do nothing.
 */
final class VrDisabledTask implements Runnable {
  private VrModeListener owner;
  
  VrDisabledTask(VrModeListener owner) {
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    VrModeListener vrModeListener = this.owner;
    String state = String.valueOf("disabled");
    if (state.length() != 0) {
      "VR mode ".concat(state);
    } else {
      new String("VR mode ");
    } 
    vrModeListener.service.checkWorkThread();
    if (vrModeListener.service.vrModeEnabled) {
      vrModeListener.service.vrModeEnabled = false;
      vrModeListener.service.updateListenerActiveStates();
      vrModeListener.service.updateTimeoutSchedule();
    } 
  }
}
