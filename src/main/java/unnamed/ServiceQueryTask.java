package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.library.extensions.OutOfProcessPerfHudContext;

/**
 * A Runnable task that, when run, forwards a frame of performance data to the performance overlay
 * service hosted in the VrCore process and then queues up the next run of itself after a certain
 * delay on the main thread.
 */
final class ServiceQueryTask implements Runnable {
  private final OutOfProcessPerformanceOverlay overlay;

  public ServiceQueryTask(OutOfProcessPerformanceOverlay parent) {
    this.overlay = parent;
  }

  @Override
  public void run() {
    OutOfProcessPerformanceOverlay instance = overlay;
    try {
      // A null result means there is nothing to send for that call. The two queries are forwarded
      // independently of each other.
      byte[] nativeQueryData = OutOfProcessPerfHudContext.nativeQueryData(instance.hudContext.nativeHandle);
      if (nativeQueryData != null) {
        instance.overlayService.postGvrUpdate(nativeQueryData);
      }
      byte[] nativeQueryAppToServiceUpdate =
              OutOfProcessPerfHudContext.nativeQueryAppToServiceUpdate(instance.hudContext.nativeHandle);
      if (nativeQueryAppToServiceUpdate != null) {
        instance.overlayService.updateApplicationStats(nativeQueryAppToServiceUpdate);
      }
    } catch (RemoteException e) {
      String valueOf = String.valueOf(e.toString());
      Log.e("PerformanceOverlayOutOfProcess", valueOf.length() == 0 ? new String("updateServiceConnection") : "updateServiceConnection".concat(valueOf));
    }
    // Always reschedules 50 ms later. Once stop() clears the handler this post does nothing, which
    // ends the loop.
    instance.postDelayed(instance.queryTask, 50);
  }
}
