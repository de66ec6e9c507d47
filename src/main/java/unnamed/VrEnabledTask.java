package unnamed;

/**
 * Runs on the service's work thread when VR mode turns on. It acts only on a change: if VR mode
 * was disabled, it sets the flag, then refreshes listener active states and the timeout schedule.
 * Repeated posts do nothing.
 */
final class VrEnabledTask implements Runnable {
  private VrModeListener owner;
  
  VrEnabledTask(VrModeListener owner) {
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    VrModeListener vrModeListener = this.owner;
    String state = String.valueOf("enabled");
    if (state.length() != 0) {
      "VR mode ".concat(state);
    } else {
      new String("VR mode ");
    } 
    vrModeListener.service.checkWorkThread();
    if (!vrModeListener.service.vrModeEnabled) {
      vrModeListener.service.vrModeEnabled = true;
      vrModeListener.service.updateListenerActiveStates();
      vrModeListener.service.updateTimeoutSchedule();
    } 
  }
}
