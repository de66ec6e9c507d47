/*
 * Steps through controller recentering on the service's main handler. Step 4 is idle. Step 0 waits
 * 500 ms and moves to 1. Step 1 sets recenterPending and waits for setPendingRotation, which moves
 * it to 2. Step 2 calls stopService on the daydreamManager and waits 110 ms. Step 3 applies the
 * rotation, reports the recentering and returns to idle. Every method is synchronized on this
 * object, so steps and the stored rotation change atomically between the main thread and callers.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

public final class RecenterChoreographer implements Runnable {
  private ControllerService service;
  
  /**
   * The current step, 0 to 4; 4 means idle or finished.
   */
  private int step;
  
  private float[] pendingRotation;
  
  /**
   * Copy of the orientation passed to setPendingRotation, so later changes to the caller's event
   * do not affect the report.
   */
  private final ControllerOrientationEvent2 rotationState;
  
  public RecenterChoreographer(ControllerService service) {
    this.service = service;
    this.step = 4;
    this.pendingRotation = new float[] { 0.0F, 0.0F, 0.0F, 1.0F };
    this.rotationState = new ControllerOrientationEvent2();
  }
  
  public final synchronized void start() {
    Log.i(ControllerService.logTag, "RecenterChoreographer.start");
    // reset removes any pending run of this task, so an unfinished sequence cannot carry on next
    // to the new one.
    reset();
    this.step = 1;
    this.service.mainHandler.post(this);
  }
  
  public final synchronized void startDelayed() {
    Log.i(ControllerService.logTag, "RecenterChoreographer.startDelayed");
    reset();
    this.step = 0;
    this.service.mainHandler.post(this);
  }
  
  public final synchronized void reset() {
    this.step = 4;
    // Removes only this task's pending posts; anything already running finishes its current step.
    this.service.mainHandler.removeCallbacks(this);
  }
  
  public final synchronized void setPendingRotation(float[] rotation, ControllerOrientationEvent2 event) {
    int currentStep = this.step;
    Log.i(ControllerService.logTag, (new StringBuilder(32)).append(".setPendingRotation: ").append(currentStep).toString());
    // The rotation and orientation are stored even when the step is wrong, but the sequence
    // advances only from step 1.
    this.pendingRotation = rotation;
    ControllerOrientationEvent2 state = this.rotationState;
    state.orientationX = event.orientationX;
    state.orientationY = event.orientationY;
    state.orientationZ = event.orientationZ;
    state.orientationW = event.orientationW;
    if (this.step != 1) {
      Log.w(ControllerService.logTag, (new StringBuilder(54)).append(".setPendingRotation called in a bad state: ").append(this.step).toString());
      return;
    } 
    this.step = 2;
    this.service.mainHandler.post(this);
  }
  
  @Override
  public final synchronized void run() {
    int currentStep = this.step;
    (new StringBuilder(34)).append("RecenterChoreographer: ").append(currentStep);
    switch (this.step) {
      case 0:
        this.step = 1;
        this.service.mainHandler.postDelayed(this, 500L);
        break;
      case 1:
        // Step 1 posts nothing; it stays in place until setPendingRotation moves it to 2.
        this.service.recenterPending = true;
        break;
      case 2: {
        this.step = 3;
        // When there is no daydreamManager, the sequence still reaches step 3 after the 110 ms
        // delay.
        VrDeviceService vrDeviceService = this.service.application.daydreamManager;
        if (vrDeviceService != null) {
          vrDeviceService.stopService();
        } else {
          Log.w(ControllerService.logTag, "Can't ask DaydreamManager to recenter head tracking (no DaydreamManager).");
        } 
        this.service.mainHandler.postDelayed(this, 110L);
        break;
      } 
      case 3:
        // Step 3 installs the stored rotation before reporting, and then returns the choreographer
        // to idle.
        this.service.sensorToStartSpaceRotation = this.pendingRotation;
        this.service.reportRecentering(this.rotationState);
        this.step = 4;
        break;
      default:
        Log.w(ControllerService.logTag, (new StringBuilder(54)).append("RecenterChoreographer running in bad step: ").append(this.step).toString());
        break;
    } 
  }
}
