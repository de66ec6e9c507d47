/*
 * Applies service lifecycle callbacks to the shared manager state. On bind it sets the started
 * flag, clears the pending dispatch flag, schedules a fade-in and records access for the bound
 * component. On unbind it closes the access tracker and unregisters the exit and 2D-launch
 * receivers. On enable it resets the flags, creates the tracker, registers those receivers on the
 * background handler and may launch the controller turn-on activity. Register and unregister are
 * both gated on isDaydreamReady.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.daydream.ControllerTurnOnActivity;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

/** Handles monitored service state */
public final class DaydreamStateListener implements ThermalListener {
  final DaydreamManagerImpl manager;
  final VrSessionManager settings;
  final VrCoreApplication application;

  public DaydreamStateListener(
      DaydreamManagerImpl manager, VrSessionManager settings, VrCoreApplication application) {
    this.manager = manager;
    this.settings = settings;
    this.application = application;
  }

  @Override
  public void onServiceBound(ComponentName componentName) {
    // Marked as started only if it was not started and the screen controller is ready.
    manager.isStarted = !manager.isStarted && settings.screenController.isScreenControllerReady();
    // Clearing dispatchPending lets PendingResultTask serve requests from any component again.
    manager.dispatchPending = false;
    manager.scheduleFadeIn(componentName);
    // Create the access tracker on demand.
    if (manager.trackingListener == null) {
      manager.trackingListener = new AppInfoClient(application.getContentResolver());
    }
    // A null component still gets the tracker created but records no access.
    if (componentName != null) {
      manager.trackingListener.updateRecentAccess(componentName);
    }
  }

  @Override
  public void onServiceUnbound() {
    // Clean up application access tracking.
    if (manager.trackingListener != null) {
      manager.trackingListener.close();
      // Nulling the tracker lets the next bind or enable create a fresh AppInfoClient.
      manager.trackingListener = null;
    }
    if (manager.isDaydreamReady()) {
      manager.exitReceiver.unregister(manager.application);
      manager.launch2dReceiver.unregister(manager.application);
    }
  }

  @Override
  public void onDaydreamEnabled() {
    // Resetting isPaused lifts the pause set by a headphone warning, so ControllerIssueReporter
    // can act again.
    manager.isStarted = false;
    manager.isPaused = false;

    if (manager.trackingListener == null) {
      manager.trackingListener = new AppInfoClient(manager.application.getContentResolver());
    }
    if (manager.isDaydreamReady()) {
      manager.exitReceiver.register(manager.application, manager.backgroundHandler);
      manager.launch2dReceiver.register(manager.application, manager.backgroundHandler);
    }
    // Bring up the ControllerTurnOnActivity if the device is locked.
    if (DaydreamHelper.isBootVr) {
      KeyguardManager km = manager.application.getSystemService(KeyguardManager.class);
      // Launched only when the device is both locked and protected by a secure lock.
      if (km.isDeviceLocked() && km.isDeviceSecure()) {
        Log.i("DaydreamManagerImpl", "Launching controller wakeup for locked device.");
        Intent intent = new Intent(manager.application, ControllerTurnOnActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        manager.application.startActivity(intent);
      }
    }
  }
}
